/*
 * Serializable singleton without properties; every reference is the same instance.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object RideShareBookingSuccessScreenRoute
