package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.newCoroutineContext

/**
 * Channel flow that collects the upstream [flow] through [flowCollect],
 * directly when no dispatch is needed and through a channel otherwise.
 */
public abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    flow: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    @JvmField
    public val flow: Flow<S> = flow

    /**
     * Collects the upstream into collector. It is called directly on the fast paths, and with a
     * SendingCollector when a channel is used.
     */
    public abstract suspend fun flowCollect(collector: FlowCollector<T>)

    // Changes collecting context upstream to the specified newContext, while collecting in the original context
    final override suspend fun collect(collector: FlowCollector<T>) {
        // Fast-path: When channel flow needs to be dispatched we cannot go here
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            // Merges this operator's context into the collector's; an equal result means the
            // context change is a no-op.
            val newContext = collectContext.newCoroutineContext(context) // compute resulting context
            // #1: If the resulting context happens to be the same as the original one
            // then just delegate to flowCollect
            if (newContext == collectContext) {
                return flowCollect(collector)
            }
            // #2: if we don't have to compute a different dispatcher
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // Wrap original collector to decouple its execution context from the one that is given
                // to allow safe execution in the context not declared in the flow.
                val undispatchedCollector = when (collector) {
                    is SendingCollector, is NopCollector -> collector
                    else -> UndispatchedContextCollector(collector, collectContext)
                }
                // The dispatcher is unchanged, so upstream runs in newContext on the current
                // coroutine without a channel. The thread context elements of newContext are
                // installed for this call.
                return withContextUndispatched(newContext, undispatchedCollector, threadContextElements(newContext)) {
                    flowCollect(it)
                }
            }
            // need to compute a different dispatcher for upstream flow, cannot decouple
        }
        // slow-path general implementation -- use channel
        return super.collect(collector)
    }

    /**
     * Channel path: every upstream value is sent into the producer scope's channel.
     */
    public final override suspend fun collectTo(scope: ProducerScope<T>) {
        flowCollect(SendingCollector(scope))
    }

    /**
     * Shows the upstream flow followed by the channel settings.
     */
    final override fun toString(): String = "$flow -> ${super.toString()}"
}
