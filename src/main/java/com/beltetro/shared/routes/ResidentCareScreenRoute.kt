/*
 * Argument-free serializable route object whose equality and toString come from being a data
 * object.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object ResidentCareScreenRoute
