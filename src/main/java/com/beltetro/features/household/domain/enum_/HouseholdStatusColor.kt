package com.beltetro.features.household.domain.enum_

import androidx.compose.ui.graphics.Color
import com.beltetro.ui.theme.AppColors

/**
 * Display colour for each [HouseholdStatus], keyed by the same constant names.
 */
enum class HouseholdStatusColor(val color: Color) {
    PENDING_REACTIVATION(AppColors.SunsetOrange),
    PENDING_REMOVAL(AppColors.SunsetOrange),
    PENDING_UPDATE(AppColors.SunsetOrange),
    PENDING(AppColors.SunsetOrange),
    ACTIVE(AppColors.limeGreen),
    INACTIVE(AppColors.ashGray),
    REJECTED(AppColors.darkRed),
    CANCELLED(AppColors.darkRed),
    REMOVED(AppColors.darkRed),
    PERMANENT(AppColors.limeGreen);

    companion object {
        /**
         * The entry whose constant name matches [name] exactly, or null when none does.
         */
        fun fromName(name: String): HouseholdStatusColor? = entries.firstOrNull { it.name == name }
    }
}
