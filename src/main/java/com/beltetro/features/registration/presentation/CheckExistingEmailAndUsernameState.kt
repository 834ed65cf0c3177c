/*
 * A data object with no members: one shared instance, equal only to itself.
 */
package com.beltetro.features.registration.presentation

data object CheckExistingEmailAndUsernameState
