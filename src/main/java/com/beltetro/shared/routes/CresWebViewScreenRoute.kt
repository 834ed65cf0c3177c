/*
 * Serializable value whose optional url defaults to null, allowing construction without arguments.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data class CresWebViewScreenRoute(val url: String? = null)
