/*
 * Draws two profile screens in Compose: a settings drawer and the main Electronic ID screen with a
 * horizontal pager of unit pages. Both screens force left-to-right layout. The caller owns all
 * shared state. The drawer reads and writes isBiometricsEnabled, and the main screen reads
 * isSwitchingUnit to lock swiping. The main screen's more-menu icon opens a DrawerState, and each
 * drawer row launches close() on its own DrawerState and then navigates through the private
 * helpers near the end of the file. Logout also clears the back stack. User intents leave through
 * onAction as ProfileScreenAction values; the screens never change uiState themselves.
 */
package com.beltetro.features.profile.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Divider
import androidx.compose.material3.DrawerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.beltetro.R
import com.beltetro.shared.helpers.BiometricPromptManager
import com.beltetro.shared.routes.AddUnitScreenRoute
import com.beltetro.shared.routes.DeleteAccountScreenRoute
import com.beltetro.shared.routes.ElectronicHistoryScreenRoute
import com.beltetro.shared.routes.LoginScreenRoute
import com.beltetro.shared.routes.MergeAccountScreenRootRoute
import com.beltetro.shared.routes.SetupPinScreenRootRoute
import com.beltetro.shared.routes.UpdateProfileScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drawer entry point. It adds nothing but the layout-direction wrapper and passes every parameter
 * through to ProfileScreenBody unchanged.
 */
@Composable
fun ProfileScreenContent(
    scope: CoroutineScope,
    drawerState: DrawerState,
    isBiometricsEnabled: MutableState<Boolean>,
    biometricPromptManager: BiometricPromptManager,
    onAction: (ProfileScreenAction) -> Unit,
    navController: NavController,
    uiState: ProfileScreenState
) {
    // With LTR forced, start means left even under a right-to-left locale, so the back arrow, the
    // row labels and the right arrows keep their places instead of mirroring.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        ProfileScreenBody(
            scope = scope,
            drawerState = drawerState,
            isBiometricsEnabled = isBiometricsEnabled,
            biometricPromptManager = biometricPromptManager,
            onAction = onAction,
            navController = navController,
            uiState = uiState
        )
    }
}

/**
 * Settings drawer body. Everything it shows or changes arrives through its parameters.
 */
