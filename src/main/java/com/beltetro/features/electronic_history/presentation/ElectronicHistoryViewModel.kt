/*
 * Screen actions arrive through onAction: a filter string drives a debounced, paged history query,
 * and a separate request loads acquired property into uiState. Each new filter value restarts the
 * paging query, and the paged stream is cached in viewModelScope so collectors share it. Failures
 * of the property request clear the loading flag and emit a one-shot message on the event channel.
 */
package com.beltetro.features.electronic_history.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.electronic_history.domain.model.ElectronicHistoryItem
import com.beltetro.features.electronic_history.domain.use_case.GetPagedElectronicHistoryUseCase
import com.beltetro.features.electronic_history.domain.use_case.GetUserAcquiredPropertyUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ElectronicHistoryViewModel @Inject constructor(
    private val getPagedElectronicHistoryUseCase: GetPagedElectronicHistoryUseCase,
    private val getUserAcquiredPropertyUseCase: GetUserAcquiredPropertyUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ElectronicHistoryScreenState())
    val uiState = _uiState.asStateFlow()

    /**
     * With unlimited capacity, trySend never fails for lack of space, so error events queue until
     * the screen collects them; receiveAsFlow delivers each event to one collector only.
     */
    private val _uiEvent = Channel<ElectronicHistoryScreenEvent>(Channel.UNLIMITED)
    val uiEvent = _uiEvent.receiveAsFlow()

    private val _filter = MutableStateFlow("")
    /**
     * Starts empty, so the first paged query runs with an empty filter once the paged flow is
     * collected.
     */
    private val filter = _filter.asStateFlow().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    /**
     * Typing "ab" then "abc" within 500 ms produces only one query, for "abc"; flatMapLatest then
     * cancels the previous pager whenever a newer filter passes the debounce.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val electronicHistoryPagedData: Flow<PagingData<ElectronicHistoryItem>> = filter
        .debounce(500)
        .flatMapLatest { filter ->
            getPagedElectronicHistoryUseCase.execute(filter)
        }
        .cachedIn(viewModelScope)

    fun onAction(action: ElectronicHistoryScreenAction) {
        when (action) {
            is ElectronicHistoryScreenAction.OnGetUserAcquiredProperty -> {
                getUserAcquiredProperty()
            }

            is ElectronicHistoryScreenAction.OnFilterList -> {
                // Setting the same string again emits nothing, because a state flow skips equal
                // values, so no new query starts.
                _filter.update { action.filter }
            }

        }
    }

    /**
     * Each call launches a new collection; collectLatest cancels handling of one resource when the
     * next one arrives.
     */
    private fun getUserAcquiredProperty() = viewModelScope.launch {

        getUserAcquiredPropertyUseCase.execute(Unit).collectLatest { resource ->
            when (resource) {
                is NetworkResource.Loading ->
                    _uiState.update { it.copy(isLoading = true) }


                is NetworkResource.SuccessWithResult -> {
                    // A null payload is stored as an empty list, so the state never holds null
                    // here.
                    _uiState.update { it.copy(isLoading = false, userAcquiredProperty = resource.data ?: emptyList()) }

                }

                is NetworkResource.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                    _uiEvent.trySend(
                        ElectronicHistoryScreenEvent.ShowErrorMessage(resource.message)
                    )

                }

            }
        }
    }

}
