/*
 * Renders the Services menu as two rows of three round tiles, each of which opens a feature screen
 * through the NavController. While uiState.isLoading is true, a spinner takes the place of the
 * grid. The screen reads its data from uiState and keeps only two remembered flags of its own; its
 * one call back to the caller is onAction(ServicesAction.OnFetchForms) when it first enters
 * composition. Taps call navigate directly, and uiState.user decides the gating. Rideshare needs a
 * non-empty profile photo and opens an InfoDialog otherwise, while Household and Pet Registration
 * need isServiceEnabled() to return true. The system back gesture and the container's back arrow
 * both go through handleBack, which leads to the home dashboard.
 */
package com.beltetro.features.services.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.beltetro.R
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.dialog.InfoDialog
import com.beltetro.shared.enums.ResidentType
import com.beltetro.shared.routes.GatePassListScreenRoute
import com.beltetro.shared.routes.HomeDashboardScreenRoute
import com.beltetro.shared.routes.HouseholdRegistrationScreenRootRoute
import com.beltetro.shared.routes.PetRegistrationScreenRootRoute
import com.beltetro.shared.routes.ProfileScreenRoute
import com.beltetro.shared.routes.RideShareMainScreenRoute
import com.beltetro.shared.routes.VisitorRegistrationMainRoute
import com.beltetro.shared.routes.WorkPermitListScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.AvenirFontFamily

/**
 * The caller owns uiState and handles onAction, so this function only reads uiState.isLoading and
 * uiState.user and recomposes when the caller passes in a new state. Each tile passes a route
 * object straight to navController.navigate, so the controller given here must have every one of
 * those routes in its graph; the navigation library throws on a destination it does not know.
 */
