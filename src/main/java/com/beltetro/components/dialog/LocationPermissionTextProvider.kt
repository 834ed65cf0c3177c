/*
 * Supplies the location permission explanation, choosing a message that points to app settings
 * when the permission was permanently declined and a plain request otherwise.
 */
package com.beltetro.components.dialog

class LocationPermissionTextProvider : PermissionTextProvider {
    override fun getDescription(isPermanentlyDeclined: Boolean): String {
        return if (isPermanentlyDeclined) {
            "It seems you permanently declined location permission. " +
                    "You can go to the app settings to grant it."
        } else {
            "To help you navigate and find places nearby, " +
                    "please allow location permission."
        }
    }
}
