/*
 * Services screen state: loading flag, user and selected unit, defaulting to false or null.
 */
package com.beltetro.features.services.presentation

import com.beltetro.shared.models.PropertyUnit
import com.beltetro.shared.models.User

data class ServicesState(
    val isLoading: Boolean = false,
    val user: User? = null,
    val activeUnit: PropertyUnit? = null
)
