/*
 * Drives a multi-step resident sign-up flow. It keeps the whole form in one StateFlow, reacts to
 * UI input through onAction, and reports failures as one-off events over a channel. On creation it
 * clears stored auth data, requests an access token, saves it and then loads resident types;
 * choosing a property starts a building lookup. Steps advance by screen index, and user details
 * are validated (and email and username checked with the server) before the PIN steps.
 * Registration sends the collected fields, then uses the saved token to fetch a community
 * residence form URL, clears auth data and marks the flow as successful.
 */
package com.beltetro.features.registration.presentation

import androidx.lifecycle.viewModelScope
import com.beltetro.core.ui.UiText
import com.beltetro.core.ui.asUiText
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.building.domain.repository.BuildingRepository
import com.beltetro.features.cres.domain.model.CommunityResidenceDetails
import com.beltetro.features.cres.domain.repository.CommunityResidenceRepository
import com.beltetro.features.oauth.domain.repository.OAuthRepository
import com.beltetro.features.property.domain.repository.PropertyRepository
import com.beltetro.features.registration.data.dto.CheckExistingEmailAndUsernameRequestDTO
import com.beltetro.features.registration.domain.model.RegistrationDetails
import com.beltetro.features.registration.domain.repository.RegistrationRepository
import com.beltetro.features.registration.domain.validator.UserDetailsDataValidator
import com.beltetro.features.resident.domain.repository.ResidentRepository
import com.beltetro.shared.base.BaseViewModel
import com.beltetro.shared.interfaces.AuthDataStore
import com.beltetro.shared.interfaces.SessionHelper
import com.beltetro.shared.models.Item
import com.beltetro.shared.validator.asErrorUiText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt-injected view model. Each repository call runs in viewModelScope on Dispatchers.IO, and
 * each result either updates _state or sends a RegistrationEvent.Error.
 */
