/*
 * Forwards a picked Uri to onAction as an upload action, and ignores a null Uri.
 */
package com.beltetro.features.profile.presentation

import android.net.Uri

class ProfilePhotoPickedHandler(private val onAction: (ProfileScreenAction) -> Unit) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        uri?.let {
            // Remote https images are not uploaded
            if (it.scheme != "https") {
                onAction(ProfileScreenAction.OnUploadProfilePhoto(it))
            }
        }
    }
}
