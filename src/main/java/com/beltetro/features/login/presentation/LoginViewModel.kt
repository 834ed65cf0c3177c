package com.beltetro.features.login.presentation

import androidx.lifecycle.viewModelScope
import com.beltetro.features.login.data.dto.UserDto
import com.beltetro.features.login.data.mapper.mapToDomainModel
import com.beltetro.features.login.domain.model.CredentialRequest
import com.beltetro.features.login.domain.use_case.AuthenticateUserUseCase
import com.beltetro.features.oauth.data.mapper.mapToDomainModel
import com.beltetro.features.oauth.domain.use_case.GenerateTokenUseCase
import com.beltetro.shared.base.BaseUIEvent
import com.beltetro.shared.base.BaseViewModel
import com.beltetro.shared.interfaces.AuthDataStore
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.NetworkHelper
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.models.ValidationResult
import com.beltetro.shared.use_case.LoginPasswordValidationUseCase
import com.beltetro.shared.use_case.LoginUsernameValidationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.Response

/**
 * Validates login input, runs the two-step token and authenticate flow, and exposes the screen
 * state plus one-off events.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val generateTokenUseCase: GenerateTokenUseCase,
    internal val authenticateUserUseCase: AuthenticateUserUseCase,
    private val networkHelper: NetworkHelper,
    internal val authDataStoreHelper: AuthDataStore,
    internal val userDataStoreHelper: UserDataStore,
    internal val encryptionHelper: EncryptionHelper,
    private val usernameValidationUseCase: LoginUsernameValidationUseCase,
    private val passwordValidationUseCase: LoginPasswordValidationUseCase
) : BaseViewModel() {

    /**
     * These stay null until the matching field has been edited, which keeps submit disabled until
     * both fields have passed validation.
     */
    private var emailResult: ValidationResult? = null
    private var passwordResult: ValidationResult? = null

    internal val _state: MutableStateFlow<LoginState> = MutableStateFlow(LoginState())
    val state: StateFlow<LoginState> = _state.asStateFlow()

    /**
     * The buffered channel holds one-off events until a collector receives them, and each event is
     * delivered only once.
     */
    internal val _uiEvent: Channel<LoginEvent> = Channel(Channel.BUFFERED)
    val uiEvent: Flow<LoginEvent> = _uiEvent.receiveAsFlow()

    init {
        // Track the connectivity state and cancel the running request when the connection is lost
        viewModelScope.launch {
            // collectLatest keeps the cached flag current. Losing the connection cancels the login
            // job in progress, and its flow stops without reaching the catch block.
            networkHelper.isInternetAvailable().collectLatest { isAvailable ->
                isInternetAvailable.value = isAvailable
                if (!isAvailable) {
                    currentJob?.cancel()
                    _state.update { it.copy(isLoading = false) }
                    _eventChannel.trySend(BaseUIEvent.Error("No internet connection"))
                }
            }
        }
    }

    /**
     * @param username The username entered by the user.
     * @param password The password entered by the user.
     * @param deviceId The id of the device the user logs in from.
     *
     * This method is responsible for authenticating the user by generating a token and validating user credentials
     * together with the device id.
     * If the authentication fails, it displays an error message. The progress indicator is shown during the network request.
     */
    private fun authenticateUser(username: String, password: String, deviceId: String) {
        // This reads the last cached connectivity value rather than checking the network again.
        if (isInternetAvailable.value) {
            currentJob = viewModelScope.launch {
                //Clearing all the data saved in the AuthDataStore before fetching the access token from the server
                authDataStoreHelper.clearAuthDataStore()
                //Encrypting the username and password before passing it to data source to call the REST API
                val encryptedUsername = encryptionHelper.encrypt(username.lowercase())
                val encryptedPassword = encryptionHelper.encrypt(password)
                val credentialRequest = CredentialRequest(
                    username = encryptedUsername,
                    password = encryptedPassword
                )
                // The upstream emits either a retrofit Response from the authenticate call or a
                // nullable String taken from the token error body, so the collector below has to
                // branch on the runtime type.
                generateTokenUseCase.execute(credentialRequest).flatMapLatest { response ->
                    //If the response body is null then pass the error description on to the collector
                    // (an OAuth error's error_description, or the error_message of an ErrorResponse
                    // such as the one AuthInterceptor builds when the server cannot be reached)
                    val domainResponse = response.body()?.mapToDomainModel()
                        ?: return@flatMapLatest flowOf(
                            response.errorBody()?.let { errorBody ->
                                Json.decodeFromString<JsonElement>(
                                    errorBody.string()
                                ).jsonObject.let { error -> error["error_description"] ?: error["error_message"] }
                                    ?.jsonPrimitive?.content
                            }
                        )
                    //If the response has body then store the access tokens into the DataStore
                    authDataStoreHelper.saveAccessToken(domainResponse.accessToken)
                    // Both tokens are stored before the authenticate request is built, so that
                    // request runs only after a token call that returned a body.
                    authDataStoreHelper.saveRefreshToken(domainResponse.refreshToken)
                    //Encrypting the username and password before passing it to data source to call the REST API
                    val encryptedUsername = encryptionHelper.encrypt(username.lowercase())
                    // The username is lowercased in both requests, so login is case-insensitive
                    // for the username but not for the password.
                    val encryptedPassword = encryptionHelper.encrypt(password)
                    val authenticateUserRequest = CredentialRequest(
                        username = encryptedUsername,
                        password = encryptedPassword,
                        deviceToken = deviceId
                    )
                    //We will trigger the user authentication call only after the access token is saved in the DataStore.
                    authenticateUserUseCase.execute(authenticateUserRequest)
                }.flowOn(Dispatchers.IO).onStart {
                    // Showing progress and clearing field errors happens once per login attempt,
                    // before the token request starts.
                    _state.update {
                        it.copy(isLoading = true, emailError = null, passwordError = null)
                    }
                }.catch { exception ->
                    _state.update {
                        it.copy(isLoading = false, emailError = null, passwordError = null)
                    }
                    // trySend never suspends; the buffered channel keeps the event until the
                    // screen collects it.
                    _uiEvent.trySend(
                        LoginEvent.ShowErrorSnackBar(
                            exception.localizedMessage ?: "An unexpected error occurred!"
                        )
                    )
                }.collectLatest {
                    // Check if the result was successful by inspecting the response body
                    // If the instance of it is Response<UserDto>, the generate token api call was successful
                    // If it is an instance of String, then there was some issue with the generate token call
                    if (it is Response<*>) {
                        // Only an exact 200 counts as success. Any other 2xx code goes to the
                        // error branch and clears the stored tokens.
                        if (it.isSuccessful && it.code() == 200) {
                            val responseBody = it.body() as UserDto

                            // Returns domain model mapped from the DTO class
                            val userDetails = responseBody.mapToDomainModel()
                            // If the userData contains the User's unit details then pick the corresponding
                            // unit matching the building and unit name and store it in the local
                            // DataStore
                            _state.update {
                                it.copy(
                                    isLoading = false,
                                    emailError = null,
                                    passwordError = null
                                )
                            }
                            // singleOrNull yields null when no unit matches or when more than one
                            // does, and both cases store an empty unit. The building and unit on
                            // the user are decrypted before comparing, so the property units hold
                            // plain values.
                            val unit = userDetails.propertyUnits.singleOrNull { unit ->
                                unit.building == userDetails.building?.let { encryptionHelper.decrypt(it) } &&
                                    unit.unitName == userDetails.unit?.let { encryptionHelper.decrypt(it) }
                            }?.let { piecedUnit ->
                                piecedUnit.unit
                            } ?: ""
                            // A blocked user is stored as not logged in and with an empty password.
                            // Otherwise the password is saved encrypted.
                            userDataStoreHelper.saveUserDetails(
                                user = userDetails.copy(
                                    unit = unit,
                                    isUserLoggedIn = !userDetails.isBlocked,
                                    password = if (!userDetails.isBlocked) encryptionHelper.encrypt(
                                        password
                                    ) else ""
                                )
                            )
                            // A blocked user goes to Unblock PIN (the screen follows
                            // state.isBlocked), so Home is opened only for an unblocked user.
                            // isBlocked is set once the user is saved: Unblock PIN reads its
                            // e-mail from the stored user.
                            _state.update { it.copy(isBlocked = userDetails.isBlocked) }
                            if (!userDetails.isBlocked) _uiEvent.trySend(LoginEvent.Success)

                        } else {
                            //clearing the access token stored in the DataStore if the API call to get the user's details fails
                            authDataStoreHelper.clearAuthDataStore()
                            // Handle the error here
                            val errorBody = it.errorBody()
                            // A 404 body carries its text under "error" and other codes under
                            // "error_message". If the key is absent or the body cannot be read,
                            // the fallback message is used.
                            when (it.code()) {
                                404 -> {
                                    val errorMessage = errorBody?.let { body ->
                                        runCatching { Json.decodeFromString<JsonElement>(
                                            body.string()
                                        ).jsonObject["error"]?.jsonPrimitive?.content }.getOrNull()
                                    }
                                    _state.update { loginState ->
                                        loginState.copy(
                                            isLoading = false,
                                            emailError = null,
                                            passwordError = null
                                        )
                                    }
                                    _uiEvent.trySend(
                                        LoginEvent.ShowErrorSnackBar(
                                            errorMessage ?: "An unexpected error occurred!"
                                        )
                                    )
                                }

                                else -> {
                                    val errorMessage = errorBody?.let { body ->
                                        runCatching { Json.decodeFromString<JsonElement>(
                                            body.string()
                                        ).jsonObject["error_message"]?.jsonPrimitive?.content }.getOrNull()
                                    }
                                    _state.update { loginState ->
                                        loginState.copy(
                                            isLoading = false,
                                            emailError = null,
                                            passwordError = null
                                        )
                                    }
                                    // This is an exact text match against the server message. Any
                                    // change in wording on the server falls through to the
                                    // snackbar.
                                    if (errorMessage == "Update Required. Download the latest version of app to continue.") {
                                        _uiEvent.trySend(LoginEvent.ShowForceUpdateDialog)
                                    } else {
                                        _uiEvent.trySend(
                                            LoginEvent.ShowErrorSnackBar(
                                                errorMessage ?: "An unexpected error occurred!"
                                            )
                                        )
                                    }
                                }

                            }
                        }
                    } else {
                        // The String here is null when the token call failed without an error
                        // body. In that case no dialog or snackbar is shown, only the loading flag
                        // is cleared.
                        _state.update {
                            it.copy(isLoading = false, emailError = null, passwordError = null)
                        }
                        //If the value of the generateTokenUseCase is String then get the exception message and pass it to the snackbar
                        when (val exception = it as String?) {
                            "Bad credentials", "APPE0155" ->
                                _state.update { loginState ->
                                    loginState.copy(
                                        badCredentialDialogState = loginState.badCredentialDialogState.copy(
                                            isShowing = true,
                                            errorTitle = "Login Error",
                                            errorDescription = "The login details you entered is incorrect. Please try again."
                                        )
                                    )
                                }

                            "APPE0156" ->
                                _state.update { loginState ->
                                    loginState.copy(
                                        badCredentialDialogState = loginState.badCredentialDialogState.copy(
                                            isShowing = true,
                                            errorTitle = "Username Login Required",
                                            errorDescription = "Access your account with the username set up instead of your email address."
                                        )
                                    )
                                }

                            else -> exception?.let { message -> _uiEvent.trySend(LoginEvent.ShowErrorSnackBar(message)) }
                        }
                    }
                }
            }
        } else _uiEvent.trySend(LoginEvent.ShowErrorSnackBar("No internet connection"))
    }

    fun onAction(action: LoginAction) {
        when (action) {
            is LoginAction.EmailChanged -> {
                // The email is lowercased and trimmed only for validation. The login request uses
                // action.username as passed.
                val username = action.email.lowercase()
                val result = usernameValidationUseCase.execute(username.trim())
                emailResult = result
                // A null result leaves the visible error unchanged, but emailResult is still set
                // to null, so the form counts as invalid.
                if (result != null) {
                    _state.update {
                        it.copy(emailError = if (!result.successful) result.errorMessage else null)
                    }
                }
            }

            is LoginAction.PasswordChanged -> {
                val result = passwordValidationUseCase.execute(action.password.trim())
                passwordResult = result
                if (result != null) {
                    _state.update {
                        it.copy(passwordError = if (!result.successful) result.errorMessage else null)
                    }
                }
            }

            is LoginAction.AuthenticateUser -> {
                // Empty input is ignored without any message. The validation results are not
                // checked here, only emptiness.
                if (action.username.isNotEmpty() && action.password.isNotEmpty())
                    authenticateUser(
                        username = action.username,
                        password = action.password,
                        deviceId = action.deviceId
                    )
            }

            is LoginAction.DismissBadCredentialDialog -> _state.update { loginState ->
                loginState.copy(badCredentialDialogState = BadCredentialDialogState())
            }

            else -> Unit
        }
        // This runs after every action, including dismissing the dialog, so isUserCanLogin always
        // reflects the latest results for both fields.
        val isFormValid = listOf(emailResult, passwordResult).all { validationResult ->
            validationResult?.successful == true
        }
        _state.update { it.copy(isUserCanLogin = isFormValid) }
    }
}