@Composable
private fun ProfileScreenBody(
    scope: CoroutineScope,
    drawerState: DrawerState,
    isBiometricsEnabled: MutableState<Boolean>,
    biometricPromptManager: BiometricPromptManager,
    onAction: (ProfileScreenAction) -> Unit,
    navController: NavController,
    uiState: ProfileScreenState,
) {
    //region var
    val headerTextColor: Color = Color(0xFF0B447C)
    // Used for every divider between rows. headerTextColor colours the title, the back arrow and
    // every label except the delete label, which uses AppColors.DarkRed.
    val divColor: Color = Color(0xFFE5EFF7)
    //endregion

    //region UI
    Column(   //drawer layout
        modifier = Modifier
            .safeDrawingPadding() // makes sure drawer is below the top system bars
            .fillMaxSize()
            .background(Color.White, shape = RectangleShape)
    ) {
        //region header
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, top = 35.dp, bottom = 28.dp)
        ) {
            // Remembered so the same interaction source survives recomposition. The unbounded
            // ripple with a 20dp radius draws a circle around the icon rather than filling the
            // header box.
            val interactionSource = remember { MutableInteractionSource() }
            // close() is a suspend call and onClick is not, so the tap launches it in the caller's
            // scope and returns at once while the drawer animates shut.
            Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_white_left_arrow), contentDescription = "Close drawer icon",
                tint = headerTextColor,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false, radius = 20.dp),
                    onClick = {scope.launch { drawerState.close() }}
                )
            )

            // The title is centred in the whole header box, not in the space beside the arrow, so
            // it stays centred whatever the icon's width.
            Text(text = "Account Settings", style = TextStyle(fontFamily = avenirFontFamily, color = headerTextColor, fontSize = 16.sp, fontWeight = FontWeight.Bold),
                modifier = Modifier.align(Alignment.Center))
        }
        // The same 1dp full-width divider follows each row below it, so every drawer entry is
        // separated by exactly one line.
        Divider(thickness = 1.dp, color = divColor, modifier = Modifier.fillMaxWidth())
        //endregion

        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 20.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween){
            Text(text = "Biometrics Authentication", style = MaterialTheme.typography.bodyLarge.copy(color = headerTextColor))
            // The Switch is controlled. It shows only isBiometricsEnabled.value, so a refused
            // toggle leaves it at its old position.
            Switch(checked = isBiometricsEnabled.value,
                onCheckedChange = { isOn: Boolean->
                    // only toggles when the device can authenticate with biometrics
                    if (biometricPromptManager.isUserCanAuthenticate) {
                        // The state is written before the action is built, so the action carries
                        // the new value, which equals isOn. Example: the switch is off and the
                        // user taps it, so isOn is true, the state becomes true, and
                        // OnEnableBiometrics(true) is sent. If isUserCanAuthenticate is false,
                        // neither the state nor onAction is touched.
                        isBiometricsEnabled.value = isOn
                        onAction(ProfileScreenAction.OnEnableBiometrics(isBiometricsEnabled.value))
                    }
                }, thumbContent = { },
                modifier = Modifier.width(44.dp).height(30.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedBorderColor = Color.Transparent,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = Color(0xFFDADADB),
                    uncheckedBorderColor = Color.Transparent,
                )
        )
        }
        Divider(thickness = 1.dp, color = divColor, modifier = Modifier.fillMaxWidth())

        // Padding comes before clickable here, so the tap and ripple area covers only the content
        // inside the 15dp/20dp margins. Add Property Unit further down pads its children instead,
        // so that whole row, margins included, reacts to taps.
        Row(modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 20.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = {
                    openMergeAccount(scope, navController, drawerState)
                },
            ),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween){
            Text(text = "Merge Account", style = MaterialTheme.typography.bodyLarge.copy(color = headerTextColor))
            // The empty description marks the arrow as decorative for accessibility.
            // Color.Unspecified keeps the drawable's own colours instead of tinting it.
            Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right), contentDescription = "",
                tint = Color.Unspecified
            )
        }
        Divider(thickness = 1.dp, color = divColor, modifier = Modifier.fillMaxWidth())

        // Clickable is applied to the full-width row before any padding, and the spacing comes
        // from the Text and Icon paddings, so the entire row is the touch target.
        Row(modifier = Modifier.fillMaxWidth().clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true),
            onClick = {
                openAddUnit(scope, navController, drawerState)
            }
        ),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween){
            Text(text = "Add Property Unit", modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp), style = MaterialTheme.typography.bodyLarge.copy(color = headerTextColor))
            // This arrow is padded 15dp on every side, while the arrows in the rows below are
            // padded only at the end.
            Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),  contentDescription = "",
                modifier = Modifier.padding(15.dp),
                tint = Color.Unspecified
            )
        }
        Divider(thickness = 1.dp, color = divColor, modifier = Modifier.fillMaxWidth())

        // Opens the PIN setup flow. Like Merge Account, it pads before clickable, so the margins
        // are not tappable.
        Row(modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 20.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = {
                    openSetupPin(scope, navController, drawerState)
                }
            ),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween){
            Text(text = "Update PIN", style = MaterialTheme.typography.bodyLarge.copy(color = headerTextColor))
            Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right), contentDescription = "",
                tint = Color.Unspecified
            )
        }
        Divider(thickness = 1.dp, color = divColor, modifier = Modifier.fillMaxWidth())

        // Full-width touch target, as with Add Property Unit. It leads to the same history route
        // as the History tab on the main screen.
        Row(modifier = Modifier.fillMaxWidth().clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true),
            onClick = {
                openElectronicHistory(scope, navController, drawerState)
            }
        ),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween){
            Text(text = "Electronic ID History", modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp), style = MaterialTheme.typography.bodyLarge.copy(color = headerTextColor))
            Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),  contentDescription = "",
                modifier = Modifier.padding(end = 15.dp),
                tint = Color.Unspecified
            )
        }
        Divider(thickness = 1.dp, color = divColor, modifier = Modifier.fillMaxWidth())

        // Full-width touch target, with spacing taken from the Text and Icon paddings.
        Row(modifier = Modifier.fillMaxWidth().clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true),
            onClick = {
                openUpdateProfile(scope, navController, drawerState)
            }
        ),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween){
            Text(text = "Update Profile", modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp), style = MaterialTheme.typography.bodyLarge.copy(color = headerTextColor))
            Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),  contentDescription = "",
                modifier = Modifier.padding(end = 15.dp),
                tint = Color.Unspecified
            )
        }
        Divider(thickness = 1.dp, color = divColor, modifier = Modifier.fillMaxWidth())

        // Logout is the only row that also sends an action through onAction. See logout for the
        // order of steps.
        Row(modifier = Modifier.fillMaxWidth().clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true),
            onClick = {
                logout(scope, onAction, navController, drawerState)
            }
        ),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween){
            Text(text = "Logout", modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp), style = MaterialTheme.typography.bodyLarge.copy(color = headerTextColor))
            Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),  contentDescription = "",
                modifier = Modifier.padding(end = 15.dp),
                tint = Color.Unspecified
            )
        }
        Divider(thickness = 1.dp, color = divColor, modifier = Modifier.fillMaxWidth())


        // Padding before clickable again, so only the area inside the margins reacts to taps.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 20.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = {
                    openDeleteAccount(scope, navController, drawerState)
                }
            )
        ) {
                // The label depends on the user's pending deactivation request. A null user or a
                // null flag fails == true and shows "Delete Account". Both labels lead to the same
                // route.
                Text(text = if (uiState.user?.hasDeactivationRequest == true)"Cancel Delete Account"else "Delete Account", style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.DarkRed))
        }
        Divider(thickness = 1.dp, color = divColor, modifier = Modifier.fillMaxWidth())

    }
    //endregion
}

