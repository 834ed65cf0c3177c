/*
 * Serializable data class holding one Int id; equality and hashing compare that id.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data class TestDeepLinkScreenRoute(val id: Int)
