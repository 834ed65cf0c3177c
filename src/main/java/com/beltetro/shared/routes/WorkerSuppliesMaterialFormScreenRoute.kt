/*
 * Property-free serializable singleton; equality and toString come from data object.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object WorkerSuppliesMaterialFormScreenRoute
