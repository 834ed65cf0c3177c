/*
 * Shows a settings-style menu of three tappable rows, each pushing a different profile-editing
 * destination onto the navigation back stack. UpdateProfileScreen builds the layout inside a
 * ServiceContainer and hands every navigation action to the private helpers at the bottom, so all
 * calls on the NavController go through those four functions. The system back gesture and the
 * toolbar back button both call the same helper, so the two behave the same way. The only state
 * kept is one remembered interaction source per row, which drives that row's ripple.
 */
package com.beltetro.features.update_profile.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.beltetro.R
import com.beltetro.components.container.ServiceContainer
import com.beltetro.shared.enums.ToolBarDesignType
import com.beltetro.shared.routes.ChangeEmailAddressScreenRoute
import com.beltetro.shared.routes.ChangePasswordScreenRoute
import com.beltetro.shared.routes.ChangeUsernameScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize

/**
 * The NavController passed in must own a graph that declares all three change routes, because the
 * Navigation library throws when asked to navigate to a destination it does not know. The same
 * controller is used for both back handling and forward navigation.
 */
@Composable
fun UpdateProfileScreen(navController: NavController) {
    // BackHandler intercepts the system back press while this screen is in composition. Without
    // it, the activity's default back handling would run instead of handleBack.
    BackHandler(onBack = { handleBack(navController) })

    // The title, toolbar style and back callback are passed straight through. The trailing lambda
    // becomes the container's content, which is the menu built below.
    ServiceContainer(
        title = "Update Profile",
        onBackPress = { handleBack(navController) },
        toolBarDesignType = ToolBarDesignType.WHITE
    ) {
        // The items alternate between divider and row, four dividers framing three rows, so each
        // row has a line above and below it. In each row, clickable comes after padding in the
        // modifier chain. The tap target and bounded ripple therefore cover only the area inside
        // the 15dp horizontal and 20dp vertical inset. Moving clickable ahead of padding would
        // make the inset tappable too.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Divider
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.lavenderBlue
            )

            // Change Username
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true),
                        onClick = { navigateToChangeUsername(navController) }
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Change username text
                Text(
                    text = "Change Username",
                    modifier = Modifier,
                    style = TextStyle(
                        color = AppColors.duskyBlue,
                        fontSize = getTextSize(TextSize.BODY1),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = avenirFontFamily,
                        lineHeight = 100.sp
                    )
                )

                // Chevron Icon
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
            }

            // Divider
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.lavenderBlue
            )

            // Change Email
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true),
                        onClick = { navigateToChangeEmailAddress(navController) }
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Change email address text
                Text(
                    text = "Change Email Address",
                    modifier = Modifier,
                    style = TextStyle(
                        color = AppColors.duskyBlue,
                        fontSize = getTextSize(TextSize.BODY1),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = avenirFontFamily,
                        lineHeight = 100.sp
                    )
                )

                // Chevron Icon
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
            }

            // Divider
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.lavenderBlue
            )

            // Change Password
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true),
                        onClick = { navigateToChangePassword(navController) }
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Change password text
                Text(
                    text = "Change Password",
                    modifier = Modifier,
                    style = TextStyle(
                        color = AppColors.duskyBlue,
                        fontSize = getTextSize(TextSize.BODY1),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = avenirFontFamily,
                        lineHeight = 100.sp
                    )
                )

                // Chevron Icon
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
            }

            // Divider
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.lavenderBlue
            )
        }
    }
}

/**
 * Removes the current destination, so the screen below it in the stack becomes visible again.
 * popBackStack returns a Boolean that is false when nothing could be popped, and that result is
 * not used here.
 */
private fun handleBack(
    controller: NavController
) {
    controller.popBackStack()
}

/**
 * Opens the username editor by pushing ChangeUsernameScreenRoute. Because the new entry sits on
 * top of this screen, popping from that destination returns here.
 */
private fun navigateToChangeUsername(
    navController: NavController
) {
    // The route value is passed directly to navigate, so the destination is resolved from the
    // route's type rather than from a string path.
    navController.navigate(ChangeUsernameScreenRoute)
}

/**
 * Opens the email editor in the same way, pushing ChangeEmailAddressScreenRoute above this screen
 * so back returns here.
 */
private fun navigateToChangeEmailAddress(
    navController: NavController
) {
    navController.navigate(ChangeEmailAddressScreenRoute)
}

/**
 * Opens the password editor, pushing ChangePasswordScreenRoute above this screen. Like the other
 * two helpers, each tap adds a new back-stack entry.
 */
private fun navigateToChangePassword(
    navController: NavController
) {
    navController.navigate(ChangePasswordScreenRoute)
}
