/*
 * Keeps a single stored User record behind an injected DataStore and exposes it in two ways: as a
 * live stream and as a one-time snapshot. Both writers call updateData with a copy of the current
 * value. Each write is therefore a read-modify-write that DataStore runs one at a time against the
 * latest stored record. clearUser blanks the record but leaves it in place, and saveUserDetails
 * overwrites it from a caller-supplied user.
 */
package com.beltetro.shared.datastores

import androidx.datastore.core.DataStore
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.models.User
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class UserDataStoreImpl @Inject constructor(
    private val dataStore: DataStore<User>
): UserDataStore {

    // Blanks the stored user's fields; the merging status is left as stored.
    override suspend fun clearUser() {
        // copy starts from the current record, so any field not named here keeps its stored value.
        // Readers still get a User object afterwards, never null. After this write, id is 0,
        // middleName is null, propertyUnits is an empty list and every listed flag is false.
        dataStore.updateData { it.copy(
            id = 0,
            profilePhoto = "",
            firstName = "",
            lastName = "",
            middleName = null,
            email = "",
            propertyCode = "",
            property = "",
            building = "",
            unit = "",
            unitCode = "",
            residentType = "",
            userType = "",
            mobileNumber = "",
            enabled = false,
            isMergeNotificationOn = false,
            isBlocked = false,
            isPinSet = false,
            hasDeactivationRequest = false,
            deviceToken = "",
            os = "",
            version = "",
            propertyUnits = listOf(),
            isUserLoggedIn = false,
            password = "",
            isBiometricsEnabled = false,
            promotionsDateViewed = "",
            unreadNotificationsCount = 0
        ) }
    }

    override suspend fun getObservableUserDetails(): Flow<User> {
        // Returns the DataStore stream as is. It emits the stored User and emits again after each
        // updateData, so collectors see the results of clearUser and saveUserDetails.
        return dataStore.data
    }

    override suspend fun getUserDetails(): User {
        // first suspends until one value arrives and then stops collecting. The result is a
        // snapshot that later writes do not change.
        return dataStore.data.first()
    }

    // Copies every field from the given user.
    override suspend fun saveUserDetails(user: User) {
        // If updateData throws, for example on a failed disk write, the exception reaches the
        // caller and the stored record stays as it was.
        dataStore.updateData { it.copy(
            id = user.id,
            profilePhoto = user.profilePhoto,
            firstName = user.firstName,
            lastName = user.lastName,
            middleName = user.middleName,
            email = user.email,
            propertyCode = user.propertyCode,
            property = user.property,
            building = user.building,
            unit = user.unit,
            unitCode = user.unitCode,
            residentType = user.residentType,
            userType = user.userType,
            mobileNumber = user.mobileNumber,
            enabled = user.enabled,
            isMergeNotificationOn = user.isMergeNotificationOn,
            mergingStatus = user.mergingStatus,
            isBlocked = user.isBlocked,
            isPinSet = user.isPinSet,
            hasDeactivationRequest = user.hasDeactivationRequest,
            deviceToken = user.deviceToken,
            os = user.os,
            version = user.version,
            propertyUnits = user.propertyUnits,
            isUserLoggedIn = user.isUserLoggedIn,
            password = user.password,
            isBiometricsEnabled = user.isBiometricsEnabled,
            promotionsDateViewed = user.promotionsDateViewed,
            unreadNotificationsCount = user.unreadNotificationsCount
        ) }
    }
}