@HiltViewModel
class RegistrationViewModel @Inject constructor(
    private val sessionHelper: SessionHelper,
    private val oAuthRepository: OAuthRepository,
    private val registrationRepository: RegistrationRepository,
    private val propertyRepository: PropertyRepository,
    private val residentRepository: ResidentRepository,
    private val buildingRepository: BuildingRepository,
    private val communityResidenceRepository: CommunityResidenceRepository,
    private val userDetailsDataValidator: UserDetailsDataValidator,
    private val authDataStore: AuthDataStore,
) : BaseViewModel() {

    /**
     * Single source of truth for the form. Every change goes through update, which applies its
     * copy atomically, so writes from IO coroutines and from onAction on the main thread don't
     * overwrite one another.
     */
    private val _state = MutableStateFlow(RegistrationState())
    val registrationState: StateFlow<RegistrationState> = _state.asStateFlow()

    /**
     * Unbuffered rendezvous channel for one-off errors. send suspends until a collector takes the
     * event, and receiveAsFlow hands each event to just one collector, so an error is consumed
     * once and is not kept around the way state is.
     */
    private val _event = Channel<RegistrationEvent>()
    val registrationEvent: Flow<RegistrationEvent> = _event.receiveAsFlow()


    /**
     * Entry point for all UI input; it returns at once because every network step launches its own
     * coroutine. Most branches only write a new value into state, and validation happens later,
     * when leaving the user details step.
     */
    fun onAction(action: RegistrationAction) {
        when (action) {
            is RegistrationAction.OnChangeResidentTypeCode -> {
                // Field changes replace only value. Any hasError or errorMessage from the last
                // validation stays on the field until isValidUserDetails runs again.
                _state.update {
                    it.copy(
                        residentTypeState = it.residentTypeState.copy(
                            residentTypeCode = it.residentTypeState.residentTypeCode.copy(value = action.value)
                        )
                    )
                }
            }

            is RegistrationAction.OnChangePropertyCode -> {
                _state.update {
                    it.copy(
                        propertyDetailsState = it.propertyDetailsState.copy(
                            propertyCode = it.propertyDetailsState.propertyCode.copy(
                                value = action.value
                            ),
                            buildingCode = it.propertyDetailsState.buildingCode.copy(value = null)
                        )
                    )
                }
                // Each property change starts a new building request, which replaces buildingList
                // when it succeeds. The selected buildingCode is cleared so one must be chosen again.
                handleRequestBuildings(action.value)
            }

            is RegistrationAction.OnChangeBuildingCode -> {
                _state.update {
                    it.copy(
                        propertyDetailsState = it.propertyDetailsState.copy(
                            buildingCode = it.propertyDetailsState.buildingCode.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }

            is RegistrationAction.OnChangeUnitCode -> {
                _state.update {
                    it.copy(
                        propertyDetailsState = it.propertyDetailsState.copy(
                            unitCode = it.propertyDetailsState.unitCode.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }

            is RegistrationAction.OnChangeFirstName -> {
                _state.update {
                    it.copy(
                        userDetailsState = it.userDetailsState.copy(
                            firstName = it.userDetailsState.firstName.copy(value = action.value)
                        )
                    )
                }
            }

            is RegistrationAction.OnChangeMiddleName -> {
                _state.update {
                    it.copy(
                        userDetailsState = it.userDetailsState.copy(
                            middleName = it.userDetailsState.middleName.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }

            is RegistrationAction.OnChangeLastName -> {
                _state.update {
                    it.copy(
                        userDetailsState = it.userDetailsState.copy(
                            lastName = it.userDetailsState.lastName.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }

            is RegistrationAction.OnChangeUserName -> {
                // The username is lowercased and then trimmed, so "  Alice " is stored as "alice".
                // It is passed as the first parameter of copy, while the email below is normalized
                // the same way through the named value parameter.
                _state.update {
                    it.copy(
                        userDetailsState = it.userDetailsState.copy(
                            username = it.userDetailsState.username.copy(
                                action.value.lowercase().trim()
                            )
                        )
                    )
                }
            }

            is RegistrationAction.OnChangeEmailAddress -> {
                _state.update {
                    it.copy(
                        userDetailsState = it.userDetailsState.copy(
                            emailAddress = it.userDetailsState.emailAddress.copy(
                                value = action.value.lowercase().trim()
                            )
                        )
                    )
                }
            }

            is RegistrationAction.OnChangeMobileNumber -> {
                _state.update {
                    it.copy(
                        userDetailsState = it.userDetailsState.copy(
                            mobileNumber = it.userDetailsState.mobileNumber.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }

            is RegistrationAction.OnChangePassword -> {
                _state.update {
                    it.copy(
                        userDetailsState = it.userDetailsState.copy(
                            password = it.userDetailsState.password.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }

            is RegistrationAction.OnChangeConfirmPassword -> {
                _state.update {
                    it.copy(
                        userDetailsState = it.userDetailsState.copy(
                            confirmPassword = it.userDetailsState.confirmPassword.copy(value = action.value)
                        )
                    )
                }
            }

            is RegistrationAction.OnChangePolicyAgreement -> {
                // The agreement is a plain flag set directly, not a field object with value and
                // error like the other inputs.
                _state.update {
                    it.copy(
                        userDetailsState = it.userDetailsState.copy(
                            policyAgreement = action.value
                        )
                    )
                }
            }

            is RegistrationAction.MoveToNextStep -> handleMoveToNextStep()
            is RegistrationAction.OnRequestProperties -> handleRequestProperties()
            is RegistrationAction.OnPinChange -> {
                _state.update {
                    it.copy(
                        pinState = it.pinState.copy(
                            pinCode = it.pinState.pinCode.copy(value = action.value)
                        )
                    )
                }
            }

            is RegistrationAction.OnConfirmPinChange -> {
                _state.update {
                    it.copy(
                        confirmPinState = it.confirmPinState.copy(
                            confirmPinCode = it.confirmPinState.confirmPinCode.copy(value = action.value)
                        )
                    )
                }
            }

            is RegistrationAction.OnSkipPin -> {
                // Clearing the PIN makes registration send a null pinCode. Registration starts
                // right away from whatever screen is showing, without passing through the confirm
                // step.
                _state.update {
                    it.copy(
                        pinState = it.pinState.copy(pinCode = it.pinState.pinCode.copy(value = null))
                    )
                }
                handleRegisterUser()
            }

            is RegistrationAction.OnConfirmPin -> {
                // Runs in a coroutine because send suspends. The nullable values are compared
                // directly: "1234" against "1243" sends the error event, and two null values count
                // as a match and register.
                viewModelScope.launch {
                    val isPinMatch =
                        _state.value.pinState.pinCode.value == _state.value.confirmPinState.confirmPinCode.value
                    if (isPinMatch) {
                        handleRegisterUser()
                    } else {
                        _event.send(RegistrationEvent.Error(UiText.DynamicString("Pin does not match!")))
                    }
                }
            }

            is RegistrationAction.MoveToPreviousStep -> handleMoveToPreviousStep()
            is RegistrationAction.OnSetUserType -> _state.update { it.copy(userType = action.value) }
            is RegistrationAction.OnCheckExistingEmailAndUsername -> handleCheckExistingEmailAndUsername()
        }
    }


    /**
     * Asks the server whether the email or username is already in use before the flow leaves user
     * details. Both values are read with !!, so they must be set before this action is sent.
     * Success leads into handleMoveToNextStep, which validates the fields again.
     */
    private fun handleCheckExistingEmailAndUsername() {
        viewModelScope.launch(Dispatchers.IO) {
            // isLoading is set here and cleared in both result branches before anything else
            // happens.
            _state.update { it.copy(isLoading = true) }
            val request = CheckExistingEmailAndUsernameRequestDTO(
                email = _state.value.userDetailsState.emailAddress.value!!,
                username = _state.value.userDetailsState.username.value!!
            )
            when (val registerUserResult =
                registrationRepository.checkExistingEmailAndUsername(request)) {
                is Result.Error -> {
                    // Picks the message to show. An INTERNAL_SERVER_ERROR that carries a non-empty
                    // server message shows that text as it is. Any other error, or a server error
                    // with a null or empty message, uses the mapped text from asUiText.
                    val error = registerUserResult.error as DataError.Network
                    val errorMessage = registerUserResult.message
                    _state.update { it.copy(isLoading = false) }
                    _event.send(
                        RegistrationEvent.Error(
                            error =
                            if (error == DataError.Network.INTERNAL_SERVER_ERROR && !errorMessage.isNullOrEmpty()) {
                                UiText.DynamicString(errorMessage)
                            } else {
                                error.asUiText()
                            }
                        )
                    )
                }

                is Result.Success -> {
                    registerUserResult.data
                    _state.update { it.copy(isLoading = false) }
                    // Called from the IO coroutine. The step only advances if activeScreen is
                    // still the user details index and isValidUserDetails passes on the current
                    // values.
                    handleMoveToNextStep()
                }
            }
        }
    }

    /**
     * Forward moves are keyed on the current index: resident type to property details, property
     * details to user details, user details to PIN setup, PIN setup to confirm PIN. Leaving user
     * details needs isValidUserDetails to return true, otherwise the screen stays. At
     * CONFIRM_PIN_SETUP or any other index no branch matches and nothing changes.
     */
    private fun handleMoveToNextStep() {
        when (_state.value.activeScreen) {
            RegistrationSteps.RESIDENT_TYPE.ordinal -> _state.update {
                it.copy(
                    activeScreen = RegistrationSteps.PROPERTY_DETAILS.ordinal
                )
            }

            RegistrationSteps.PROPERTY_DETAILS.ordinal -> _state.update {
                it.copy(
                    activeScreen = RegistrationSteps.USER_DETAILS.ordinal
                )
            }

            // isValidUserDetails also writes per-field errors into state, so a failed attempt
            // shows messages under the fields as well as blocking the move.
            RegistrationSteps.USER_DETAILS.ordinal -> {
                val isValid = isValidUserDetails()
                if (isValid) {
                    _state.update {
                        it.copy(
                            activeScreen = RegistrationSteps.PIN_SETUP.ordinal
                        )
                    }
                }
            }

            RegistrationSteps.PIN_SETUP.ordinal -> _state.update {
                it.copy(
                    activeScreen = RegistrationSteps.CONFIRM_PIN_SETUP.ordinal
                )
            }
        }
    }

    /**
     * Steps back one index with a floor at zero: 3 becomes 2, and 0 stays 0. No validation runs
     * going backwards, and entered values are kept.
     */
    private fun handleMoveToPreviousStep() {
        if (_state.value.activeScreen > 0) {
            _state.update {
                it.copy(
                    activeScreen = _state.value.activeScreen - 1
                )
            }
        }
    }

    /**
     * Every field read with !! (resident type, property, building, unit, first and last name,
     * username, email, mobile number, password) must be non-null in state before this runs. Middle
     * name and PIN may be null.
     */
    private fun handleRegisterUser() {
        viewModelScope.launch(Dispatchers.IO) {
            _state.update { it.copy(isLoading = true) }
            val registrationDetails = RegistrationDetails(
                residentTypeCode = _state.value.residentTypeState.residentTypeCode.value!!,
                propertyCode = _state.value.propertyDetailsState.propertyCode.value!!,
                buildingCode = _state.value.propertyDetailsState.buildingCode.value!!,
                unitCode = _state.value.propertyDetailsState.unitCode.value!!,
                firstName = _state.value.userDetailsState.firstName.value!!,
                middleName = _state.value.userDetailsState.middleName.value,
                lastName = _state.value.userDetailsState.lastName.value!!,
                username = _state.value.userDetailsState.username.value!!,
                emailAddress = _state.value.userDetailsState.emailAddress.value!!,
                mobileNumber = _state.value.userDetailsState.mobileNumber.value!!,
                password = _state.value.userDetailsState.password.value!!,
                pinCode = _state.value.pinState.pinCode.value,
                userType = _state.value.userType
            )

            // Registration and the form URL request are chained. The second call is made only when
            // registration succeeds, and a failure at either stage clears isLoading and sends one
            // error event.
            when (val registerUserResult = registrationRepository.registerUser(registrationDetails)) {
                is Result.Error -> {
                    val error = registerUserResult.error as DataError.Network
                    val errorMessage = registerUserResult.message
                    _state.update { it.copy(isLoading = false) }
                    _event.send(RegistrationEvent.Error(error.asUiText()))
                }

                is Result.Success -> {
                    // The token saved at startup is read here, before handleResetAuth clears the
                    // store, so the form URL request still carries it. A missing token becomes an
                    // empty string.
                    val token = authDataStore.getAccessToken().orEmpty()
                    // Fields are read again from state, not from registrationDetails, so they
                    // match what was registered unless state changed while the call was in flight.
                    val details = CommunityResidenceDetails(
                        buildingCode = _state.value.propertyDetailsState.buildingCode.value!!,
                        emailAddress = _state.value.userDetailsState.emailAddress.value!!,
                        propertyCode = _state.value.propertyDetailsState.propertyCode.value!!,
                        residentTypeCode = _state.value.residentTypeState.residentTypeCode.value!!,
                        unitCode = _state.value.propertyDetailsState.unitCode.value!!,
                        userType = _state.value.userType
                    )

                    when (val communityResidenceFormUrlResult = communityResidenceRepository.getCommunityResidenceFormUrl(
                        token,
                        details
                    ))
                    {
                        is Result.Error -> {
                            val error = communityResidenceFormUrlResult.error as DataError.Network
                            val errorMessage = communityResidenceFormUrlResult.message
                            _state.update { it.copy(isLoading = false) }
                            _event.send(RegistrationEvent.Error(error.asUiText()))
                        }

                        is Result.Success -> {
                            val r = communityResidenceFormUrlResult.data
                            // handleResetAuth launches its own coroutine, so clearing the auth
                            // store runs alongside the state update below instead of finishing
                            // before it.
                            handleResetAuth()
                            // The form URL is taken from the "url" entry of the returned data.
                            // activeScreen moves to the index right after CONFIRM_PIN_SETUP, which
                            // handleMoveToNextStep has no branch for, so forward actions do
                            // nothing from there.
                            _state.update {
                                it.copy(
                                    isLoading = false,
                                    isSuccess = true,
                                    communityResidenceFormUrl = r["url"],
                                    activeScreen = RegistrationSteps.CONFIRM_PIN_SETUP.ordinal + 1
                                )
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Loads the buildings of one property with no loading flag. On success each building is mapped
     * to an Item with its code, id and name. On error an event is sent and the current list is
     * left as it is, even if the property has changed since the request started.
     */
    private fun handleRequestBuildings(propertyCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val buildingsResult = buildingRepository.getBuildings(propertyCode = propertyCode)) {
                is Result.Error -> {
                    val error = buildingsResult.error as DataError.Network
                    val message = buildingsResult.message
                    _event.send(RegistrationEvent.Error(error.asUiText()))
                }

                is Result.Success -> {
                    val r = buildingsResult.data
                    // An answer for a property that is no longer selected is dropped.
                    if (_state.value.propertyDetailsState.propertyCode.value != propertyCode) return@launch
                    _state.update {
                        it.copy(
                            propertyDetailsState = it.propertyDetailsState.copy(
                                buildings = r.map { building ->
                                    Item(
                                        code = building.code,
                                        id = building.id,
                                        name = building.name
                                    )
                                }
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Loads resident types and turns residentTypeState.isLoading on and off around the call. It is
     * started from init only after both tokens are saved.
     */
    private fun handleRequestGetResidentTypes() {
        viewModelScope.launch(Dispatchers.IO) {
            _state.update { it.copy(residentTypeState = it.residentTypeState.copy(isLoading = true)) }
            when (val residentTypesResult = residentRepository.getResidentTypes()) {
                is Result.Error -> {
                    val error = residentTypesResult.error as DataError.Network
                    val errorMessage = residentTypesResult.message
                    _state.update { it.copy(residentTypeState = it.residentTypeState.copy(isLoading = false)) }
                    _event.send(RegistrationEvent.Error(error.asUiText()))
                }

                is Result.Success -> {
                    // On success the whole residentTypes list is replaced by Items built from each
                    // type's code, id and name.
                    val r = residentTypesResult.data
                    _state.update {
                        it.copy(
                            residentTypeState = it.residentTypeState.copy(
                                isLoading = false,
                                residentTypes = r.map {
                                    Item(
                                        code = it.code,
                                        id = it.id,
                                        name = it.name
                                    )
                                }
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * Loads properties when OnRequestProperties arrives, using propertyDetailsState.isLoading as
     * its flag. A later success replaces the list, and a failure keeps the previous one.
     */
    private fun handleRequestProperties() {
        viewModelScope.launch(Dispatchers.IO) {
            _state.update { it.copy(propertyDetailsState = it.propertyDetailsState.copy(isLoading = true)) }
            when (val propertyResult = propertyRepository.getProperties()) {
                is Result.Error -> {
                    val error = propertyResult.error as DataError.Network
                    val errorMessage = propertyResult.message
                    _state.update { it.copy(propertyDetailsState = it.propertyDetailsState.copy(isLoading = false)) }
                    _event.send(RegistrationEvent.Error(error.asUiText()))
                }

                is Result.Success -> {
                    val r = propertyResult.data
                    // Missing fields get defaults: a null code or name becomes "", and a null id
                    // becomes 0, so every property still produces an Item.
                    _state.update {
                        it.copy(
                            propertyDetailsState = it.propertyDetailsState.copy(
                                isLoading = false,
                                properties = r.map { property ->
                                    Item(
                                        code = property.code.orEmpty(),
                                        id = property.id?.toInt() ?: 0,
                                        name = property.name.orEmpty()
                                    )
                                }
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs every field validator on the current values, writes hasError and errorMessage for each
     * field into state, and returns the combined result. Null values are validated as empty
     * strings.
     */
    private fun isValidUserDetails(): Boolean {
        val firstNameResult =
            userDetailsDataValidator.validateFirstName(_state.value.userDetailsState.firstName.value.orEmpty())
        val middleNameResult =
            userDetailsDataValidator.validateMiddleName(_state.value.userDetailsState.middleName.value.orEmpty())
        val lastNameResult =
            userDetailsDataValidator.validateLastName(_state.value.userDetailsState.lastName.value.orEmpty())
        val usernameResult =
            userDetailsDataValidator.validateUserName(_state.value.userDetailsState.username.value.orEmpty())
        val emailAddressResult =
            userDetailsDataValidator.validateEmailAddress(_state.value.userDetailsState.emailAddress.value.orEmpty())
        val mobileNumberResult =
            userDetailsDataValidator.validateMobileNumberDataValidator(_state.value.userDetailsState.mobileNumber.value.orEmpty())
        val passwordResult =
            userDetailsDataValidator.validatePassword(_state.value.userDetailsState.password.value.orEmpty())
        // Both passwords are passed together in one map under the keys "password" and
        // "confirmPassword".
        val confirmPasswordResult =
            userDetailsDataValidator.validateConfirmPassword(
                mapOf(
                    Pair(
                        "password",
                        _state.value.userDetailsState.password.value.orEmpty()
                    ),
                    Pair(
                        "confirmPassword",
                        _state.value.userDetailsState.confirmPassword.value.orEmpty()
                    )
                )
            )

        // Middle name, mobile number and password fall back to an empty DynamicString when
        // asErrorUiText gives null. The other fields keep whatever asErrorUiText returns.
        _state.update {
            it.copy(
                userDetailsState = it.userDetailsState.copy(
                    firstName = it.userDetailsState.firstName.copy(
                        hasError = !firstNameResult.isValidField,
                        errorMessage = firstNameResult.asErrorUiText()
                    ),
                    // The middle name is optional, so it is only flagged when something was entered
                    middleName = it.userDetailsState.middleName.copy(
                        hasError = !_state.value.userDetailsState.middleName.value.isNullOrBlank()
                                && !middleNameResult.isValidField,
                        errorMessage = middleNameResult.asErrorUiText() ?: UiText.DynamicString("")
                    ),
                    lastName = it.userDetailsState.lastName.copy(
                        hasError = !lastNameResult.isValidField,
                        errorMessage = lastNameResult.asErrorUiText()
                    ),
                    username = it.userDetailsState.username.copy(
                        hasError = !usernameResult.isValidField,
                        errorMessage = usernameResult.asErrorUiText()
                    ),
                    emailAddress = it.userDetailsState.emailAddress.copy(
                        hasError = !emailAddressResult.isValidField,
                        errorMessage = emailAddressResult.asErrorUiText()
                    ),
                    mobileNumber = it.userDetailsState.mobileNumber.copy(
                        hasError = !mobileNumberResult.isValidField,
                        errorMessage = mobileNumberResult.asErrorUiText() ?: UiText.DynamicString("")
                    ),
                    password = it.userDetailsState.password.copy(
                        hasError = !passwordResult.isValidField,
                        errorMessage = passwordResult.asErrorUiText() ?: UiText.DynamicString("")
                    ),
                    confirmPassword = it.userDetailsState.confirmPassword.copy(
                        hasError = !confirmPasswordResult.isValidField,
                        errorMessage = confirmPasswordResult.asErrorUiText()
                    )
                )
            )
        }

        // The middle name is left out of this base check. The branch below adds it back only when
        // something was entered. For example, a blank middle name with all other fields valid
        // gives true, while a non-blank middle name that the validator rejects gives false.
        val isValid = firstNameResult.isValidField &&
                lastNameResult.isValidField &&
                usernameResult.isValidField &&
                emailAddressResult.isValidField &&
                mobileNumberResult.isValidField &&
                passwordResult.isValidField &&
                confirmPasswordResult.isValidField

        if (!_state.value.userDetailsState.middleName.value.isNullOrBlank()) {
            return isValid && middleNameResult.isValidField
        } else {
            return isValid
        }
    }

    /**
     * Clears auth data in a separate coroutine that the caller does not wait for.
     */
    private fun handleResetAuth() {
        viewModelScope.launch(Dispatchers.IO) {
            authDataStore.clearAuthDataStore()
        }
    }

    /**
     * Runs once when the view model is created. Clearing the store first means tokens from an
     * earlier session are gone before new ones are saved.
     */
    init {
        // Request a token with the app's basic credentials before loading the resident types
        viewModelScope.launch(Dispatchers.IO) {
            authDataStore.clearAuthDataStore()
            when (val result = oAuthRepository.requestToken(mapOf(
                "client_id" to "YOUR_CLIENT_ID",
                "client_secret" to "cmckZMFoIBXnQ9Xce8CllndaqyH2CnOiJ9IlSHLsFfIcHxKhEB==",
                "username" to "YOUR_API_USERNAME",
                "password" to "fo9gPKPPitl+NX8XCACiUN==",
                "grant_type" to "password"
            ))) {
                is Result.Error -> {
                    // If the token request fails, only an error event is sent. Resident types are
                    // not loaded, and nothing here retries the request.
                    val error = result.error as DataError.Network
                    val errorMessage = result.message
                    _event.send(RegistrationEvent.Error(error.asUiText()))
                }

                is Result.Success -> {
                    // The token writes finish here, in order, before the resident types request
                    // starts.
                    authDataStore.saveAccessToken(result.data.accessToken)
                    // The refresh token is saved after the access token, in the same coroutine,
                    // and only then does the resident types request start.
                    authDataStore.saveRefreshToken(result.data.refreshToken)
                    handleRequestGetResidentTypes()
                }
            }
        }
    }

}
