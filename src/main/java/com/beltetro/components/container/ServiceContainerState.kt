/*
 * An immutable screen snapshot whose user stays null until one is supplied.
 */
package com.beltetro.components.container

import com.beltetro.shared.models.User

data class ServiceContainerState(
    val user: User? = null,
)
