/*
 * Places an element directly under the name reference, centered between name's start and end
 * edges.
 */
package com.beltetro.features.profile.presentation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class NameConstraints(private val name: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(name.bottom)
            start.linkTo(name.start)
            end.linkTo(name.end)
        }
    }
}
