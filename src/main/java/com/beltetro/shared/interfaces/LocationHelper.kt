package com.beltetro.shared.interfaces

import android.location.Location
import androidx.activity.result.IntentSenderRequest

interface LocationHelper {

    /**
     * Calls onGpsIsOn when location settings already allow high accuracy, otherwise hands the
     * resolution request to onGpsEnableRequired.
     */
    fun checkGpsSetting(
        onGpsEnableRequired: (IntentSenderRequest) -> Unit,
        onGpsIsOn: () -> Unit
    )

    suspend fun getCurrentLocation(): Location?
}
