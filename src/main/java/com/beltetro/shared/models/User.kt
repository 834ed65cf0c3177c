/*
 * Holds one user's profile, unit, device and session flags as a serializable record, with three
 * predicates that gate bill payment, merging and services from residentType or mergingStatus.
 * Fields have defaults, so input missing keys still decodes.
 */
package com.beltetro.shared.models

import com.beltetro.shared.enums.MergingStatus
import com.beltetro.shared.enums.ResidentType
import kotlinx.serialization.Serializable

/**
 * mergingStatus stores the enum's Int value, not the enum itself.
 */
@Serializable
data class User (
		val id: Int? = 0,
		val profilePhoto: String? = null,
		val firstName: String? = null,
		val lastName: String? = null,
		val middleName: String? = null,
		val email: String? = null,
		val propertyCode: String? = null,
		val property: String? = null,
		val building: String? = null,
		val unit: String? = null,
		val unitCode: String? = null,
		val residentType: String? = null,
		val userType: String? = null,
		val mobileNumber: String? = null,
		val enabled: Boolean = false,
		val isMergeNotificationOn: Boolean = false,
		val mergingStatus: Int = MergingStatus.PENDING_MERGING.value,
		val isBlocked: Boolean = false,
		val isPinSet: Boolean = false,
		val hasDeactivationRequest: Boolean = false,
		val deviceToken: String? = null,
		val os: String? = null,
		val version: String? = null,
		val propertyUnits: List<PropertyUnit> = listOf(),
		val isUserLoggedIn: Boolean = false,
		val password: String? = null,
		val isBiometricsEnabled: Boolean = false,
		val promotionsDateViewed: String? = null,
    val unreadNotificationsCount: Int = 0
) {
	/**
	 * Deny list: null or any unlisted residentType returns true.
	 */
	fun isBillPaymentEnabled(): Boolean {
		return residentType !=
				"TYPE_OWNER_FRIEND" && residentType !=
				"TYPE_OWNER_RELATIVES"
	}

	/**
	 * Returns true for any status matching neither the ongoing nor the failed value.
	 */
	fun isMergingEnabled(): Boolean {
		return mergingStatus != MergingStatus.ONGOING_MERGING.value && mergingStatus != MergingStatus.FAILED_MERGING.value
	}

	/**
	 * Allow list, unlike isBillPaymentEnabled: null or unlisted types return false. It accepts
	 * four literal strings plus the first element of four ResidentType values.
	 */
	fun isServiceEnabled(): Boolean {
		return residentType == "TYPE_OWNER" || residentType == "TYPE_NON_RESIDENT_OWNER" ||
				residentType == "TYPE_TENANT_DIRECT" || residentType == "TYPE_TENANT_LEASING" ||
				residentType == ResidentType.RESIDENT_OWNER.value.first || residentType == ResidentType.NON_RESIDENT_OWNER.value.first ||
				residentType == ResidentType.TENANT_OWNER_DIRECT.value.first || residentType == ResidentType.TENANT_DMCI_LEASING.value.first
	}
}
