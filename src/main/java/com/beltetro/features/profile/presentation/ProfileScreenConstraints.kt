/*
 * Pins whatever it constrains to its parent's start, top and end edges, leaving the bottom free,
 * for use as a ConstraintLayout constrainAs block.
 */
package com.beltetro.features.profile.presentation

import androidx.constraintlayout.compose.ConstrainScope

private object ProfileScreenConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
