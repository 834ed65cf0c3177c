/*
 * Runnable that schedules one event for a transport context. It resolves the backend named by the
 * context from the scheduler's registry, lets that backend decorate the event, and hands the
 * decorated event to the scheduler's guarded critical section. It then reports the outcome through
 * the callback: null on success, or an exception when the backend is missing or a step throws. The
 * scheduler, context, callback and event are all fixed at construction.
 */
package transport.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.logging.Logger;

public final class EventScheduleTask implements Runnable {

  public final DefaultScheduler scheduler;
  public final TransportContext context;
  public final EventInternal event;
  public final TransportScheduleCallback callback;

  public EventScheduleTask(
      DefaultScheduler scheduler,
      TransportContext context,
      TransportScheduleCallback callback,
      EventInternal event) {
    this.scheduler = scheduler;
    this.context = context;
    this.callback = callback;
    this.event = event;
  }

  @Override
  public final void run() {
    Logger logger = DefaultScheduler.LOGGER;
    try {
      TransportBackend backend = scheduler.backendRegistry.get(context.getBackendName());
      // A null lookup means no backend is registered under that name, so the event is dropped and
      // the caller is told through an IllegalArgumentException passed to the callback instead of a
      // throw.
      if (backend == null) {
        String message = "Transport backend '" + context.getBackendName() + "' is not registered";
        logger.warning(message);
        callback.onSchedule(new IllegalArgumentException(message));
      } else {
        // Decoration happens before the critical section, so the backend's version of the event is
        // stored, not the raw one.
        EventInternal decoratedEvent = backend.decorate(event);
        // Persist the decorated event inside the scheduler's critical section.
        scheduler.guard.runCriticalSection(
            new com.google.firebase.crashlytics.internal.concurrency.a_2(
                scheduler, context, decoratedEvent, 3));
        // Only reached once the critical section returns without throwing.
        callback.onSchedule(null);
      }
    } catch (Exception e) {
      // Any Exception from lookup, decoration or the critical section ends here; it is logged and
      // passed to the callback rather than rethrown out of run().
      logger.warning("Error scheduling event " + e.getMessage());
      callback.onSchedule(e);
    }
  }
}
