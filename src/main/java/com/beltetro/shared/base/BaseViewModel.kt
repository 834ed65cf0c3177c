package com.beltetro.shared.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

// Base for the app's view models: it holds the
// [_eventChannel] and the [eventChannel] flow read
// from it, the shared [currentJob] and the
// [isInternetAvailable] state that all have by default.
open class BaseViewModel : ViewModel() {
    var currentJob: Job? = null

    /**
     * Buffered so trySend keeps an event until a collector is waiting, and receiveAsFlow gives
     * each event to one collector only.
     */
    val _eventChannel = Channel<BaseUIEvent>(Channel.BUFFERED)
    val eventChannel: Flow<BaseUIEvent> = _eventChannel.receiveAsFlow()

    /**
     * Starts false until something updates it.
     */
    val isInternetAvailable: MutableState<Boolean> = mutableStateOf(false)
}
