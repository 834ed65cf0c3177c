/*
 * Passes each value of a flow to onEvent, collecting only while the lifecycle is at least STARTED.
 */
package com.beltetro.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

@Composable
fun <T> ObserveAsEvents(
    flow: Flow<T>,
    onEvent: (T) -> Unit
) {
    val lifeCycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit: the first composition's flow and onEvent stay in use.
    LaunchedEffect(Unit) {
        flow.flowWithLifecycle(
            lifecycle = lifeCycleOwner.lifecycle,
        ).collectLatest { event ->
            onEvent(event)
        }
    }
}
