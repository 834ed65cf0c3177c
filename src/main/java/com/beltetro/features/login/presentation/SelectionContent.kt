/*
 * Stacks two options, new resident and existing resident, in a column, each in a fixed 147 dp slot
 * that cross-fades when that option gains or loses selection. Both slots read one shared selected
 * position, 0 for the first and 1 for the second, and each option receives the same state so it
 * can change the pick. Each slot animates on a Boolean, so going from 0 to 1 fades both slots at
 * once, while going from -1 to 0 fades only the first.
 */
package com.beltetro.features.login.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SelectionContent(
    private val selectedOptionPosition: MutableIntState
) {
    companion object {
        /**
         * Both transforms are the same 500 ms cross-fade, with the entering and leaving content
         * fading at the same time.
         */
        private fun AnimatedContentTransitionScope<Boolean>.buildFirstOptionTransform(): ContentTransform {
            return fadeIn(tween(500)) togetherWith fadeOut(tween(500))
        }

        private fun AnimatedContentTransitionScope<Boolean>.buildSecondOptionTransform(): ContentTransform {
            return fadeIn(tween(500)) togetherWith fadeOut(tween(500))
        }
    }

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(vertical = 20.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            AnimatedContent(
                targetState = selectedOptionPosition.intValue == 0,
                modifier = Modifier.fillMaxWidth().height(147.dp),
                transitionSpec = { buildFirstOptionTransform() },
                label = "AnimatedContent"
            ) { isSelected ->
                NewResidentOptionContent(selectedOptionPosition)(this, isSelected)
            }
            AnimatedContent(
                targetState = selectedOptionPosition.intValue == 1,
                modifier = Modifier.fillMaxWidth().height(147.dp),
                transitionSpec = { buildSecondOptionTransform() },
                label = "AnimatedContent"
            ) { isSelected ->
                ExistingResidentOptionContent(selectedOptionPosition)(this, isSelected)
            }
        }
    }
}
