/*
 * Describes one unit linked to the user's profile, with lease dates, resident and user types, form
 * progress and a QR image; every field is nullable, so readers must handle absent values.
 */
package com.beltetro.features.profile.domain.model

import android.graphics.Bitmap

import com.beltetro.features.home.domain.model.CResResponse
import com.beltetro.shared.models.Property

data class ProfileUnit(
    val id: Int?,
    val property: Property?,
    val building: String?,
    val unit: String?,
    val unitName: String?,
    val isTenant: Boolean?,
    val leasingStartDate: String?,
    val leasingEndDate: String?,
    val residentType: String?,
    val userType: String?,
    val cResFormProgress: CResResponse?,
    val qrCode: Bitmap?
)
