/*
 * One-off profile screen outcomes; every payload is nullable, so receivers must handle a missing
 * message or URL.
 */
package com.beltetro.features.profile.presentation

sealed interface ProfileScreenEvent {
    data class ShowErrorMessage(val errorMessage: String?) : ProfileScreenEvent
    data class ShowSuccessMessage(val successMessage: String?) : ProfileScreenEvent
    data class FetchFormSuccess(val url: String?) : ProfileScreenEvent
}
