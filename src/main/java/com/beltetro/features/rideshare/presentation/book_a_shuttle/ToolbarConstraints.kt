/*
 * Fills the region from the bottom of a referenced toolbar layout down to the parent's bottom,
 * across the full width of the parent.
 */
package com.beltetro.features.rideshare.presentation.book_a_shuttle

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ToolbarConstraints(
    private val toolbarLayout: ConstrainedLayoutReference,
    ) : (ConstrainScope) -> Unit {

    override fun invoke(constraintScope: ConstrainScope) {
        val parent = constraintScope.parent
        constraintScope.start.linkTo(parent.start)
        // The top links to the toolbar's bottom rather than to the parent. With fillToConstraints
        // height, the element takes exactly the space left beneath the toolbar.
        constraintScope.top.linkTo(toolbarLayout.bottom)
        constraintScope.end.linkTo(parent.end)
        constraintScope.bottom.linkTo(parent.bottom)
        constraintScope.width = Dimension.fillToConstraints
        constraintScope.height = Dimension.fillToConstraints
    }
}
