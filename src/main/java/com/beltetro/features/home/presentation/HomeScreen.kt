package com.beltetro.features.home.presentation

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.beltetro.components.dialog.ConfirmationDialog
import com.beltetro.components.dialog.PromotionsDialog
import com.beltetro.components.list_item.AnnouncementListItem
import com.beltetro.components.menu.HomeMenu
import com.beltetro.components.textfield.SearchTextField
import com.beltetro.components.toolbar.HomeToolbar
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.features.home.domain.model.Announcement
import com.beltetro.shared.routes.AnnouncementDetailScreenRoute
import com.beltetro.shared.routes.CommunityScreenRootRoute
import com.beltetro.shared.routes.CresWebViewScreenRoute
import com.beltetro.shared.routes.ResidentCareScreenRoute
import com.beltetro.shared.routes.ServicesMenuScreenRoute
import com.beltetro.ui.theme.AppColors
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow

/**
 * The home page of the dashboard: toolbar, the incomplete-profile banner, announcement search,
 * the Community / Resident Care / Services menu and the paged announcement feed, with the
 * promotions dialog and the residence-form confirmation over it. Back closes the app.
 */
@Composable
fun HomeScreen(
    navController: NavController,
    state: HomeState,
    announcements: LazyPagingItems<Announcement>,
    onHomeAction: (HomeAction) -> Unit,
    eventChannel: Flow<HomeEvent>,
    onDrawerOpen: () -> Unit,
    onProfileClick: () -> Unit,
) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Saved with the instance state, so the typed search survives configuration changes.
    val searchText = rememberSaveable { createEmptyStringState() }
    // Closed for the rest of this composition once dismissed; the stored date keeps it closed for
    // the day after a close click.
    val isPromotionsDialogVisible = remember { mutableStateOf(true) }
    val isConfirmationDialogVisible = remember { mutableStateOf(false) }
    val today = remember {
        LocalDate.now().format(DateTimeFormatter.ofPattern(PROMOTIONS_DATE_VIEWED_PATTERN))
    }

    BackHandler { finishActivity(context) }

    ObserveAsEvents(eventChannel) { event -> handleHomeEvent(navController, event) }

    if (isPromotionsDialogVisible.value &&
        state.promotions.isNotEmpty() &&
        state.user?.promotionsDateViewed != today
    ) {
        PromotionsDialog(
            modifier = Modifier.padding(horizontal = 24.dp),
            onDismissRequest = { hidePromotionsDialog(isPromotionsDialogVisible) },
            onCloseClick = { dismissPromotionsDialog(onHomeAction, isPromotionsDialogVisible) },
            onBannerClick = { url -> openUri(uriHandler, url) },
            promotions = state.promotions
        )
    }

    if (isConfirmationDialogVisible.value) {
        ConfirmationDialog(
            title = "Incomplete Profile",
            message = "Complete your residence form now?",
            positiveButtonText = "Yes",
            negativeButtonText = "Cancel",
            onDismissRequest = { dismissConfirmationDialog(isConfirmationDialogVisible) },
            onCancelClick = { hideCResButtonDialog(onHomeAction, isConfirmationDialogVisible) },
            onYesClick = { confirmFetchForms(onHomeAction, isConfirmationDialogVisible) }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HomeToolbar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
            onDrawerClick = { handleDrawerClick(keyboardController, onDrawerOpen) },
            onProfileClick = { handleProfileClick(keyboardController, onProfileClick) }
        )

        // Shown while the residence form is below 100% and the user has not put the prompt away.
        AnimatedVisibility(
            visible = isCResIncomplete(state),
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.SunsetOrange)
                .clickable { showConfirmationDialog(isConfirmationDialogVisible) }
                .padding(vertical = 10.dp)
        ) {
            IncompleteProfilePrompt(this)
        }

        SearchTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
            placeholder = "Search announcements",
            value = searchText.value,
            onValueChange = { query ->
                searchText.value = query
                onHomeAction(HomeAction.SearchAnnouncements(query))
            },
            enabled = true,
            isSearching = state.isSearching && announcements.loadState.refresh is LoadState.Loading
        )

        if (state.isLoading) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .height(84.dp)
                    .clip(RoundedCornerShape(7.dp))
            ) {
                HomeMenuPlaceholder(this)
            }
        } else {
            HomeMenu(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                onCommunityClick = { onFetchFormsClick(onHomeAction, navController) },
                onResidentCareClick = { onResidentCareClick(navController) },
                onServicesClick = { onServicesMenuClick(navController) }
            )
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(top = 20.dp)
        ) {
            val refresh = announcements.loadState.refresh
            when {
                // A search gets its own placeholder rows, the first load the default ones.
                refresh is LoadState.Loading && state.isSearching ->
                    items(5) { index -> SearchResultPlaceholderRow(this, index) }

                refresh is LoadState.Loading ->
                    items(5) { index -> AnnouncementPlaceholderRow(this, index) }

                // Only a finished load with nothing in it is empty; before the first load the
                // list is empty too, but not yet at its end.
                announcements.itemCount == 0 && announcements.loadState.append.endOfPaginationReached ->
                    item { NoResultsText(this) }

                else -> items(
                    count = announcements.itemCount,
                    key = announcements.itemKey { getAnnouncementKey(it) },
                    contentType = announcements.itemContentType { getAnnouncementContentType(it) }
                ) { index ->
                    announcements[index]?.let { announcement ->
                        AnnouncementListItem(
                            item = announcement,
                            onClick = { onAnnouncementClick(navController, announcement) }
                        )
                    }
                }
            }
            if (announcements.loadState.append is LoadState.Loading) {
                item { LoadingMoreIndicator(this) }
            }
            item { KeyboardSpacer(this) }
        }
    }
}

