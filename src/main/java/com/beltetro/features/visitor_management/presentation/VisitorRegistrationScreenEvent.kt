/*
 * The sealed set of screen events: a Success object, or an error snackbar whose message may be
 * null.
 */
package com.beltetro.features.visitor_management.presentation

sealed interface VisitorRegistrationScreenEvent {
    data object Success : VisitorRegistrationScreenEvent
    data class ShowErrorSnackBar(val message: String?) : VisitorRegistrationScreenEvent
}
