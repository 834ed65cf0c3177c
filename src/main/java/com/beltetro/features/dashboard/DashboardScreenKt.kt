/*
 * Builds the dashboard shell around the home screen: a navigation drawer, a four-page pager and a
 * container with the snackbar host and bottom bar. All state comes from the caller as homeState,
 * paged announcements and an event flow, and user actions go back through onHomeAction and
 * onDashboardEvent. Drawer opening and closing are launched in a composition-scoped coroutine
 * because DrawerState changes are suspend calls. Drawer menu clicks are routed by the type of
 * route object, and a merge-success dialog is overlaid while the state flag is set.
 */
package com.beltetro.features.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems

import com.beltetro.R
import com.beltetro.components.bottomnavigation.BottomNavigationItems
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.dialog.SuccessDialogV2
import com.beltetro.components.navigation_drawer.HomeDrawerMenu
import com.beltetro.components.navigation_drawer.NavigationDrawer
import com.beltetro.features.home.domain.model.Announcement
import com.beltetro.features.home.presentation.HomeAction
import com.beltetro.features.home.presentation.HomeEvent
import com.beltetro.features.home.presentation.HomeScreen
import com.beltetro.features.home.presentation.HomeState
import com.beltetro.shared.routes.LoginScreenRoute
import com.beltetro.shared.routes.ProfileScreenRoute

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Stateless apart from local UI state (pager, drawer, snackbar, search text); everything else
 * flows in as parameters and out through the two callbacks and navController.
 */
@Composable
fun DashboardScreen(
    navController: NavController,
    homeState: HomeState,
    announcements: LazyPagingItems<Announcement>,
    onHomeAction: (HomeAction) -> Unit,
    eventChannel: Flow<HomeEvent>,
    onDashboardEvent: (DashboardEvent) -> Unit
) {
    // Rebuilt on every recomposition; in this function only its size is read, which fixes the
    // pager at four pages.
    val bottomNavigationItems = listOf(
        BottomNavigationItems(
            title = "HOME",
            selectedIcon = ImageVector.vectorResource(R.drawable.ic_home),
            unselectedIcon = ImageVector.vectorResource(R.drawable.ic_home),
            route = "Home"
        ),
        BottomNavigationItems(
            title = "BILLS PAYMENT",
            selectedIcon = ImageVector.vectorResource(R.drawable.ic_bills_payment),
            unselectedIcon = ImageVector.vectorResource(R.drawable.ic_bills_payment),
            route = "Bills Payment",
        ),
        BottomNavigationItems(
            title = "COMMUNITY",
            selectedIcon = ImageVector.vectorResource(R.drawable.ic_community),
            unselectedIcon = ImageVector.vectorResource(R.drawable.ic_community),
            route = "Community",
        ),
        BottomNavigationItems(
            title = "EMERGENCY",
            selectedIcon = ImageVector.vectorResource(R.drawable.ic_emergency),
            unselectedIcon = ImageVector.vectorResource(R.drawable.ic_emergency),
            route = "Emergency"
        )
    )

    // The pageCount lambda reads the list size, so with four items the pages are 0 to 3, and page
    // 0 is the one that enables drawer gestures below.
    val pagerState = rememberPagerState(pageCount = { bottomNavigationItems.size })
    // Held here rather than inside drawerContent, so the typed search text is kept when the drawer
    // closes and reopens.
    var searchValue by remember { mutableStateOf("") }
    // Keyed on the flag itself, so a new derived state is created whenever the flag changes; the
    // result always equals homeState.isMergeNotificationOn.
    val isShowSuccessMergeAccountDialog by remember(homeState.isMergeNotificationOn) { derivedStateOf { homeState.isMergeNotificationOn } }

    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val snackBarState: SnackbarHostState = remember { SnackbarHostState() }

    // open() and close() suspend while the animation runs, so they are launched in the composition
    // scope, which cancels them if the dashboard leaves composition.
    fun openDrawerAsync(scope: CoroutineScope, drawerState: DrawerState) {
        scope.launch {
            drawerState.open()
        }
    }

    fun closeDrawerAsync(scope: CoroutineScope, drawerState: DrawerState) {
        scope.launch {
            drawerState.close()
        }
    }

    NavigationDrawer(
        drawerState = drawerState,
        gesturesEnabled = pagerState.currentPage == 0, // drawer swipe open/close enabled for only home screen
        drawerContent = {
            BoxWithConstraints {
                // maxWidth is the width the drawer sheet offers, so the menu background fills the
                // sheet exactly.
                val buttonWidth = this.maxWidth
                val modifier = Modifier
                    .width(buttonWidth)
                    .fillMaxSize()
                    .background(color = Color(0xFF135FA7), shape = RectangleShape)

                // Every click handler below starts the drawer closing before acting, so navigation
                // happens while the drawer animates shut.
                HomeDrawerMenu(
                    modifier = modifier,
                    user = homeState.user,
                    unit = homeState.activeUnit,
                    onMenuItemClick = { route ->
                        closeDrawerAsync(scope, drawerState)
                        when (route) {
                            is String -> {
                                // Only a string route equal to Search, in any letter case, reacts,
                                // with a snackbar; other string routes just close the drawer.
                                if (route.equals("Search", ignoreCase = true)) {
                                    scope.launch {
                                        snackBarState.showSnackbar(
                                            message = "Coming soon",
                                        )
                                    }
                                }
                            }

                            is LoginScreenRoute -> {
                                // Logout is sent before navigating so the caller can clear the
                                // session first; popUpTo the graph id with inclusive set empties
                                // the whole back stack, so Back from login cannot return here.
                                onDashboardEvent(DashboardEvent.Logout)
                                navController.navigate(route) {
                                    popUpTo(navController.graph.id) {
                                        inclusive = true
                                    }
                                }
                            }

                            else -> navController.navigate(route)
                        }
                    },
                    onCloseClick = {
                        closeDrawerAsync(scope, drawerState)
                    },
                    onSwapClick = {
                        closeDrawerAsync(scope, drawerState)
                        navController.navigate(ProfileScreenRoute)
                    },
                    searchValue = searchValue,
                    onSearchValueChange = { searchValue = it }
                )
            }
        },
        screenContent = {
            // HomeScreen draws its own toolbar and back handling, so the container gives only the
            // bottom bar and the snackbar host.
            ServiceContainer(
                title = "",
                onBackPress = {},
                snackBarHostState = snackBarState,
                isServiceContainerPaddingEnabled = false,
                isToolbarEnabled = false,
                navController = navController
            ) {
                // HomeScreen has no drawer state of its own; it opens the drawer through this
                // callback, which goes through the same scope and drawerState as the menu.
                HomeScreen(
                    navController = navController,
                    state = homeState,
                    announcements = announcements,
                    onHomeAction = onHomeAction,
                    eventChannel = eventChannel,
                    onDrawerOpen = { openDrawerAsync(scope, drawerState) },
                    onProfileClick = { navController.navigate(ProfileScreenRoute) }
                )

                // The dialog stays up while homeState reports the flag as true; dismissing it only
                // sends an action, and it disappears only when new state arrives with the flag
                // false.
                if (isShowSuccessMergeAccountDialog) {
                    // Keyed on onHomeAction so the dialog receives the same lambda instance across
                    // recompositions unless the callback itself changes.
                    val onDismiss = remember(onHomeAction) { { onHomeAction(HomeAction.OnHideMergeAccountSuccess) } }
                    SuccessDialogV2(
                        title = "Account Merge Successful",
                        description = "Your accounts have been merged to your primary account.",
                        onSubmit = onDismiss
                    )
                }
            }
        }
    )
}
