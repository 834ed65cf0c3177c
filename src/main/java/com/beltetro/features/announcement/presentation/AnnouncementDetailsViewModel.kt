/*
 * Loads one announcement by id from the repository and exposes it as a state flow, with failures
 * sent separately as one-shot error events. onAction routes OnGetAnnouncementDetails to a
 * coroutine that sets the loading flag, calls the repository, and then either stores the mapped
 * details or clears loading and sends an error event. Mapping turns the domain model into the
 * presentation AnnouncementDetails, filling missing fields with defaults and formatting the
 * publish date.
 */
package com.beltetro.features.announcement.presentation

import androidx.lifecycle.viewModelScope
import com.beltetro.core.ui.asUiText
import com.beltetro.core.util.Result
import com.beltetro.features.announcement.domain.repository.AnnouncementDetailsRepository
import com.beltetro.shared.base.BaseViewModel
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.models.DateRepresentation
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AnnouncementDetailsViewModel @Inject constructor(
    private val dateTimeHelper: DateTimeHelper,
    private val announcementDetailsRepository: AnnouncementDetailsRepository
) : BaseViewModel() {

    private val _announcementDetailsState: MutableStateFlow<AnnouncementDetailsState> =
        MutableStateFlow(AnnouncementDetailsState())
    val announcementDetailsState = _announcementDetailsState.asStateFlow()

    /**
     * A rendezvous channel has no buffer, so send suspends until a collector of the flow receives
     * the event, and each event reaches one collector.
     */
    private val _announcementDetailsEvent = Channel<AnnouncementDetailsEvent>(Channel.RENDEZVOUS)
    val announcementDetailsEvent = _announcementDetailsEvent.receiveAsFlow()

    private fun handleGetAnnouncementDetails(announcementId: Int) {
        // Runs on the IO dispatcher, so the repository call happens off the main thread, and every
        // call starts a new coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            // Sets loading before the repository call so observers see the loading state while the
            // request is in flight.
            _announcementDetailsState.update {
                it.copy(
                    announcementDetailsState = it.announcementDetailsState.copy(
                        isLoading = true
                    )
                )
            }

            when (val result = announcementDetailsRepository.getAnnouncementDetails(announcementId)) {
                is Result.Error -> {
                    // Clears loading before the error event is sent, because send can suspend
                    // until the event is collected.
                    _announcementDetailsState.update {
                        it.copy(
                            announcementDetailsState = it.announcementDetailsState.copy(
                                isLoading = false
                            )
                        )
                    }
                    val error = result.error
                    val message = result.message
                    _announcementDetailsEvent.send(AnnouncementDetailsEvent.Error(error.asUiText()))
                }

                is Result.Success -> {
                    val announcements = result.data
                    // Loading is cleared and the details are stored in a single update, so
                    // observers never see new data with loading still set.
                    _announcementDetailsState.update {
                        it.copy(
                            announcementDetailsState = it.announcementDetailsState.copy(
                                isLoading = false,
                                announcementDetails =  mapAnnouncementDetailsState(announcements)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * A null id becomes 0 and null title, description and imageUrl become empty strings, while
     * content passes through unchanged.
     */
    private fun mapAnnouncementDetailsState(details: com.beltetro.features.announcement.domain.model.AnnouncementDetails) : AnnouncementDetails = AnnouncementDetails(
        id = details.id ?: 0,
        content = details.content,
        title = details.title.orEmpty(),
        description = details.description.orEmpty(),
        imageUrl = details.imageUrl.orEmpty(),
        publishedAt = try {
            // Anything other than a LocalDateTime, including null, throws here and falls to the
            // catch, leaving publishedAt empty.
            val dateRepresentation = (details.publishedAt as? DateRepresentation.LocalDateTime)!!
            // The pattern gives the full month name, a two-digit day and a four-digit year.
            dateTimeHelper.formatDateTime(dateRepresentation.date, "MMMM dd, yyyy")
        } catch (exception: Exception) {
            // Any formatting failure only logs its stack trace, so the rest of the details still
            // load.
            exception.printStackTrace()
            ""
        }
    )

    fun onAction(action: AnnouncementDetailsAction) {
        when (action) {
            is AnnouncementDetailsAction.OnGetAnnouncementDetails -> handleGetAnnouncementDetails(action.announcementId)
        }
    }
}
