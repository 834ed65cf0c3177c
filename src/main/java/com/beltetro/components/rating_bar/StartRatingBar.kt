/*
 * Draws a row of maxRating star icons, tinting each star whose 1-based position is at or below
 * rating and greying the rest. Tapping a star reports that position as a Float through
 * onRatingChanged. The bar keeps no rating of its own, so the caller must pass the new value back
 * in as rating before the change shows.
 */
package com.beltetro.components.rating_bar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun StarRatingBar(
    maxRating: Int = 5,
    rating: Float,
    iconDimension: Float = 12f,
    onRatingChanged: ((Float) -> Unit)? = null,
    isEnabled: Boolean = true,
) {
    val density = LocalDensity.current.density
    val colorInActive = Color(0xFFB2BEB5)
    val colorActive = Color(0xFFFFDD4E)

    // Density is applied before the .dp conversion, so at density 2.0 the default 12 becomes a 24
    // dp icon.
    val iconDimensionPx = iconDimension * density
    val space: Float = .5f * density

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Positions run from 1 to maxRating, and with maxRating 0 or less the range is empty and
        // the row stays blank.
        for (ratingItem in 1..maxRating) {
            // Only whole stars light up: with rating 3.5, stars 1 to 3 are active and star 4 is
            // not.
            val isActive = ratingItem <= rating
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = null,
                modifier = Modifier
                    .clickable(
                        interactionSource = remember {
                            MutableInteractionSource()
                        },
                        indication = null,
                        enabled = isEnabled,
                        onClick = { onStarClicked(onRatingChanged, ratingItem) },
                    )
                    .width(iconDimensionPx.dp)
                    .height(iconDimensionPx.dp),
                tint = if (isActive) colorActive else colorInActive,
            )
            if (ratingItem < maxRating)
                Spacer(
                    modifier = Modifier.width(
                        space.dp
                    )
                )
        }
    }
}

private fun onStarClicked(onRatingChanged: ((Float) -> Unit)?, position: Int) {
    onRatingChanged?.invoke(position.toFloat())
}
