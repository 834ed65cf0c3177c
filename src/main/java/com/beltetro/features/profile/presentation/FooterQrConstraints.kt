/*
 * Centers an element horizontally in the parent and fits it vertically between the bottom of
 * qrCodeImage and the top of footer.
 */
package com.beltetro.features.profile.presentation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class FooterQrConstraints(private val footer: ConstrainedLayoutReference, private val qrCodeImage: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(footer.top)
            // Because it is linked both ways, the element sits midway between the two edges, at
            // ConstraintLayout's default bias.
            top.linkTo(qrCodeImage.bottom)
        }
    }
}