/**
 * Initial value of the search text.
 */
fun createEmptyStringState(): MutableState<String> = mutableStateOf("")

/**
 * True while CRes data says the form is below 100% and neither prompt flag hides it.
 */
private fun isCResIncomplete(state: HomeState): Boolean =
    (state.cResData?.percentage ?: 100.0) < 100.0 &&
            !state.isCResButtonHidden &&
            !state.isCResMessageHidden

/**
 * The keyboard of the search field is closed before the drawer slides in.
 */
private fun handleDrawerClick(
    keyboardController: SoftwareKeyboardController?,
    onDrawerOpen: () -> Unit
) {
    keyboardController?.hide()
    onDrawerOpen()
}

private fun handleProfileClick(
    keyboardController: SoftwareKeyboardController?,
    onProfileClick: () -> Unit
) {
    keyboardController?.hide()
    onProfileClick()
}

/**
 * Community first re-resolves the active unit, then opens the community page.
 */
private fun onFetchFormsClick(onHomeAction: (HomeAction) -> Unit, navController: NavController) {
    onHomeAction(HomeAction.OnFetchForms)
    navController.navigate(CommunityScreenRootRoute)
}

private fun onResidentCareClick(navController: NavController) {
    navController.navigate(ResidentCareScreenRoute)
}

private fun onServicesMenuClick(navController: NavController) {
    navController.navigate(ServicesMenuScreenRoute)
}

private fun onAnnouncementClick(navController: NavController, announcement: Announcement) {
    navController.navigate(AnnouncementDetailScreenRoute(announcementId = announcement.id))
}

private fun getAnnouncementKey(announcement: Announcement): Any = announcement.id

private fun getAnnouncementContentType(announcement: Announcement): Any = "announcement"

/**
 * A fetched form URL opens the residence form; an error is shown as a short toast.
 */
private fun handleHomeEvent(navController: NavController, event: HomeEvent) {
    when (event) {
        is HomeEvent.FetchFormsSuccess -> navController.navigate(CresWebViewScreenRoute(url = event.url))
        is HomeEvent.ShowErrorSnackBar -> Toast.makeText(
            navController.context,
            event.message ?: "An unexpected error occurred!",
            Toast.LENGTH_SHORT
        ).show()
    }
}

private fun openUri(uriHandler: UriHandler, url: String) {
    uriHandler.openUri(url)
}

/**
 * Home is the root of the signed-in app, so back leaves it.
 */
private fun finishActivity(context: Context) {
    (context as? Activity)?.finish()
}

private fun showConfirmationDialog(state: MutableState<Boolean>) {
    state.value = true
}

private fun dismissConfirmationDialog(state: MutableState<Boolean>) {
    state.value = false
}

/**
 * Cancel puts the residence-form prompt away for this session.
 */
private fun hideCResButtonDialog(onHomeAction: (HomeAction) -> Unit, state: MutableState<Boolean>) {
    onHomeAction(HomeAction.HideCResButton)
    state.value = false
}

private fun confirmFetchForms(onHomeAction: (HomeAction) -> Unit, state: MutableState<Boolean>) {
    onHomeAction(HomeAction.FetchForms)
    state.value = false
}

/**
 * Closing outside the dialog hides it only until the next time the screen is composed.
 */
private fun hidePromotionsDialog(state: MutableState<Boolean>) {
    state.value = false
}

/**
 * The close button also stores today's date, so the dialog stays closed for the rest of the day.
 */
private fun dismissPromotionsDialog(onHomeAction: (HomeAction) -> Unit, state: MutableState<Boolean>) {
    onHomeAction(HomeAction.OnDismissPromotionsDialog)
    state.value = false
}
