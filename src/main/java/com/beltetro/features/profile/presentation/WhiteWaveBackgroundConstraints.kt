/*
 * Pins all four edges of an element to those of whiteWaveBackground, so it covers the same box.
 */
package com.beltetro.features.profile.presentation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class WhiteWaveBackgroundConstraints(private val whiteWaveBackground: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(whiteWaveBackground.start)
            end.linkTo(whiteWaveBackground.end)
            top.linkTo(whiteWaveBackground.top)
            // If the sizes differ, the opposing links center the element over the reference on
            // both axes.
            bottom.linkTo(whiteWaveBackground.bottom)
        }
    }
}
