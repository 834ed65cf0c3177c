/*
 * Centers an element horizontally in the parent and places its top edge directly against the
 * bottom of footerTopBorder, with no margin.
 */
package com.beltetro.features.profile.presentation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class FooterTopBorderConstraints(private val footerTopBorder: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(footerTopBorder.bottom)
        }
    }
}
