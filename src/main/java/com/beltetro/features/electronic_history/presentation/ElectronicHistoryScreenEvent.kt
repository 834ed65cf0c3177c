/*
 * One-off screen event carrying an error message, which may be null.
 */
package com.beltetro.features.electronic_history.presentation

sealed interface ElectronicHistoryScreenEvent {
    data class ShowErrorMessage(val errorMessage: String?): ElectronicHistoryScreenEvent
}
