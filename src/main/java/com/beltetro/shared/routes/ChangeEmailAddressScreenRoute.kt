/*
 * Serializable singleton with no properties, so it carries no data.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object ChangeEmailAddressScreenRoute
