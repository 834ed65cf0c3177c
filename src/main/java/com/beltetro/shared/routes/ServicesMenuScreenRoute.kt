/*
 * Argument-free serializable singleton; its toString yields just the object's simple name.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object ServicesMenuScreenRoute
