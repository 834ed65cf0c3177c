/*
 * Argument-free serializable route, declared as a data object so only one instance exists.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object MergeAccountScreenRootRoute
