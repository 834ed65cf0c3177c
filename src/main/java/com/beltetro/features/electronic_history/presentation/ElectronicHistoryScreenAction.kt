/*
 * User intents for the history screen: reload acquired property, or filter by text.
 */
package com.beltetro.features.electronic_history.presentation

sealed interface ElectronicHistoryScreenAction {
    data object OnGetUserAcquiredProperty: ElectronicHistoryScreenAction
    data class OnFilterList(val filter: String): ElectronicHistoryScreenAction
}
