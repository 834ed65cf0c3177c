/*
 * Wraps a screen in a Material3 Scaffold that adds an optional toolbar, a four-item bottom
 * navigation bar, a snackbar host and a floating action button around the caller's content. The
 * user state from the view model decides whether the bills payment item is enabled and what the
 * notification badge shows. Clicking a bottom item either navigates through the passed
 * NavController or, for the emergency item, sets a local flag that shows an emergency dialog. The
 * dialog's success or error message goes to the caller's snackbar host. The content sits below the
 * toolbar in a Box that can scroll and be padded on request.
 */
package com.beltetro.components.container

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll

import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.beltetro.components.bottomnavigation.BottomNavigation
import com.beltetro.components.bottomnavigation.BottomNavigationItems
import com.beltetro.components.snackbar.DefaultSnackBar
import com.beltetro.components.toolbar.ServiceToolbar
import com.beltetro.features.emergency.presentation.EmergencyDialogScreenRoot
import com.beltetro.R
import com.beltetro.shared.enums.ToolBarDesignType
import com.beltetro.shared.routes.BillsPaymentPinScreenRoute
import com.beltetro.shared.routes.HomeDashboardScreenRoute
import com.beltetro.shared.routes.NotificationListMainScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getPaddingSize
import kotlinx.coroutines.launch

/*
Main container wrap app screen into it, provide toolbar and bottom navigation bar
@Param title Title of the screen
@Param subtitle Subtitle of the screen
@Param onBackPress Back button callback
 */
