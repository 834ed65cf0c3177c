/*
 * Publishes loaded profile units to the view model's UI state together with the stored user's
 * details. The name, building and unit fields are decrypted first, and the decrypted building and
 * unit decide which unit starts out selected.
 */
package com.beltetro.features.profile.presentation

import com.beltetro.features.profile.domain.model.ProfileUnit
import kotlinx.coroutines.flow.update

internal class ProfileUnitsUserEnricher(
    private val viewModel: ProfileViewModel
) {
    suspend operator fun invoke(list: List<ProfileUnit>) {
        // decrypt user details from datastore and update them on profile screen
        val decryptedUserDetails = viewModel.userDataStoreHelper.getUserDetails()?.copy(
            firstName = try {
                // Each field is decrypted in its own try block, so a failure blanks only that
                // field. A null stored value reaches decrypt as the text "null" through toString.
                viewModel.encryptionHelper.decrypt(
                    viewModel.userDataStoreHelper.getUserDetails()?.firstName.toString()
                )
            } catch (e: Exception) {
                ""
            },
            lastName = try {
                viewModel.encryptionHelper.decrypt(
                    viewModel.userDataStoreHelper.getUserDetails()?.lastName.toString()
                )
            } catch (e: Exception) {
                ""
            },
            building = try {
                viewModel.encryptionHelper.decrypt(
                    viewModel.userDataStoreHelper.getUserDetails()?.building.toString()
                )
            } catch (e: Exception) {
                ""
            },
            unit = try {
                viewModel.encryptionHelper.decrypt(
                    viewModel.userDataStoreHelper.getUserDetails()?.unit.toString()
                )
            } catch (e: Exception) {
                ""
            }
        )
        // The selected unit is the single unit whose building and name match the user's. With no
        // match or several matches it falls back to the first unit, and to null for an empty list.
        viewModel._uiState.update {
            it.copy(
                isLoading = false,
                profileUnits = list,
                user = decryptedUserDetails,
                selectedUnit = list.singleOrNull { unit ->
                    decryptedUserDetails?.building == unit.building && decryptedUserDetails?.unit == unit.unitName
                } ?: list.firstOrNull(),
            )
        }
    }
}