@Composable
fun ServicesMenuScreen(
    navController: NavController,
    uiState: ServicesState,
    onAction: (ServicesAction) -> Unit,
) {
    // Controls the profile-photo InfoDialog. Only the Rideshare tap sets it, when no photo is
    // present, and both dialog callbacks clear it. It is held with remember rather than
    // rememberSaveable, so it goes back to false whenever the composition is recreated, for
    // example after a configuration change.
    var showInfoDialog by remember { mutableStateOf(false) }

    // The key is the constant true, so the fetch is requested once when the screen enters
    // composition and not on later recompositions. Leaving and re-entering composition, such as
    // navigating away and coming back, requests it again.
    LaunchedEffect(key1 = true) {
        onAction(ServicesAction.OnFetchForms)
    }

    // Starts as true and holds that value only until the effect below first runs and overwrites
    // it.
    var isVisitorBillsPaymentButtonEnabled by remember { mutableStateOf(true) }

    // Keyed on uiState.user, so the flag is recomputed each time the caller supplies a different
    // user object. It becomes true when residentType equals either component of the value pair of
    // FAMILY_RELATIVE_OF_THE_OWNER or FRIEND_OF_OWNER, and a match on any one of those four values
    // is enough. Every other resident type makes it false.
    LaunchedEffect(key1 = uiState.user) {
        isVisitorBillsPaymentButtonEnabled =
            uiState.user?.residentType == ResidentType.FAMILY_RELATIVE_OF_THE_OWNER.value.second ||
                    uiState.user?.residentType == ResidentType.FRIEND_OF_OWNER.value.second ||
                    uiState.user?.residentType == ResidentType.FAMILY_RELATIVE_OF_THE_OWNER.value.first ||
                    uiState.user?.residentType == ResidentType.FRIEND_OF_OWNER.value.first
    }

    // Navigates forward to the dashboard route instead of popping the back stack, so the result
    // does not depend on which screen opened Services. With no navigation options, each call adds
    // a new dashboard entry on top of the stack.
    fun handleBack() {
        navController.navigate(HomeDashboardScreenRoute)
    }

    // Shown only while showInfoDialog is true. Dismissing just hides it. Proceeding hides it first
    // and then opens the profile screen, so the dialog is already closed when the user returns
    // from the profile.
    if (showInfoDialog) InfoDialog(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 24.dp, end = 20.dp),
        message = "Please upload profile picture to be able to access Rideshare",
        onDismissRequest = { showInfoDialog = false },
        onProceedClick = {
            showInfoDialog = false
            navController.navigate(ProfileScreenRoute)
        }
    )

    // Intercepts the system back press while this screen is composed, so back always leads to the
    // dashboard through handleBack rather than to whatever entry lies below on the back stack.
    BackHandler {
        handleBack()
    }

    // Supplies the Services title, a back arrow wired to the same handleBack as the system back,
    // and the bottom navigation bar, which receives the same navController. The trailing lambda is
    // the content area.
    ServiceContainer(
        title = "Services",
        onBackPress = {
            handleBack()
        },
        isBottomNavigationEnabled = true,
        navController = navController
    ) {
        // The centered arrangement places the loading spinner in the middle of the white content
        // area. The tile grid overrides it with its own full-size, top-aligned column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While loading, only the spinner is composed. No tile exists and no navigation can
            // start until the caller sets isLoading back to false.
            if (uiState.isLoading) {
                CircularProgressIndicator()
            } else {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Top row with Rideshare, Gate Pass and Work Permit. Each tile column has
                    // weight 1f, so the row width is split into equal thirds whatever the label
                    // lengths are. The 40dp top padding pushes the grid down from the top of the
                    // content area.
                    Row(
                        modifier = Modifier
                            .padding(
                                top = 40.dp
                            )
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            modifier = Modifier.weight(weight = 1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // IntrinsicSize.Min makes this column as narrow as its children allow,
                            // so a long label wraps under the icon instead of widening the tile.
                            // spacedBy(13.dp) keeps a fixed gap between the icon and its label.
                            Column(
                                modifier = Modifier.width(IntrinsicSize.Min),
                                verticalArrangement = Arrangement.spacedBy(13.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Unlike the other five tiles, Rideshare has no 54dp ring box. The
                                // icon itself is the click target, so its size and colors come
                                // straight from the vector resource, and tint Unspecified keeps
                                // those colors instead of applying the content color.
                                Icon(
                                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_rideshare),
                                    contentDescription = "Rideshare icon",
                                    modifier = Modifier
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = ripple(
                                                radius = 35.dp,
                                                bounded = false
                                            )
                                        ) {

                                            // Rideshare needs a profile photo, otherwise explain why it is blocked
                                            if (!uiState.user?.profilePhoto.isNullOrEmpty())
                                                // isNullOrEmpty is true for a null user as well as
                                                // for a null or empty photo, so a user that has not
                                                // loaded yet also opens the dialog. For example,
                                                // profilePhoto = "" gives isNullOrEmpty true, the
                                                // negation is false, and showInfoDialog is set
                                                // instead of navigating.
                                                navController.navigate(
                                                    RideShareMainScreenRoute
                                                ) else
                                                showInfoDialog = true

                                        },
                                    tint = Color.Unspecified
                                )
                                // Every tile repeats this label style verbatim: 10sp text on a
                                // 12sp line height at weight 500, centered. A label that wraps
                                // grows in 12sp steps.
                                Text(
                                    "RideShare",
                                    style = TextStyle(
                                        color = AppColors.rosewaterBlush,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = AvenirFontFamily,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 12.sp
                                    ),
                                )
                            }
                        }
                        Column(
                            modifier = Modifier.weight(weight = 1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            Column(
                                modifier = Modifier.width(IntrinsicSize.Min),
                                verticalArrangement = Arrangement.spacedBy(13.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The 54dp box is both the click target and the frame for the
                                // ring. The unbounded ripple with a 35dp radius draws a 70dp
                                // circle, so it spreads 8dp past each side of the box. remember {
                                // MutableInteractionSource() } sits at this call site, so each
                                // tile keeps its own source across recompositions.
                                Box(
                                    modifier = Modifier
                                        .size(54.dp)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = ripple(
                                                radius = 35.dp,
                                                bounded = false
                                            )
                                        ) {
                                            // No condition applies here, so any user, including a
                                            // null one, can open the gate pass list.
                                            navController.navigate(
                                                GatePassListScreenRoute
                                            )
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Ring layer. It fills the 54dp box, is clipped to a circle
                                    // and gets a 10dp border in the theme's error color at 32%
                                    // alpha. The border is drawn inside the bounds, which leaves a
                                    // 34dp inner disc (54 − 2 × 10) for the icon. Because this Box
                                    // comes first in its parent, the icon below is drawn on top of
                                    // it.
                                    Box(
                                        Modifier
                                            .fillMaxSize()
                                            .clip(CircleShape)
                                            .border(
                                                BorderStroke(10.dp, MaterialTheme.colorScheme.error.copy(alpha = 0.32f)),
                                                CircleShape
                                            )
                                    )
                                    // The parent's contentAlignment centers the icon, and tint
                                    // Unspecified keeps the vector's own colors.
                                    Icon(
                                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_gate_pass),
                                        contentDescription = "Gate Pass icon",
                                        tint = Color.Unspecified
                                    )
                                }
                                Text(
                                    "Gate Pass",
                                    style = TextStyle(
                                        color = AppColors.rosewaterBlush,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = AvenirFontFamily,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 12.sp
                                    ),
                                )
                            }
                        }
                        Column(
                            modifier = Modifier.weight(weight = 1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // This is the only tile column that uses IntrinsicSize.Max. The column
                            // takes the label's single-line width, so together with fillMaxWidth
                            // on the text, "Work Permit" stays on one line instead of breaking
                            // after "Work" as it would under IntrinsicSize.Min.
                            Column(
                                modifier = Modifier.width(IntrinsicSize.Max),
                                verticalArrangement = Arrangement.spacedBy(13.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Box(
                                    modifier = Modifier
                                        .size(54.dp)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = ripple(
                                                radius = 35.dp,
                                                bounded = false
                                            )
                                        ) {
                                            // Opens the work permit list without any condition.
                                            // The ring below uses a literal color at 57% alpha,
                                            // which the Visitor Registration tile shares.
                                            navController.navigate(
                                                WorkPermitListScreenRoute
                                            )
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Box(
                                        Modifier
                                            .fillMaxSize()
                                            .clip(CircleShape)
                                            .border(
                                                BorderStroke(10.dp, Color(0xFFFB9343).copy(alpha = 0.57f)),
                                                CircleShape
                                            )
                                    )
                                    Icon(
                                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_work_permit),
                                        contentDescription = "Work Permit icon",
                                        tint = Color.Unspecified
                                    )
                                }
                                // fillMaxWidth stretches the text to the column's width, so center
                                // alignment places the label under the middle of the icon.
                                Text(
                                    "Work Permit",
                                    modifier = Modifier.fillMaxWidth(),
                                    style = TextStyle(
                                        color = AppColors.rosewaterBlush,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = AvenirFontFamily,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 12.sp
                                    ),
                                )
                            }
                        }
                    }

                    // Fixed 32dp gap between the two tile rows.
                    Spacer(Modifier.height(32.dp))

                    // Bottom row with Household Registration, Pet Registration and Visitor
                    // Registration, again one third of the width each. It has no top padding; the
                    // spacer above provides the separation.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // This tile is dimmed to half opacity unless isServiceEnabled() returns
                        // true. Comparing the result with true puts a null user into the dimmed
                        // state. The alpha covers the whole column, ripple included, and the tile
                        // stays clickable.
                        Column(
                            modifier = Modifier
                                .weight(weight = 1f)
                                .alpha(if (uiState.user?.isServiceEnabled() == true) 1.0f else 0.5f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Column(
                                modifier = Modifier.width(IntrinsicSize.Min),
                                verticalArrangement = Arrangement.spacedBy(13.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Box(
                                    modifier = Modifier
                                        .size(54.dp)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = ripple(
                                                radius = 35.dp,
                                                bounded = false
                                            )
                                        ) {
                                            // Same condition as the alpha above, checked again at
                                            // tap time against the current uiState, so tapping a
                                            // dimmed tile does nothing. With user = null,
                                            // isServiceEnabled() is never called and null == true
                                            // is false.
                                            if (uiState.user?.isServiceEnabled() == true)
                                                navController.navigate(
                                                    HouseholdRegistrationScreenRootRoute
                                                )
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The ring color is a literal value at 32% alpha, so unlike
                                    // the Gate Pass ring it does not follow MaterialTheme.
                                    Box(
                                        Modifier
                                            .fillMaxSize()
                                            .clip(CircleShape)
                                            .border(
                                                BorderStroke(10.dp, Color(0xFF50AAF8).copy(alpha = 0.32f)),
                                                CircleShape
                                            )
                                    )
                                    Icon(
                                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_household_registration),
                                        contentDescription = "Household Registration icon",
                                        tint = Color.Unspecified
                                    )
                                }
                                // Under IntrinsicSize.Min the column is as wide as the larger of
                                // 54dp and the widest single word. The two words of "Household
                                // Registration" therefore cannot share a line, and they wrap onto
                                // separate 12sp lines, each centered across that width.
                                Text(
                                    "Household Registration",
                                    modifier = Modifier.fillMaxWidth(),
                                    style = TextStyle(
                                        color = AppColors.rosewaterBlush,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = AvenirFontFamily,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 12.sp
                                    )
                                )

                            }
                        }
                        // Pet Registration uses the same isServiceEnabled() dimming and tap gating
                        // as Household Registration.
                        Column(
                            modifier = Modifier
                                .weight(weight = 1f)
                                .alpha(if (uiState.user?.isServiceEnabled() == true) 1.0f else 0.5f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            Column(
                                modifier = Modifier.width(IntrinsicSize.Min),
                                verticalArrangement = Arrangement.spacedBy(13.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Box(
                                    modifier = Modifier
                                        .size(54.dp)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = ripple(
                                                radius = 35.dp,
                                                bounded = false
                                            )
                                        ) {
                                            // While the service is disabled, a tap only shows the
                                            // ripple and navigates nowhere; no dialog appears,
                                            // unlike on the Rideshare tile.
                                            if (uiState.user?.isServiceEnabled() == true)
                                                navController.navigate(
                                                    PetRegistrationScreenRootRoute
                                                )
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The ring color comes from the theme's onSecondary at 32%
                                    // alpha, so it changes with the active color scheme.
                                    Box(
                                        Modifier
                                            .fillMaxSize()
                                            .clip(CircleShape)
                                            .border(
                                                BorderStroke(10.dp, MaterialTheme.colorScheme.onSecondary.copy(alpha = 0.32f)),
                                                CircleShape
                                            )
                                    )
                                    Icon(
                                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_pet_registration),
                                        contentDescription = "Pet Registration icon",
                                        tint = Color.Unspecified
                                    )
                                }
                                Text(
                                    "Pet Registration",
                                    modifier = Modifier.fillMaxWidth(),
                                    style = TextStyle(
                                        color = AppColors.rosewaterBlush,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = AvenirFontFamily,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 12.sp
                                    ),
                                )
                            }
                        }
                        // This tile has no alpha modifier and no service check, so it stays fully
                        // opaque and usable for every user, even while isServiceEnabled() is false
                        // for the other two tiles in this row.
                        Column(
                            modifier = Modifier
                                .weight(weight = 1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            Column(
                                modifier = Modifier.width(IntrinsicSize.Min),
                                verticalArrangement = Arrangement.spacedBy(13.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // enabled = true is the default for clickable, so this tile reacts
                                // to taps exactly as the unconditional tiles of the top row do.
                                Box(
                                    modifier = Modifier
                                        .size(54.dp)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = ripple(
                                                radius = 35.dp,
                                                bounded = false
                                            ),
                                            enabled = true
                                        ) {
                                            navController.navigate(
                                                VisitorRegistrationMainRoute
                                            )
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Same literal ring color and 57% alpha as the Work Permit
                                    // tile, with the same 10dp border that leaves a 34dp disc for
                                    // the icon.
                                    Box(
                                        Modifier
                                            .fillMaxSize()
                                            .clip(CircleShape)
                                            .border(
                                                BorderStroke(10.dp, Color(0xFFFB9343).copy(alpha = 0.57f)),
                                                CircleShape
                                            )
                                    )
                                    Icon(
                                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_visitor),
                                        contentDescription = "Visitor icon",
                                        tint = Color.Unspecified
                                    )
                                }
                                // Wraps under the same IntrinsicSize.Min rule as Household
                                // Registration, giving one centered line for each of its two
                                // words.
                                Text(
                                    "Visitor Registration",
                                                modifier = Modifier.fillMaxWidth(),

                                    style = TextStyle(
                                        color = AppColors.rosewaterBlush,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = AvenirFontFamily,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 12.sp
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
