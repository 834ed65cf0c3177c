/*
 * Runs a forgot-password screen. It checks email, password and confirmation input into
 * ForgotPasswordState, and calls the verification-code request, code check and password change use
 * cases. Outcomes reach the UI as BaseUIEvent Success or Error through _eventChannel, which this
 * class uses but does not declare, like isInternetAvailable and currentJob. A code request first
 * fetches an OAuth token and stores the access and refresh tokens, then runs the request use case
 * in the same flow. A collector started in init keeps the connectivity flag current and cancels
 * the pending code request when the connection drops.
 */
package com.beltetro.features.forgot_password.presentation

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.forgot_password.data.dto.VerificationCodeDto
import com.beltetro.features.forgot_password.data.mapper.mapToDomainModel
import com.beltetro.features.forgot_password.domain.model.VerificationCodeRequest
import com.beltetro.features.forgot_password.domain.use_case.ChangePasswordUseCase
import com.beltetro.features.forgot_password.domain.use_case.RequestVerificationCodeUseCase
import com.beltetro.features.forgot_password.domain.use_case.VerifyCodeUseCase
import com.beltetro.features.login.domain.model.CredentialRequest
import com.beltetro.features.oauth.data.mapper.mapToDomainModel
import com.beltetro.features.oauth.domain.use_case.GenerateTokenUseCase
import com.beltetro.shared.base.BaseUIEvent
import com.beltetro.shared.base.BaseViewModel
import com.beltetro.shared.interfaces.AuthDataStore
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.NetworkHelper
import com.beltetro.shared.use_case.EmailValidationUseCase
import com.beltetro.shared.use_case.PasswordValidationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.Response

/**
 * Hilt supplies every constructor argument. Each network action collects a use case flow in
 * viewModelScope, so collection stops when the ViewModel is cleared.
 */
