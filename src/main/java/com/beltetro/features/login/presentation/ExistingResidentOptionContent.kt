/*
 * Draws one tappable card of a two-choice selector and records the choice in a MutableIntState
 * owned by the caller. The card reads selection only through the isSelected flag that the caller
 * passes in, and it writes selection only through selectSecondOption, which stores 1 on a tap.
 * Because the background and the check icon are rebuilt from isSelected on every recomposition,
 * the highlight follows the shared value once the caller recomposes with a new flag. The companion
 * function lets other code make the same choice without a tap.
 */
package com.beltetro.features.login.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.beltetro.R

/**
 * The shared selection index. This card never reads it and only ever writes 1 into it.
 */
class ExistingResidentOptionContent(private val selectedOptionPosition: MutableIntState) {

    /**
     * Invoked like a function by the parent. For example, isSelected = true gives the first
     * background color plus the check icon, and false gives the second color with no icon.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, isSelected: Boolean) {
        val parentModifier = Modifier.fillMaxSize()
        // Both branches use the same 12.dp rounded shape, so only the fill color changes when the
        // selection flips and the card's corners and size stay put.
        val modifierWithBackground = parentModifier
            .then(
                if (isSelected) {
                    Modifier.background(
                        color = Color(0xFFE5FFE0),
                        shape = RoundedCornerShape(12.dp)
                    )
                } else {
                    Modifier.background(
                        color = Color(0xFFF2F7FD),
                        shape = RoundedCornerShape(12.dp)
                    )
                }
            )
        // remember keeps one interaction source across recompositions. Together with indication =
        // null it turns off the ripple, so the color change is the only feedback a tap gives.
        val interactionSource = remember { MutableInteractionSource() }
        // The click handler is attached to the full-size card modifier, so a tap anywhere on the
        // card selects it, not only on the image or text.
        val modifierWithClickable = modifierWithBackground.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { selectSecondOption(selectedOptionPosition) }
        )
        Row(
            modifier = modifierWithClickable,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image box and the text each take weight 1f, so they split the row width left
            // after the 10.dp spacer in half. The box takes a quarter of the available height.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(.25f),
                contentAlignment = Alignment.TopStart
            ) {
                // ContentScale.Fit keeps the whole picture visible inside the box, minus 20.dp of
                // padding above and below, aligned to the start edge.
                Image(
                    painter = painterResource(id = R.drawable.existing_resident),
                    contentDescription = "Existing resident image",
                    modifier = Modifier
                        .padding(vertical = 20.dp)
                        .fillMaxSize(),
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.Fit
                )

                // This is to show the check circle icon when the option is selected
                if (isSelected) {
                    // Color.Unspecified leaves the vector's own colors untinted. CenterEnd places
                    // the 50.dp icon at the box's end edge, over the image.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_circled_green_check),
                        contentDescription = "Check icon",
                        modifier = Modifier
                            .size(50.dp)
                            .align(Alignment.CenterEnd),
                        tint = Color.Unspecified
                    )
                }
            }

            Spacer(modifier = Modifier.width(10.dp))

            // fill = true makes the text take its whole half of the row even when the text is
            // short, so the centered text sits in the middle of that half.
            Text(
                text = "I'm an existing resident of Harborview Estates",
                modifier = Modifier
                    .padding(end = 10.dp)
                    .weight(1f, fill = true),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Center
                )
            )
        }
    }

    companion object {
        /**
         * Writes 1 without checking the previous value, so repeated taps just write 1 again and
         * the state stays unchanged.
         */
        fun selectSecondOption(selectedOptionPosition: MutableIntState) {
            selectedOptionPosition.intValue = 1
        }
    }
}
