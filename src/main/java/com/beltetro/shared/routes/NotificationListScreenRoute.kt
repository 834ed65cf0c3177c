/*
 * Singleton serializable route; being a data object gives it a readable toString and equality.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object NotificationListScreenRoute
