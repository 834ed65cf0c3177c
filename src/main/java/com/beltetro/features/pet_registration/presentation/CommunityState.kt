/*
 * Immutable UI snapshot holding a loading flag, a title, a URL and its loaded flag.
 */
package com.beltetro.features.pet_registration.presentation

data class CommunityState(
    val isLoading: Boolean = false,
    val serviceTitle: String = "",
    val url: String = "",
    val isUrlLoad: Boolean = false
)
