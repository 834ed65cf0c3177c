/*
 * Centers an element horizontally on backgroundImage and sets its top 15 dp below the bottom of
 * profilePhoto, so the two stack vertically.
 */
package com.beltetro.features.profile.presentation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ProfilePhotoConstraints(private val backgroundImage: ConstrainedLayoutReference, private val profilePhoto: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(backgroundImage.start)
            end.linkTo(backgroundImage.end)
            // Only the top edge is linked vertically, so the element's height follows its content.
            top.linkTo(profilePhoto.bottom, 15.dp)
        }
    }
}
