/*
 * Renders a tappable GCash info row that leads to GCashScreenRoute through the given
 * NavController, from either a tap anywhere on the row or a tap on its small circular icon button.
 * A row splits the width between two fixed text lines on the left and the icon button on the
 * right. The only state is a remembered interaction source, which drives the row's ripple.
 */
package com.beltetro.features.billspayment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AltRoute
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.beltetro.shared.routes.GCashScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

/**
 * Takes the caller's NavController and uses it only to navigate, so it must be the controller
 * whose graph has GCashScreenRoute as a destination.
 */
@Composable
fun BillsPaymentGCashItem(
    navController: NavController
) {
    // remember keeps one MutableInteractionSource across recompositions, so an in-progress press
    // and its ripple are not lost when the composable redraws.
    val source = remember { MutableInteractionSource() }

    // clickable comes before padding in the modifier chain, so the touch area and the bounded
    // ripple cover the padding as well as the text and icon.
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = source,
                indication = ripple(bounded = true),
                onClick = { navController.navigate(GCashScreenRoute) }
            )
            .padding(
                horizontal = getPaddingSize(PaddingSize.SMALL),
                vertical = getPaddingSize(PaddingSize.MEDIUM)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row's two children are both weighted, and their weights add up to 1. On a 300dp-wide
        // row the text column gets 270dp and the icon column 30dp.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // At weight 0.9, long text wraps inside this column rather than pushing the icon
            // button off the row. spacedBy puts 4dp between the two lines.
            Column(
                modifier = Modifier.weight(0.9f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Learn how to make payments with GCash",
                    style = TextStyle(
                        color = AppColors.deepSeaBlue,
                        fontSize = getTextSize(TextSize.BODY2),
                        fontWeight = FontWeight.Thin,
                        fontFamily = avenirFontFamily
                    )
                )

                Text(
                    text = "Available only in select properties",
                    style = TextStyle(
                        color = AppColors.davysGrey,
                        fontSize = getTextSize(TextSize.CAPTION),
                        fontWeight = FontWeight.Thin,
                        fontFamily = avenirFontFamily
                    )
                )
            }

            // Alignment.End pins the icon button to the right edge of its narrow 10% slice.
            Column(
                modifier = Modifier
                    .weight(0.1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // background is applied before size, so the translucent circle is drawn at the
                // 26dp size. The onClick goes to the same route as the row's clickable, so a tap
                // on the button and a tap elsewhere on the row lead to the same screen.
                IconButton(
                    modifier = Modifier.background(color = AppColors.cloudKissed.copy(alpha = 0.6f), shape = CircleShape).size(26.dp),
                    onClick = { navController.navigate(GCashScreenRoute) }
                ) {
                    // fillMaxSize stretches the icon to the button's 26dp bounds.
                    // contentDescription is null, so accessibility services treat the icon as
                    // decorative.
                    Icon(
                        modifier = Modifier.fillMaxSize(),
                        imageVector = Icons.Outlined.AltRoute,
                        contentDescription = null,
                        tint = AppColors.deepSeaBlue
                    )
                }
            }
        }
    }
}
