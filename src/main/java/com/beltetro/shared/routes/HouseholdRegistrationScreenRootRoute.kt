package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

/**
 * Serializable data object without fields; its single instance compares equal only to itself.
 */
@Serializable
data object HouseholdRegistrationScreenRootRoute
