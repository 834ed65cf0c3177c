/*
 * Carries the display-ready details of one household member, from contact and unit data to QR
 * details, resident type and status.
 */
package com.beltetro.features.household.presentation.household_details

import com.beltetro.features.household.domain.enum_.HouseholdStatus
import com.beltetro.features.household.domain.model.ResidentType

/**
 * Only the three URL or contract fields may be absent and default to null; all others must be
 * given.
 */
data class HouseholdDetails(
  val id: Int,
  val imageUrl: String? = null,
  val name: String,
  val emailAddress: String,
  val mobileNumber: String,
  val gender: String,
  val birthDate: String,
  val unit: String,
  val building: String,
  val qrDetails: String,
  val propertyHeaderImageUrl: String? = null,
  val leasingContract: String? = null,
  val residentType: ResidentType,
  val status: HouseholdStatus,
)
