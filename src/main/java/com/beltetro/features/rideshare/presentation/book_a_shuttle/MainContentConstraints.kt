/*
 * Places an element across the parent's full width, between the parent's top and the top of
 * another referenced layout, so it sits above that layout.
 */
package com.beltetro.features.rideshare.presentation.book_a_shuttle

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MainContentConstraints(
    private val mainContentLayout: ConstrainedLayoutReference,
    ) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        val parent = constraintScope.parent
        constraintScope.start.linkTo(parent.start)
        constraintScope.top.linkTo(parent.top)
        constraintScope.end.linkTo(parent.end)
        constraintScope.bottom.linkTo(mainContentLayout.top)
        // Only the width fills its constraints, and the height is left unset, so the element keeps
        // its own height within that vertical span.
        constraintScope.width = Dimension.fillToConstraints
    }
}
