/*
 * Serializable argument-free route object; its string form is simply the object's name.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object HomeDashboardScreenRoute
