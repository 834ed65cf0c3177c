/*
 * Turns a visit details request into the VisitorRegistrationViewModel's visitDetails. On a result,
 * it decrypts the visitor's first, middle and last names. It also builds a QR image whose content
 * is an encrypted JSON object naming the visit. Loading and Error only toggle isLoading, and Error
 * also posts a snackbar event.
 */
package com.beltetro.features.visitor_management.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.domain.model.VisitInformation
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * visitId comes from the caller rather than from the response, so the QR code encodes whatever id
 * this collector was created with.
 */
internal class VisitDetailsCollector(
    private val viewModel: VisitorRegistrationViewModel,
    private val visitId: String
) {
    suspend operator fun invoke(resource: NetworkResource<VisitInformation>) {
        when (resource) {
            is NetworkResource.Error -> {
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoading = false
                    )
                }
                viewModel._uiEvent.trySend(
                    VisitorRegistrationScreenEvent.ShowErrorSnackBar(
                        message = resource.message
                    )
                )
            }

            is NetworkResource.Loading -> {
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoading = true
                    )
                }
            }

            is NetworkResource.SuccessWithResult -> {
                // The cast expects non-null data; a null result throws here instead of leaving
                // state unchanged.
                val visitInformation = resource.data as VisitInformation
                // For visitId "v1" this yields {"visitorId":"v1","type":"VISITOR_QR"}. toString
                // renders that JSON text, which is encrypted, and the ciphertext is handed to
                // qrCodeHelper.generate.
                val qrContentDto = buildJsonObject {
                    put(
                        key = "visitorId",
                        value = visitId
                    )
                    put(
                        key = "type",
                        value = "VISITOR_QR"
                    )
                }
                // Every other VisitInformation field is kept from the response; only the three
                // names and qrCode are replaced.
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        visitDetails = visitInformation.copy(
                            firstName = viewModel.encryptionHelper.decrypt(
                                encryptedData = visitInformation.firstName
                            ),
                            middleName = viewModel.encryptionHelper.decrypt(
                                encryptedData = visitInformation.middleName
                            ),
                            lastName = viewModel.encryptionHelper.decrypt(
                                encryptedData = visitInformation.lastName
                            ),
                            qrCode = viewModel.qrCodeHelper.generate(
                                encryptedContent = viewModel.encryptionHelper.encrypt(
                                    plainText = qrContentDto.toString()
                                )
                            )
                        )
                    )
                }
            }

            is NetworkResource.Success -> {

            }
        }
    }
}
