/*
 * Serializable route object with no properties, so it carries no arguments.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object NotificationListMainScreenRoute
