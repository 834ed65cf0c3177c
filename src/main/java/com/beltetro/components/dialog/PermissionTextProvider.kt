/*
 * Declares how the dialog obtains permission text for declined and not-yet-declined states.
 */
package com.beltetro.components.dialog

interface PermissionTextProvider {
    fun getDescription(isPermanentlyDeclined: Boolean): String
}