@Composable
fun ServiceContainer(
    viewModel: ServiceContainerViewModel = hiltViewModel(),
    title: String,
    subtitle: String? = null,
    onBackPress: () -> Unit,
    floatingAction: @Composable (() -> Unit)? = null,
    actions: @Composable (() -> Unit)? = null,
    snackBarHostState: SnackbarHostState? = null,
    isBottomNavigationEnabled: Boolean = true,
    isServiceContainerPaddingEnabled: Boolean = true,
    isScrollable: Boolean = false,
    isToolbarEnabled: Boolean = true,
    centerTitle: Boolean = true,
    toolBarDesignType: ToolBarDesignType = ToolBarDesignType.WAVY,
    navController: NavController = rememberNavController(),
    content: @Composable () -> Unit,
) {
    // The state is collected with lifecycle awareness, so the bar recomposes when the user
    // changes; while user is null the bills item counts as disabled and the badge counter is 0.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Define the bottom navigation items
    val bottomNavigationItems = listOf(
        BottomNavigationItems(
            title = "HOME",
            selectedIcon = ImageVector.vectorResource(R.drawable.ic_home),
            unselectedIcon = ImageVector.vectorResource(R.drawable.ic_home),
            route = "Home",
            enabledItemColor = AppColors.midnightSky,
            disabledItemColor = AppColors.midnightSky,
        ),
        BottomNavigationItems(
            title = "BILLS PAYMENT",
            selectedIcon = ImageVector.vectorResource(R.drawable.ic_bills_payment),
            unselectedIcon = ImageVector.vectorResource(R.drawable.ic_bills_payment),
            route = "Bills Payment",
            isItemEnabled = state.user?.isBillPaymentEnabled() == true,
            enabledItemColor = AppColors.lightBlue,
            disabledItemColor = AppColors.midnightSky,
        ),
        BottomNavigationItems(
            title = "EMERGENCY",
            selectedIcon = ImageVector.vectorResource(R.drawable.ic_emergency),
            unselectedIcon = ImageVector.vectorResource(R.drawable.ic_emergency),
            route = "Emergency",
            enabledItemColor = AppColors.darkRed,
            disabledItemColor = AppColors.darkRed,
        ),
        BottomNavigationItems(
            title = "NOTIFICATIONS",
            selectedIcon = ImageVector.vectorResource(R.drawable.ic_notification_blue),
            unselectedIcon = ImageVector.vectorResource(R.drawable.ic_notification_blue),
            route = "Community",
            enabledItemColor = AppColors.lightBlue,
            disabledItemColor = AppColors.midnightSky,
            badgeCounter = state.user?.unreadNotificationsCount ?: 0
        ),
    )
    // The dialog callbacks are plain lambdas, so this scope is needed to launch the suspending
    // showSnackbar call.
    val scope = rememberCoroutineScope()

    // The pageCount lambda returns the item list size, 4 here; only currentPage is read, as the
    // bar's selected index.
    val pagerState = rememberPagerState(pageCount = { bottomNavigationItems.size })

    // remember keeps the flag across recompositions, but it resets to false if the composable
    // leaves composition.
    val isShowEmergencyDialog = remember { mutableStateOf(false) }
    // The dialog is composed only while the flag is true; every callback sets it back to false so
    // the dialog leaves composition.
    if (isShowEmergencyDialog.value) {
        EmergencyDialogScreenRoot(
            onDismiss = { isShowEmergencyDialog.value = false },
            onSuccess = { message ->
                isShowEmergencyDialog.value = false
                scope.launch {
                    // When the caller passed no snackbar host state, the safe call skips
                    // showSnackbar and the message is not shown.
                    snackBarHostState?.showSnackbar(message = message)
                }
            },
            onError = { message ->
                isShowEmergencyDialog.value = false
                scope.launch {
                    snackBarHostState?.showSnackbar(message = message)
                }
            })
    }



    // topBar is left empty because the toolbar is drawn inside the content column instead.
    Scaffold(topBar = {}, bottomBar = {

        if (isBottomNavigationEnabled) {
            // The white rectangle behind the bar fills the area the background image does not
            // cover.
            Box(
                modifier = Modifier.fillMaxWidth().background(
                    color = Color.White,
                    shape = RectangleShape,
                )
            ) {
                // The background image is painted full width from the top and tinted white with
                // the Darken blend; the bar's transparent container lets it show through, and the
                // 5 dp top padding shifts the items down inside it.
                BottomNavigation(modifier = Modifier
                    .fillMaxWidth()
                    .paint(
                        painter = painterResource(R.drawable.bottomnavigation_background),
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.FillWidth,
                        colorFilter = ColorFilter.tint(Color.White, BlendMode.Darken),
                    )
                    .padding(top = 5.dp),
                    items = bottomNavigationItems,
                    containerColor = Color.Transparent,
                    colors = NavigationBarItemDefaults.colors(indicatorColor = Color.White),
                    selectedIndex = pagerState.currentPage,
                    onItemClick = { index, _ ->
                        when (index) {
                            // The Home item compares the current destination's route string with
                            // the fully qualified name of the type-safe route and skips navigating
                            // when they match, so repeated taps do not push another copy of the
                            // dashboard.
                            0 -> {
                                val currentRoute = navController.currentBackStackEntry?.destination?.route
                                println("current route: $currentRoute")
                                if (currentRoute != "com.beltetro.shared.routes.HomeDashboardScreenRoute") {
                                    navController.navigate(HomeDashboardScreenRoute)
                                }
                            }

                            // The click uses the same check as isItemEnabled, so a tap on the
                            // greyed-out item, or one made while the user is null, does nothing.
                            1 -> { //redirect to bill payment pin screen
                                if (state.user?.isBillPaymentEnabled() == true) {
                                    navController.navigate(BillsPaymentPinScreenRoute)
                                }
                            }

                            // Emergency does not navigate; it only raises the flag that shows the
                            // dialog on the next recomposition.
                            2 -> { //Emergency dialog
                              isShowEmergencyDialog.value = true
                            }

                            // Notifications navigates to NotificationListMainScreenRoute unless
                            // the current route string equals the name tested below.
                            3 -> {
                                val currentRoute = navController.currentBackStackEntry?.destination?.route
                                if (currentRoute != "com.beltetro.shared.routes.NotificationListScreenRoute") {
                                    navController.navigate(
                                        NotificationListMainScreenRoute
                                    )
                                }
                            }
                        }
                    },
                    icon = { _, item ->

                        BadgedBox(badge = {
                            if (item.badgeCounter != 0) {
                                // The badge appears for any item whose badgeCounter is non-zero,
                                // and only the notifications item sets one; the offset lifts it 5
                                // dp above the icon.
                                Badge(modifier = Modifier
                                    .offset(y = (-5).dp),
                                    containerColor = Color.Red,
                                    contentColor = Color.White) {
                                    // The text is built from the user's unread count, capped for
                                    // width; for example 150 shows "99+" and 42 shows "42".
                                    Text(
                                        text = if (state.user?.unreadNotificationsCount!! > 99) {
                                            "99+"
                                        } else {
                                            state.user?.unreadNotificationsCount.toString()
                                        },
                                        style = TextStyle(
                                            fontSize = 9.sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = avenirFontFamily,
                                        )
                                    )

                                }
                            }
                        }) {
                            // The selected icon is always drawn, and the tint follows
                            // isItemEnabled; for example, the bills item is lightBlue when
                            // payments are enabled and midnightSky otherwise.
                            Icon(
                                item.selectedIcon,
                                contentDescription = item.title,
                                tint = if (item.isItemEnabled) item.enabledItemColor else item.disabledItemColor
                            )
                        }

                    }) { _, _ ->
                }

            }

        }
    }, snackbarHost = {
        if (snackBarHostState != null) {
            // A snackbar host is placed only when the caller supplied its own host state, which is
            // also what the dialog callbacks post to.
            DefaultSnackBar(snackBarHostState)
        }
    }, floatingActionButton = {
        floatingAction?.invoke()
    }, containerColor = Color.White) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                    end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                    bottom = paddingValues.calculateBottomPadding()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The toolbar is the first child of the column, so it sits above the content and
            // scrolls away with neither, since only the Box below can scroll.
            if (isToolbarEnabled) {
                ServiceToolbar(
                    title = title,
                    subtitle = subtitle,
                    onBackPress = onBackPress,
                    actions = actions,
                    toolBarDesignType = toolBarDesignType
                )
            }

            // Medium padding around the content is optional; pass false to let the content reach
            // the edges. isScrollable lets the content scroll vertically.

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .then(if (isScrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier)
                    .then(if (isServiceContainerPaddingEnabled) Modifier.padding(getPaddingSize(PaddingSize.MEDIUM)) else Modifier)
            ) {
                // Scroll comes before padding in the modifier chain, so the medium padding lies
                // inside the scrolling area and moves with the content.
                content()
            }
        }
    }
}
