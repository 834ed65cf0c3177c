/*
 * Groups a visitor's name, contact, image references and property location with their Visit
 * records and an optional QR code bitmap; gender and type may be null.
 */
package com.beltetro.features.visitor_management.domain.model

import android.graphics.Bitmap

data class VisitInformation(
    val id: Int,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val gender: String?,
    val mobileNumber: String,
    val imageUrl: String,
    val imageUrlId: String,
    val property: String,
    val building: String,
    val unit: String,
    val unitCode: String,
    val type: String?,
    val status: Int,
    val visit: List<Visit>,
    val qrCode: Bitmap?
)