/**
 * Each navigation helper follows this pattern: close() is launched but not awaited, so navigate()
 * runs at once, in the same call, while the drawer is still animating shut.
 */
private fun openMergeAccount(scope: CoroutineScope, navController: NavController, drawerState: DrawerState) {
    scope.launch { drawerState.close() }
    navController.navigate(MergeAccountScreenRootRoute)
}

/**
 * Same launch-then-navigate pattern, going to AddUnitScreenRoute.
 */
private fun openAddUnit(scope: CoroutineScope, navController: NavController, drawerState: DrawerState) {
    scope.launch { drawerState.close() }
    navController.navigate(AddUnitScreenRoute)
}

/**
 * Same pattern. The "Update PIN" row leads to the PIN setup root route.
 */
private fun openSetupPin(scope: CoroutineScope, navController: NavController, drawerState: DrawerState) {
    scope.launch { drawerState.close() }
    navController.navigate(SetupPinScreenRootRoute)
}

/**
 * Same pattern, going to ElectronicHistoryScreenRoute.
 */
private fun openElectronicHistory(scope: CoroutineScope, navController: NavController, drawerState: DrawerState) {
    scope.launch { drawerState.close() }
    navController.navigate(ElectronicHistoryScreenRoute)
}

/**
 * Same pattern, going to UpdateProfileScreenRoute.
 */
private fun openUpdateProfile(scope: CoroutineScope, navController: NavController, drawerState: DrawerState) {
    scope.launch { drawerState.close() }
    navController.navigate(UpdateProfileScreenRoute)
}

/**
 * Steps run in order: the drawer close is launched, OnLogout is dispatched synchronously to the
 * caller, and then the login route is pushed with isLogout = true.
 */
