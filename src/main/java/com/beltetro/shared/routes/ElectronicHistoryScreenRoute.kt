package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

/**
 * Serializable singleton with no fields, so it carries no payload.
 */
@Serializable
data object ElectronicHistoryScreenRoute
