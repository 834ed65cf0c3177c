/*
 * Builds the profile's unit list from a units response, attaching to each unit its form-completion
 * progress and an encrypted QR code image. Progress is fetched once per call through the view
 * model's repository, and each unit is paired with the progress entry at the same index. The
 * finished list is wrapped in a flow that emits that single value.
 */
package com.beltetro.features.profile.presentation

import com.beltetro.features.home.data.mapper.mapToDomainModel
import com.beltetro.features.login.data.dto.PropertyUnitDto
import com.beltetro.features.profile.data.mapper.mapToProfileUnitModel
import com.beltetro.features.profile.domain.model.ProfileUnit
import com.beltetro.shared.enums.ResidentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import retrofit2.Response

internal class ProfileUnitsMapper(
    private val viewModel: ProfileViewModel,
    private val email: String,
    private val encryptedFullName: String,
    private val profilePhoto: String?,
) {
    suspend operator fun invoke(response: Response<List<PropertyUnitDto>>): Flow<List<ProfileUnit>> {
        // Fetched once before mapping so that every unit reads from the same progress response; a
        // missing body leaves each unit's progress null.
        val progressResponse = viewModel.repository.getCResProgress()

        println("units count: ${response.body()?.size}")
        println("progress count: ${progressResponse.body()?.formCompletion?.size}")

        // A null units body yields an empty list. Example: with three units and two progress
        // entries, the third unit gets null progress from getOrNull.
        val units = response.body()?.mapIndexed { index, propertyUnitDto ->
            val unit = propertyUnitDto.mapToProfileUnitModel()

            // Progress entries are matched to units by position
            val formCompletion = progressResponse.body()?.formCompletion?.getOrNull(index)
                ?.mapToDomainModel()

            // JSON payload for the unit's QR code, encrypted below
            val qrContent: String = buildJsonObject {
                put("rawResidentType", propertyUnitDto.residentType?.let { ResidentType.getType(it) })
                put("rawEmail", email)
                put("rawUnit", propertyUnitDto.unitName)
                put("type", "ELECTRONIC_ID")
                put("rawFullName", encryptedFullName)
                put("rawBuilding", propertyUnitDto.building)
                put("rawProperty", propertyUnitDto.property?.code)
                put("rawProfilePicture", profilePhoto)
            }.toString()
            // A failed encryption does not abort the mapping; that unit's QR image is then
            // generated from an empty string instead.
            val qrCodeContent = try {
                viewModel.encryptionHelper.encrypt(qrContent)
            } catch (e: Exception) {
                ""
            }
            unit.copy(
                qrCode = viewModel.qrCodeHelper.generate(qrCodeContent, 600),
                cResFormProgress = formCompletion
            )
        } ?: emptyList()
        return flowOf(units)
    }
}