private fun logout(scope: CoroutineScope, onAction: (ProfileScreenAction) -> Unit, navController: NavController, drawerState: DrawerState) {
    scope.launch { drawerState.close() }
    onAction(ProfileScreenAction.OnLogout)
    navController.navigate(LoginScreenRoute(isLogout = true)) {
        // popUpTo with navController.graph.id targets the root graph itself. With inclusive set,
        // every earlier destination is popped, so Back from the login screen cannot return to any
        // screen opened before logout.
        popUpTo(navController.graph.id) {
            inclusive = true  // Remove previous screens from back stack
        }
    }
}

/**
 * Same pattern, going to DeleteAccountScreenRoute whether the label says delete or cancel delete.
 */
private fun openDeleteAccount(scope: CoroutineScope, navController: NavController, drawerState: DrawerState) {
    scope.launch { drawerState.close() }
    navController.navigate(DeleteAccountScreenRoute)
}

/**
 * Main screen overload, told apart from the drawer one by its parameters. The opt-in covers the
 * pager API that this composable uses.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ProfileScreenContent(
    pagerState: PagerState,
    navController: NavController,
    scope: CoroutineScope,
    drawerState: DrawerState,
    isSwitchingUnit: MutableState<Boolean>,
    uiState: ProfileScreenState,
    onAction: (ProfileScreenAction) -> Unit
) {
    // Forced LTR, as in the drawer, keeps the back arrow on the left and the more-menu icon on the
    // right.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        // The outer Box fills the whole screen with the theme background, including behind the
        // system bars. Only the inner Column is inset by safeDrawingPadding.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {
            Column(
                modifier = Modifier
                    .safeDrawingPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Header layout: back icon, then a middle group weighted with 1f that takes all
                // width left between the two icons, then the more-menu icon.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painterResource(R.drawable.ic_white_left_arrow),
                        contentDescription = stringResource(R.string.back_icon_description),
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 20.dp)
                        ) {
                            // Pops the current destination off the navigation back stack. The
                            // Boolean result is ignored.
                            navController.popBackStack()
                        },
                        tint = Color.White
                    )

                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The active tab: a white title with a 5dp gap and a white 1dp underline
                        // beneath it.
                        Column(
                            modifier = Modifier.height(IntrinsicSize.Max),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            Text(
                                text = "Electronic ID",
                                style = MaterialTheme.typography.titleLarge.copy(
                                    color = Color.White
                                )
                            )

                            Spacer(modifier = Modifier.height(5.dp))

                            HorizontalDivider(
                                modifier = Modifier.fillMaxWidth(),
                                thickness = 1.dp,
                                color = Color.White
                            )
                        }

                        // Fixed 35dp gap between the two tab labels, both centred as a pair inside
                        // the weighted row.
                        Spacer(modifier = Modifier.width(35.dp))

                        // The inactive tab is drawn at half alpha. Tapping it pushes the history
                        // route on top of this screen, with the default clickable indication.
                        Text(
                            text = "History",
                            modifier = Modifier.clickable {
                                navController.navigate(ElectronicHistoryScreenRoute)
                            },
                            style = MaterialTheme.typography.titleLarge.copy(
                                color = Color.White.copy(alpha = 0.5f)
                            )
                        )
                    }



                    Icon(
                        painterResource(R.drawable.ic_more_menu),
                        contentDescription = "More menu icon",
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 20.dp)
                        ) {
                            // Runs the suspend open() in the caller's scope. This is the
                            // counterpart of the close() calls that the drawer rows launch.
                            scope.launch { drawerState.open() }
                        },
                        tint = Color.White
                    )
                }


                // While isSwitchingUnit is true, swipe gestures are disabled, but pagerState can
                // still scroll the pager from code. The 35dp side padding lets neighbouring pages
                // show at the edges: with 400dp of width available, each page is 330dp wide, with
                // 20dp between pages.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 35.dp),
                    pageSpacing = 20.dp,
                    userScrollEnabled = !isSwitchingUnit.value
                ) { page ->
                    // Every page receives the same arguments besides its own index.
                    ProfileScreenPageContent(
                        page,
                        pagerState,
                        navController,
                        uiState,
                        onAction,
                        isSwitchingUnit
                    )
                }


            }
        }
    }

}
