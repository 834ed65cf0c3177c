/*
 * Two timer events, start and cancel, for the emergency presentation layer.
 */
package com.beltetro.features.emergency.presentation

sealed class EmergencyAction {
    data object OnInitTimer : EmergencyAction()
    data object OnCancelTimer : EmergencyAction()
}
