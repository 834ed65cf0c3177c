/*
 * Shows the Resident Care page inside a shared ServiceContainer, with one tappable contact icon
 * and its caption in the top-left corner. The container gets the title, the NavController and a
 * back handler that pops the back stack. The page body is a white full-size Box. Inside it, a
 * narrow column stacks the icon button over the "Contact Numbers" label. Tapping the icon
 * navigates to ResidentCareContactScreenRoute, which is the screen's only forward navigation.
 */
package com.beltetro.features.home.presentation.resident_care

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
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
import com.beltetro.shared.routes.ResidentCareContactScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily

/**
 * The caller supplies the NavController, which both the container and the icon's click handler
 * use, so this screen and the contact screen share one back stack.
 */
@Composable
fun ResidentCareScreen(
    navController: NavController,
) {
    ServiceContainer(
        title = "Resident Care",
        navController = navController,
        onBackPress = { navController.popBackStack() },
        content = {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.White, RectangleShape),
                contentAlignment = Alignment.TopStart,
            ) {
                // IntrinsicSize.Min sets the column width to the widest minimum intrinsic width of
                // its children: the 54dp icon box or the widest single word of the label. The
                // fillMaxWidth label therefore wraps within that width and stays centred under the
                // icon.
                Column(
                    modifier =
                    Modifier
                        .padding(start = 30.dp, top = 40.dp)
                        .width(IntrinsicSize.Min)
                        .wrapContentSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The interaction source is remembered so the press state survives
                    // recomposition while the ripple plays.
                    val interactionSource = remember { MutableInteractionSource() }
                    // The 54dp box is the tap target. The unbounded ripple has a 35dp radius
                    // against the box's 27dp half-width, so the press effect spreads about 8dp
                    // past the box edge.
                    Box(
                        modifier =
                        Modifier
                            .size(54.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication =
                                ripple(
                                    bounded = false,
                                    radius = 35.dp,
                                ),
                                onClick = {
                                    navController.navigate(
                                        ResidentCareContactScreenRoute
                                    )
                                },
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Translucent circular ring behind the icon
                        val outerRingColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.32f)
                        // The border is drawn inside the 54dp bounds, so a 10dp stroke leaves a
                        // 34dp clear circle (54 − 2×10) in the middle for the icon.
                        val outerRingStroke =
                            BorderStroke(
                                10.dp,
                                outerRingColor,
                            )
                        // The ring is declared before the Image so the Box draws it first and the
                        // icon sits on top of it.
                        Box(
                            modifier =
                            Modifier
                                .fillMaxSize()
                                .clip(CircleShape)
                                .border(outerRingStroke, CircleShape),
                        )
                        Image(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_contact),
                            contentDescription = "Contact icon",
                        )
                    }
                    // This 8dp gap is the only spacing between the icon target and its caption.
                    Spacer(modifier = Modifier.height(8.dp))
                    // The 12sp line height with 10sp text keeps a wrapped two-line caption compact
                    // under the icon.
                    Text(
                        text = "Contact Numbers",
                        modifier =
                        Modifier
                            .fillMaxWidth(),
                        style =
                        TextStyle(
                            color = AppColors.rosewaterBlush,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = avenirFontFamily,
                            textAlign = TextAlign.Center,
                            lineHeight = 12.sp,
                        ),
                    )
                }
            }
        })
}
