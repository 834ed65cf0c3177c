/*
 * Centers an element horizontally on the backgroundImage reference and aligns their bottom edges,
 * as a reusable ConstrainScope block.
 */
package com.beltetro.features.profile.presentation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BackgroundImageConstraints(private val backgroundImage: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(backgroundImage.start)
            end.linkTo(backgroundImage.end)
            // No top link, so the element's own height sets how far up it extends.
            bottom.linkTo(backgroundImage.bottom)
        }
    }
}
