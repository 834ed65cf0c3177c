/*
 * Runs the add-unit screen: it loads a property list, submits an add-unit request, verifies the
 * emailed code and can resend that code. Each action passed to onAction launches its own coroutine
 * in viewModelScope. That coroutine builds a Gson body from the stored user details where needed
 * and collects the use case's NetworkResource flow. It maps each emission into the shared uiState
 * and sends one-off dialogs or errors through uiEvent. The customer account is not stored here, so
 * the screen must pass it again with VerifyAddUnit and ResendVerificationCode.
 */
package com.beltetro.features.add_unit.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.add_unit.domain.use_case.AddUnitUseCase
import com.beltetro.features.add_unit.domain.use_case.GetPropertyListUseCase
import com.beltetro.features.add_unit.domain.use_case.ResendVerificationCodeUseCase
import com.beltetro.features.add_unit.domain.use_case.VerifyAddUnitUseCase
import com.beltetro.shared.enums.ResidentType
import com.beltetro.shared.interfaces.UserDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddUnitViewModel @Inject constructor(
    private val getPropertyListUseCase: GetPropertyListUseCase,
    private val addUnitUseCase: AddUnitUseCase,
    private val verifyAddUnitUseCase: VerifyAddUnitUseCase,
    private val resendVerificationCodeUseCase: ResendVerificationCodeUseCase,
    private val userDataStoreHelper: UserDataStore
) : ViewModel() {

    /**
     * Every handler changes this with update and copy, which keeps fields such as propertyList
     * when another handler only toggles isLoading.
     */
    private val _uiState = MutableStateFlow(AddUnitUIState())
    val uiState: StateFlow<AddUnitUIState> = _uiState.asStateFlow()

    /**
     * Buffered so trySend keeps an event until a collector is waiting. receiveAsFlow hands each
     * event to just one collector.
     */
    private val _uiEvent = Channel<AddUnitUIEvent>(Channel.BUFFERED)
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Each call starts a separate coroutine. Requests in flight at the same time share the one
     * isLoading flag, so the last emission from any of them decides it.
     */
    fun onAction(action: AddUnitAction) {
        when (action) {
            is AddUnitAction.GetPropertyList -> getPropertyList()
            is AddUnitAction.AddUnit -> addUnit(action.customerAccount)
            is AddUnitAction.VerifyAddUnit -> verifyAddUnit(action.code, action.customerAccount)
            is AddUnitAction.ResendVerificationCode -> resendVerificationCode(action.customerAccount)
        }
    }

    private fun getPropertyList() {
        viewModelScope.launch {
            // collectLatest cancels the handling of an older emission when a newer one arrives.
            // The handlers below never suspend, so each emission is handled in full.
            getPropertyListUseCase.execute(Unit).collectLatest { resource ->
                when (resource) {
                    is NetworkResource.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is NetworkResource.SuccessWithResult -> {
                        // Null data becomes an empty list, so a success with no body still clears
                        // any previous list.
                        val response = resource.data ?: emptyList()
                        _uiState.update { it.copy(isLoading = false, propertyList = response) }
                    }
                    is NetworkResource.Error -> {
                        _uiState.update { it.copy(isLoading = false) }
                        // trySend does not suspend. If the buffer is full, the message is dropped
                        // rather than blocking this collector.
                        _uiEvent.trySend(AddUnitUIEvent.ShowErrorMessage(resource.message))
                    }
                }
            }
        }
    }

    private fun addUnit(customerAccount: String) {
        viewModelScope.launch {
            val user = userDataStoreHelper.getUserDetails()
            // Kotlin's nullable toString gives the text "null" when the user or the resident type
            // is missing, and that text is what ResidentType.getType receives.
            val residentType = user?.residentType.toString()

            val body = JsonObject().apply {
                addProperty("customer_account", customerAccount)
                addProperty("resident_type", ResidentType.getType(residentType))
                // Sent as a JSON boolean false rather than the string "false", and the same on
                // every request.
                add("is_tenant", JsonPrimitive(false))
            }

            addUnitUseCase.execute(body).collectLatest { resource ->
                when (resource) {
                    is NetworkResource.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is NetworkResource.SuccessWithResult -> {
                        val response = resource.data
                        // Null data is treated as false. The verification-sent dialog is still
                        // sent whatever the flag's value.
                        _uiState.update { it.copy(isLoading = false, isVerificationCodeSent = response ?: false) }
                        _uiEvent.trySend(AddUnitUIEvent.ShowVerificationSentDialog)
                    }
                    is NetworkResource.Error -> {
                        _uiState.update { it.copy(isLoading = false) }
                        _uiEvent.trySend(AddUnitUIEvent.ShowErrorMessage(resource.message))
                    }
                }
            }
        }
    }

    private fun verifyAddUnit(code: String, customerAccount: String) {
        viewModelScope.launch {
            val user = userDataStoreHelper.getUserDetails()

            val body = JsonObject().apply {
                // Gson stores a null email as JSON null, so the key is still present when no user
                // is saved.
                addProperty("email", user?.email)
                addProperty("code", code)
                // Verify and resend both send the same action tag, so the code and the resend
                // belong to the same add-unit flow.
                addProperty("action", "ADD_UNIT")
                addProperty("customer_account", customerAccount)
            }

            verifyAddUnitUseCase.execute(body).collectLatest { resource ->
                when (resource) {
                    is NetworkResource.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is NetworkResource.SuccessWithResult -> {
                        _uiState.update { it.copy(isLoading = false) }
                        // The result data is not read. Any success counts as the unit being added.
                        _uiEvent.trySend(AddUnitUIEvent.ShowAddUnitSuccessDialog)
                    }
                    is NetworkResource.Error -> {
                        _uiState.update { it.copy(isLoading = false) }
                        _uiEvent.trySend(AddUnitUIEvent.ShowErrorMessage(resource.message))
                    }
                }
            }
        }
    }

    private fun resendVerificationCode(customerAccount: String) {
        viewModelScope.launch {
            val user = userDataStoreHelper.getUserDetails()

            // Built like the verify body but without a code, so the server receives the same
            // email, action and account for the code to be sent again.
            val body = JsonObject().apply {
                addProperty("email", user?.email)
                addProperty("action", "ADD_UNIT")
                addProperty("customer_account", customerAccount)
            }

            resendVerificationCodeUseCase.execute(body).collectLatest { resource ->
                when (resource) {
                    is NetworkResource.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is NetworkResource.SuccessWithResult -> {
                        _uiState.update { it.copy(isLoading = false) }
                        // Sends the same event as a successful add, so the screen shows the same
                        // dialog. isVerificationCodeSent is not changed here.
                        _uiEvent.trySend(AddUnitUIEvent.ShowVerificationSentDialog)
                    }
                    is NetworkResource.Error -> {
                        _uiState.update { it.copy(isLoading = false) }
                        _uiEvent.trySend(AddUnitUIEvent.ShowErrorMessage(resource.message))
                    }
                }
            }
        }
    }
}
