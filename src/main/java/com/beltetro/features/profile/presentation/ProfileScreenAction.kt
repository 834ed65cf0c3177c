/*
 * Lists, as a sealed hierarchy, every intent the profile screen can raise, so a when over it can
 * be exhaustive; intents without arguments are singletons, and the others carry their inputs.
 */
package com.beltetro.features.profile.presentation

import android.net.Uri
import com.beltetro.features.fetch_forms.domain.model.FetchFormsRequest
import com.beltetro.features.profile.domain.model.ProfileUnit

sealed class ProfileScreenAction {
    data object OnCheckUserHasDeactivationRequest : ProfileScreenAction()
    data object OnLogout : ProfileScreenAction()
    data object OnGetProfileUnits : ProfileScreenAction()
    data class OnEnableBiometrics(val enabled: Boolean) : ProfileScreenAction()
    data class OnFetchForms(val request: FetchFormsRequest) : ProfileScreenAction()
    data class OnUploadProfilePhoto(val uri: Uri) : ProfileScreenAction()
    /**
     * Carries the whole current unit list alongside the chosen unit.
     */
    data class OnSwitchUnit(val currentUnits: List<ProfileUnit>, val selectedUnit: ProfileUnit) :
        ProfileScreenAction()
}
