package com.beltetro.features.notification_list.presentation

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.map
import com.beltetro.core.ui.asUiText
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.notification_list.domain.model.NotificationList
import com.beltetro.features.notification_list.domain.repository.NotificationListRepository
import com.beltetro.shared.base.BaseViewModel
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.models.DateRepresentation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

@HiltViewModel
class NotificationListViewModel @Inject constructor(
    private val userDataStore: UserDataStore,
    private val dateTimeHelper: DateTimeHelper,
    private val notificationListRepository: NotificationListRepository
) : BaseViewModel() {

    private val _notificationListState = MutableStateFlow(NotificationListState())
    val notificationListState = _notificationListState.asStateFlow()

    private val _notificationListEvent = Channel<NotificationListEvent>()
    val notificationListEvent = _notificationListEvent.receiveAsFlow()


    fun onAction(action: NotificationListAction) {
        when (action) {
            is NotificationListAction.OnChangeNotificationList -> {
                _notificationListState.update {
                    it.copy(
                        notificationListState = it.notificationListState.copy(
                            searchValue = action.value.orEmpty()
                        ),
                        notificationTypes = action.value
                    )
                }
            }

            is NotificationListAction.OnUpdateIsReadNotification -> handleUpdateIsReadNotification(
                action.notificationId
            )
        }
    }

    private fun handleUpdateIsReadNotification(notificationId: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            _notificationListState.update {
                it.copy(
                    notificationListState = it.notificationListState.copy(isLoading = true)
                )
            }
            when (val result =
                notificationListRepository.updateIsReadNotification(notificationId = notificationId)) {
                is Result.Error -> {
                    val error = result.error as DataError.Network
                    _notificationListState.update {
                        it.copy(
                            notificationListState = it.notificationListState.copy(isLoading = false)
                        )
                    }
                    _notificationListEvent.send(
                        NotificationListEvent.Error(error.asUiText())
                    )
                }

                is Result.Success -> {
                    _notificationListState.update {
                        it.copy(
                            notificationListState = it.notificationListState.copy(isLoading = false)
                        )
                    }

                    val userDetails = userDataStore.getUserDetails()
                    val unreadNotificationsCount = (userDetails?.unreadNotificationsCount ?: 0) - 1
                    userDetails?.let { user ->
                        userDataStore.saveUserDetails(
                            user.copy(
                                unreadNotificationsCount = unreadNotificationsCount
                            )
                        )
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    val notificationListPagingState = _notificationListState
        .map {
            it.notificationListState.searchValue
        }
        .distinctUntilChanged()
        .debounce(300)
        .flatMapLatest { searchQuery ->
            Pager(PagingConfig(10)) {
                notificationListRepository.getPageableNotificationList(
                    // Property code of the stored user, or empty when none is stored
                    property = runBlocking {
                        userDataStore.getUserDetails()?.propertyCode.orEmpty()
                    },
                    searchQuery
                )
            }.flow
                .map { source ->
                    source.map { mapNotificationListDetailsState(it) }
                }
                .catch { t ->
                    t.printStackTrace()
                }
        }
        .catch {
            it.printStackTrace()
        }

    private fun mapNotificationListDetailsState(item: NotificationList) = NotificationListDetails(
        id = item.id ?: 0,
        referenceId = item.reference_id.orEmpty(),
        title = item.title.orEmpty(),
        description = item.description.orEmpty(),
        notificationType = item.type.orEmpty(),
        unitCode = item.unit.orEmpty(),
        isRead = item.is_read ?: false,
        status = item.status ?: 0,
        iconStatus = item.iconStatus ?: 0,
        createdAt = try {
            val inputDateTime: String = dateTimeHelper.formatDateTime(
                (item.created_at as? DateRepresentation.LocalDateTime)!!.date,
                "MMMM dd, yyyy, hh:mm a"
            )
            inputDateTime
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    )
}
