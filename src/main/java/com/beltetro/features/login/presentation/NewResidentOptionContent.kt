/*
 * Draws the other card of the same two-choice selector and stores index 0 in the caller's
 * MutableIntState when the card is tapped. The caller decides whether the card is selected and
 * passes that in as isSelected. From that flag the card picks its background color and decides
 * whether to overlay the check icon. selectFirstOption is the only place this card changes the
 * shared state, and it is exposed in the companion so the choice can also be made without a tap.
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
 * The shared selection index. This card only ever writes 0 into it.
 */
class NewResidentOptionContent(private val selectedOptionPosition: MutableIntState) {

    /**
     * isSelected controls all of the visual state. For example, passing false gives the second
     * color and hides the check icon, whatever value the index holds.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, isSelected: Boolean) {
        val parentModifier = Modifier.fillMaxSize()
        // The shape is the same in both branches, so toggling the selection only swaps the fill
        // color and never changes the card's outline.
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

        // The remembered source survives recomposition, and with indication = null no ripple is
        // drawn over the colored card when it is tapped.
        val interactionSource = remember { MutableInteractionSource() }
        // Clickable is applied to the full-size card, so the whole area, including the spacer and
        // padding, accepts the tap.
        val modifierWithClickable = modifierWithBackground.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { selectFirstOption(selectedOptionPosition) }
        )
        Row(
            modifier = modifierWithClickable,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this box the same share of the row as the text. fillMaxHeight(.25f)
            // limits it to a quarter of the height it is offered.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(.25f),
                contentAlignment = Alignment.TopStart
            ) {
                // Fit scales the picture to fit within the box after 20.dp of vertical padding,
                // without cropping, starting from the start edge.
                Image(
                    painter = painterResource(id = R.drawable.new_resident),
                    contentDescription = "New resident image",
                    modifier = Modifier
                        .padding(vertical = 20.dp)
                        .fillMaxSize(),
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.Fit

                )

                // This is to show the check circle icon when the option is selected
                if (isSelected) {
                    // The icon keeps its vector colors because the tint is Unspecified, and it is
                    // pinned to the vertical center of the box's end edge.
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

            // With fill = true the text claims its full weighted half even when its content is
            // narrower, so TextAlign.Center centers it within that half.
            Text(
                text = "I'm a new resident of Harborview Estates",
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
         * Overwrites the index with 0 regardless of its current value, so tapping an already
         * selected card has no further effect.
         */
        fun selectFirstOption(selectedOptionPosition: MutableIntState) {
            selectedOptionPosition.intValue = 0
        }
    }
}
