/*
 * Shows one of two caller-supplied composables depending on a Boolean and cross-fades between them
 * when that Boolean changes, plus a rounded placeholder for loading.
 * CheckboxWithLabelAndIconListItem passes isSelected to AnimatedContent as its target state. On
 * each change, AnimatedContent asks createContentTransform for the fade and calls the lambda that
 * matches the new state. The item holds no state of its own, so the caller must flip isSelected,
 * for example from a click inside the supplied content, to start the fade. The preview builds
 * sample selected and unselected rows, one with a check icon and one with an outlined circle, each
 * beside a label.
 */
package com.beltetro.components.list_of_checkbox_with_shimmer

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.beltetro.ui.theme.colorTertiary
import com.beltetro.ui.theme.selectedCheckboxLabel
import com.beltetro.ui.theme.unselectedCheckboxLabel

/**
 * Renders selectedStateContent when isSelected is true and unselectedStateContent when it is
 * false. The modifier sizes the animated container, so both lambdas should fill that size to line
 * up during the fade.
 */
@Composable
fun CheckboxWithLabelAndIconListItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    selectedStateContent: @Composable () -> Unit,
    unselectedStateContent: @Composable () -> Unit,
) {
    // While a transition runs, AnimatedContent keeps the outgoing content composed beside the
    // incoming one, so for 500 ms both lambdas are on screen at once.
    AnimatedContent(
        targetState = isSelected,
        transitionSpec = {
            createContentTransform(this)
        },
        modifier = modifier,
        label = "AnimatedListContent"
    ) { state ->
        when (state) {
            // The branch is chosen from the lambda's state argument rather than isSelected, so the
            // outgoing content keeps drawing its old state while it fades out.
            true -> selectedStateContent()
            false -> unselectedStateContent()
        }
    }
}

/**
 * Loading placeholder in the list item's rounded shape; the caller's modifier sets its size.
 */
@Composable
fun CheckboxWithLabelAndIconListItemShimmer(modifier: Modifier = Modifier) {
    // The clip comes before shimmerEffect, so anything that modifier draws is cut to the 20 dp
    // rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .shimmerEffect()
    )
}

/**
 * Both halves use the same 500 ms tween and run together. When isSelected flips, the new content
 * fades from 0 to 1 while the old fades from 1 to 0, so the switch finishes in half a second.
 */
private fun createContentTransform(
    animatedContentTransitionScope: AnimatedContentTransitionScope<Boolean>
) = fadeIn(
    animationSpec = tween(
        durationMillis = 500
    )
) togetherWith (fadeOut(
    animationSpec = tween(
        durationMillis = 500
    )
))

/**
 * Because isSelected is false here, the preview shows only the unselected branch and no animation
 * plays.
 */
@Preview
@Composable
fun CheckboxWithLabelAndIconListItemPreview() {
    CheckboxWithLabelAndIconListItem(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(48.dp),
        isSelected = false,
        selectedStateContent = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF0ED4B3), RoundedCornerShape(20.dp))
                    .clickable(
                        onClick = {}
                    )
            ) {
                // Placing the row at CenterStart keeps the icon and label on the left edge,
                // vertically centred in the 48 dp box.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterStart),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 15 dp start padding keeps the icon off the rounded corner. The
                    // unselected circle uses the same inset so both states line up.
                    Icon(
                        modifier = Modifier
                            .padding(start = 15.dp),
                        imageVector = Icons.Filled.Check,
                        contentDescription = "Check icon",
                        tint = Color.White
                    )
                    Spacer(
                        modifier = Modifier
                            .width(10.dp)
                    )
                    Text(
                        text = "",
                        style = selectedCheckboxLabel
                    )
                }
            }
        },
        unselectedStateContent = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF2F7FD), RoundedCornerShape(20.dp))
                    .border(
                        1.dp,
                        colorTertiary,
                        RoundedCornerShape(20.dp)
                    )
                    .clickable(
                        onClick = {}
                    )
            ) {
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterStart),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An 18 dp outlined circle stands in for the empty check mark. It uses the
                    // same colours as the row background, so only its border shows.
                    Box(
                        modifier = Modifier
                            .padding(start = 15.dp)
                            .size(18.dp)
                            .background(Color(0xFFF2F7FD),
                                CircleShape
                            )
                            .border(
                                1.dp,
                                colorTertiary,
                                CircleShape
                            )
                    )
                    Spacer(
                        modifier = Modifier
                            .width(10.dp)
                    )
                    Text(
                        text = "",
                        style = unselectedCheckboxLabel
                    )
                }
            }
        }
    )
}
