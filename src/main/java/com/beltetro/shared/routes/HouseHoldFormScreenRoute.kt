/*
 * Serializable value type with two Boolean flags; each defaults to false, so an empty constructor
 * call sets neither.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data class HouseHoldFormScreenRoute(val isFormUpdate: Boolean = false, val isActiveStatus: Boolean = false)
