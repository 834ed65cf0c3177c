/*
 * Draws a horizontal bar with a tappable menu icon at the start, a fixed-size logo in the middle
 * and a tappable profile icon at the end. The bar does no work on tap. Each icon forwards its
 * click to a callback from the caller, which handles drawer or navigation state.
 */
package com.beltetro.components.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.beltetro.R

/**
 * Both callbacks are required. The modifier is applied only to the outer Row, so the caller's
 * sizing and padding affect the whole bar but not the individual icons.
 */
@Composable
fun HomeToolbar(
    modifier: Modifier = Modifier,
    onDrawerClick: () -> Unit,
    onProfileClick: () -> Unit,
) {
    // SpaceBetween pins the two icons to the edges and splits the leftover width around the logo,
    // so the logo is centered only when both icons are the same width.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the vector's own colors. The unbounded 30 dp ripple can spread
        // past the icon's bounds.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_hamburger_menu),
            contentDescription = "Hamburger menu icon",
            modifier = Modifier
                .clickable (
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = ripple(
                        bounded = false,
                        radius = 30.dp
                    ),
                ) {
                    onDrawerClick()
                },
            tint = Color.Unspecified
        )
        // Fit scales the logo to sit wholly inside the 170 by 45 dp box while keeping its aspect
        // ratio.
        Image(
            painter = painterResource(R.drawable.communitieslogo),
            contentDescription = "Communities logo",
            modifier = Modifier.size(170.dp, 45.dp),
            contentScale = ContentScale.Fit
        )
        // This icon has its own remembered interaction source, so pressing one icon shows no
        // ripple on the other.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_profile_cirlce),
            contentDescription = "Circle profile icon",
            modifier = Modifier
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = ripple(
                        bounded = false,
                        radius = 30.dp
                    ),
                ) {
                    onProfileClick()
                },
            tint = Color.Unspecified
        )
    }
}
