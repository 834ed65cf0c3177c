/*
 * Immutable snapshot of what the profile screen shows; as a data class it changes through copy,
 * not mutation.
 */
package com.beltetro.features.profile.presentation

import com.beltetro.features.profile.domain.model.ProfileUnit
import com.beltetro.shared.models.User

/**
 * Every field has a default, so ProfileScreenState() is a starting state with nothing loaded or
 * selected.
 */
data class ProfileScreenState(
    val isLoading: Boolean = false,
    val profileUnits: List<ProfileUnit> = emptyList(),
    val user: User? = null,
    val selectedUnit: ProfileUnit? = null,
    val formsUrl: String = ""
)
