/*
 * Sizes an element to span the parent's full width, from the parent's top down to a horizontal
 * guideline, leaving the area below the guideline free.
 */
package com.beltetro.features.rideshare.presentation.book_a_shuttle

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class BackgroundConstraints(
    private val backgroundImageGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
    ) : (ConstrainScope) -> Unit {
    override fun invoke(
        constraintScope: ConstrainScope,
    ) {
        val parent = constraintScope.parent
        constraintScope.start.linkTo(parent.start)
        constraintScope.top.linkTo(parent.top)
        constraintScope.end.linkTo(parent.end)
        // The bottom links to the guideline rather than to the parent's bottom. With
        // fillToConstraints on both axes, the element stretches to exactly the span between the
        // parent's top and that anchor.
        constraintScope.bottom.linkTo(backgroundImageGuideline)
        constraintScope.width = Dimension.fillToConstraints
        constraintScope.height = Dimension.fillToConstraints
    }
}
