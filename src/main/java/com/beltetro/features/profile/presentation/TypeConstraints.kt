/*
 * Centers an element horizontally in the parent and places its top edge directly against the
 * bottom of the type reference.
 */
package com.beltetro.features.profile.presentation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TypeConstraints(private val type: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(type.bottom)
        }
    }
}
