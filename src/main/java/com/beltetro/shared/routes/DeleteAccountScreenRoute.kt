/*
 * Serializable data object without properties; only one instance ever exists.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object DeleteAccountScreenRoute
