/*
 * One-off outcomes of the details screen: a bare success, or an error carrying text to show.
 */
package com.beltetro.features.announcement.presentation

import com.beltetro.core.ui.UiText

sealed interface AnnouncementDetailsEvent {
    data object Success : AnnouncementDetailsEvent
    data class Error(val error: UiText) : AnnouncementDetailsEvent
}
