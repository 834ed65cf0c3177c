/*
 * Holds one immutable snapshot of home data (announcements, promotions, active unit, user,
 * visibility flags, loading and error), so updates come from copy() calls that replace single
 * fields while the rest carry over.
 */
package com.beltetro.features.home.presentation

import com.beltetro.features.home.domain.model.Announcement
import com.beltetro.features.home.domain.model.CResResponse
import com.beltetro.features.home.domain.model.Promotion
import com.beltetro.shared.models.PropertyUnit
import com.beltetro.shared.models.User

/**
 * With every default taken, HomeState() is idle, has empty lists, and has null unit, user, data
 * and error.
 */
data class HomeState(
    val isLoading: Boolean = false,
    val announcements: List<Announcement> = emptyList(),
    val activeUnit: PropertyUnit? = null,
    val promotions: List<Promotion> = emptyList(),
    val cResData: CResResponse? = null,
    val user: User? = null,
    val isCResMessageHidden: Boolean = false,
    val isCResButtonHidden: Boolean = false,
    val isMergeNotificationOn: Boolean = false,
    val isSearching: Boolean = false,
    val error: String? = null
)
