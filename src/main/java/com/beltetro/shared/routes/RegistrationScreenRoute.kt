/*
 * Serializable route whose single optional string argument defaults to null when it is left out.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationScreenRoute(val selectedUserTypeOption: String? = null)