@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val emailValidationUseCase: EmailValidationUseCase,
    private val passwordValidationUseCase: PasswordValidationUseCase,
    private val generateTokenUseCase: GenerateTokenUseCase,
    private val requestVerificationCodeUseCase: RequestVerificationCodeUseCase,
    private val verifyCodeUseCase: VerifyCodeUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val networkHelper: NetworkHelper,
    private val authDataStoreHelper: AuthDataStore,
    private val encryptionHelper: EncryptionHelper
) :
    BaseViewModel() {

    /**
     * All screen state lives in this one value. Every change goes through update with copy, so
     * fields a handler does not name keep their previous values.
     */
    private val _state = MutableStateFlow(ForgotPasswordState())
    val state: StateFlow<ForgotPasswordState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // This collection runs for the whole life of the ViewModel, so the flag tracks each
            // value the helper emits.
            networkHelper.isInternetAvailable().collect { isAvailable ->
                isInternetAvailable.value = isAvailable
                if (!isAvailable) {
                    // Only currentJob is cancelled here, and only requestVerificationCode assigns
                    // it. Jobs started by verifyCode and changePassword keep running while
                    // offline.
                    currentJob?.cancel()
                    _state.update { it.copy(isLoading = false) }
                    // trySend does not suspend and its result is ignored, so an event the channel
                    // cannot take is dropped.
                    _eventChannel.trySend(BaseUIEvent.Error("No internet connection"))
                }
            }
        }
    }

    fun onEvent(event: ForgotPasswordEvent) {
        when (event) {
            is ForgotPasswordEvent.RequestVerificationCode -> {
                // The email is encrypted on the calling thread before any coroutine starts.
                val encryptedEmail = encryptionHelper.encrypt(event.email)
                requestVerificationCode(
                    VerificationCodeRequest(
                        email = encryptedEmail,
                    )
                )
            }

            is ForgotPasswordEvent.VerifyCode -> {
                // Only the email is encrypted; the code is sent as entered.
                val encryptedEmail = encryptionHelper.encrypt(event.email)
                verifyCode(
                    VerificationCodeRequest(
                        email = encryptedEmail,
                        code = event.code
                    )
                )
            }

            is ForgotPasswordEvent.ChangePassword -> {
                // Raw values are passed on here; changePassword encrypts both itself.
                changePassword(event.email, event.password)
            }

            is ForgotPasswordEvent.EmailChanged -> {
                // A valid email sets emailError to null; an invalid one stores the use case's
                // errorMessage.
                val emailResult = emailValidationUseCase.execute(event.email)
                _state.update {
                    it.copy(
                        emailError = emailResult.errorMessage.takeIf { _ -> !emailResult.successful }
                    )
                }
            }

            is ForgotPasswordEvent.PasswordChanged -> {
                // A valid password stores an empty string rather than null, unlike emailError. A
                // check for "no error" must therefore accept both forms.
                val passwordResult = passwordValidationUseCase.execute(event.password)
                _state.update {
                    it.copy(
                        passwordError = if (passwordResult.successful) "" else passwordResult.errorMessage
                    )
                }
            }

            is ForgotPasswordEvent.ConfirmPasswordChanged -> {
                // Only equality is checked. For example, "abc" and "abd" give the mismatch
                // message, while two equal empty strings give "".
                _state.update {
                    it.copy(
                        confirmPasswordError = if (event.password != event.confirmPassword) "Password did not match" else ""
                    )
                }
            }
        }
    }

    private fun requestVerificationCode(requestModel: VerificationCodeRequest) {
        // This reads the flag kept current by the collector in init. It holds whatever value
        // isInternetAvailable starts with until the first emission arrives.
        if (isInternetAvailable.value) {
            // Keeping the job lets the init collector cancel it. A second call overwrites
            // currentJob without cancelling the earlier job.
            currentJob = viewModelScope.launch {
                // The token flow is flattened into one flow that emits either a String? error text
                // or whatever the code request use case emits. The collector below tells these
                // apart by type.
                generateTokenUseCase.execute(
                    params = CredentialRequest(
                        username = "YOUR_CLIENT_ID",
                        password = "YOUR_CLIENT_SECRET"
                    )
                ).flatMapLatest { response ->

                    // Without a token, the error description is emitted instead of the request result
                    response.body()?.mapToDomainModel().also { authModel ->
                        when {
                            authModel == null -> {
                                // An OAuth error's error_description, or the error_message of
                                // an ErrorResponse such as AuthInterceptor's when the server
                                // cannot be reached.
                                val errorDescription = response.errorBody()?.let { errorBody ->
                                    Json.decodeFromString<JsonElement>(errorBody.string())
                                        .jsonObject.let { error -> error["error_description"] ?: error["error_message"] }
                                        ?.jsonPrimitive?.content
                                }
                                // This is null when there is no error body or neither key is
                                // present, and the collector then shows its default message.
                                // Malformed JSON here throws, and the catch below reports it.
                                return@flatMapLatest flowOf(errorDescription)
                            }

                            else -> {
                                // Both tokens are saved before the code request is started.
                                authModel.apply {
                                    authDataStoreHelper.saveAccessToken(this.accessToken)
                                    authDataStoreHelper.saveRefreshToken(this.refreshToken)
                                }
                            }
                        }


                    }
                    // The value from also is discarded. This flow is what the lambda returns when
                    // a token was obtained.
                    requestVerificationCodeUseCase.execute(params = requestModel)
                }
                    .flowOn(Dispatchers.IO)
                    .onStart {
                        // These are positional arguments, so their meaning follows
                        // ForgotPasswordState's property order. The first gets true and the next
                        // five get null, and reordering that class changes what this line sets.
                        _state.update { it.copy(true, null, null, null, null, null) }
                    }
                    .catch { e ->
                        _state.update {
                            // catch only sees exceptions thrown upstream, such as the token call,
                            // the JSON parsing above or the request use case. Exceptions thrown
                            // inside collect below do not reach it.
                            it.copy(
                                isLoading = false,
                                emailError = null,
                                passwordError = null,
                                confirmPasswordError = null,
                                verificationCodeResponse = null
                            )
                        }
                        _eventChannel.trySend(
                            BaseUIEvent.Error(
                                e.localizedMessage ?: "An unexpected error occurred!"
                            )
                        )
                    }.collect { response ->
                        when (response) {
                            is Response<*> -> {
                                // isSuccessful accepts any code from 200 to 299, but the extra
                                // check means only 200 counts. For example, a 204 takes the error
                                // branch.
                                when (response.raw().isSuccessful && response.raw().code == 200) {
                                    true -> {
                                        // The body is cast to VerificationCodeDto and mapped,
                                        // which relies on the request use case returning that body
                                        // type.
                                        _state.update {
                                            it.copy(
                                                isLoading = false,
                                                emailError = null,
                                                passwordError = null,
                                                confirmPasswordError = null,
                                                verificationCodeResponse = (response.body() as VerificationCodeDto).mapToDomainModel()
                                            )
                                        }
                                    }

                                    else -> {
                                        // Every non-200 response clears stored auth data,
                                        // including the tokens saved just before the request.
                                        authDataStoreHelper.clearAuthDataStore()
                                        _state.update {
                                            it.copy(
                                                isLoading = false,
                                                emailError = null,
                                                passwordError = null,
                                                confirmPasswordError = null,
                                                verificationCodeResponse = null
                                            )
                                        }
                                        // Only a 500 has its error body parsed. For other codes,
                                        // the HTTP reason phrase is shown.
                                        when (response.raw().code) {
                                            500 -> {
                                                // runCatching makes a missing key or malformed body
                                                // fall back to the default message instead of
                                                // throwing out of collect.
                                                val errorMessage = response.errorBody()?.let { errorBody ->
                                                    runCatching {
                                                        Json.decodeFromString<JsonElement>(errorBody.string())
                                                            .jsonObject["error_message"]?.jsonPrimitive?.content
                                                    }.getOrNull()
                                                }
                                                _eventChannel.trySend(BaseUIEvent.Error(errorMessage ?: "An unexpected error occurred!"))
                                            }

                                            else -> {
                                                _eventChannel.trySend(
                                                    BaseUIEvent.Error(
                                                        response.raw().message
                                                            ?: "An unexpected error occurred!"
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            else -> {
                                // Reaching this branch means the token step failed and emitted its
                                // error text or null.
                                _state.update {
                                    it.copy(
                                        isLoading = false,
                                        emailError = null,
                                        passwordError = null,
                                        confirmPasswordError = null,
                                        verificationCodeResponse = null
                                    )
                                }
                                // The value here is the String? from flatMapLatest; when it is
                                // null, the default message is shown.
                                _eventChannel.trySend(
                                    BaseUIEvent.Error(
                                        response as String? ?: "An unexpected error occurred!"
                                    )
                                )
                            }
                        }
                    }
            }
        } else {
            // When offline, nothing is launched and the state is left unchanged.
            _eventChannel.trySend(BaseUIEvent.Error("No internet connection"))
        }
    }

    /**
     * Returns the launched Job, which nothing stores, so the connectivity collector cannot cancel
     * it. isLoading follows the Loading, SuccessWithResult and Error results of the flow.
     */
    private fun verifyCode(requestModel: VerificationCodeRequest) = viewModelScope.launch {
        verifyCodeUseCase.execute(params = requestModel).collect { result ->
            when (result) {
                is NetworkResource.Loading -> _state.update { it.copy(isLoading = true) }
                is NetworkResource.SuccessWithResult -> {
                    _state.update { it.copy(isLoading = false) }
                    // changePassword sends the same Success event, so the event alone does not say
                    // which step succeeded.
                    _eventChannel.trySend(BaseUIEvent.Success)
                }

                is NetworkResource.Error -> {
                    _state.update { it.copy(isLoading = false) }
                    _eventChannel.trySend(BaseUIEvent.Error(result.message))
                }
            }
        }
    }

    private fun changePassword(
        email: String,
        password: String,
    ) = viewModelScope.launch {

        // Both encrypted values are inserted into JSON text under the keys email and new_password.
        // Gson then parses that text into the JsonObject the use case takes.
        val jsonObject = """
            {
                "email":"${encryptionHelper.encrypt(email)}",
                "new_password":"${encryptionHelper.encrypt(password)}"
            }
        """.trimIndent()

        changePasswordUseCase.execute(
            params = Gson().fromJson(jsonObject, JsonObject::class.java),
        ).collect { result ->
            when (result) {
                is NetworkResource.Loading -> _state.update { it.copy(isLoading = true) }
                is NetworkResource.SuccessWithResult -> {
                    _state.update { it.copy(isLoading = false) }
                    // Stored auth data is cleared only after the password change succeeds. An
                    // Error result leaves it in place.
                    authDataStoreHelper.clearAuthDataStore()
                    _eventChannel.trySend(BaseUIEvent.Success)
                }

                is NetworkResource.Error -> {
                    // The use case supplies the error message; isLoading is reset so the UI can
                    // allow another try.
                    _state.update { it.copy(isLoading = false) }
                    _eventChannel.trySend(BaseUIEvent.Error(result.message))
                }
            }
        }
    }
}
