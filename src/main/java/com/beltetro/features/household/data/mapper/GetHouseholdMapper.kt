/*
 * Turns a household-details response into a Household domain model. It decrypts the personal and
 * location fields with EncryptionHelper and parses yyyy-MM-dd dates into LocalDate
 * representations. It also builds a QR payload from those values plus the signed-in unit owner's
 * email. That payload is serialized with Gson, and only its encrypted JSON is stored in qrDetails.
 * The owner email is read from UserDataStore under runBlocking, so map blocks its thread until
 * that read finishes.
 */
package com.beltetro.features.household.data.mapper

import com.google.gson.Gson
import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.household.data.dto.GetHouseholdDetailsResponseDTO
import com.beltetro.features.household.domain.enum_.HouseholdStatus
import com.beltetro.features.household.domain.model.Household
import com.beltetro.features.household.domain.model.ResidentType
import com.beltetro.features.property.domain.model.Property
import com.beltetro.features.property.domain.model.PropertyMedia
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.models.DateRepresentation
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class GetHouseholdMapper @Inject constructor(
    private val encryptionHelper: EncryptionHelper,
    private val dateTimeHelper: DateTimeHelper,
    private val userDataStore: UserDataStore,
    private val gson: Gson
) : BaseMapper<GetHouseholdDetailsResponseDTO, Household> {

    override fun map(params: GetHouseholdDetailsResponseDTO): Household {

        val firstName = params.firstName?.let { encryptionHelper.decrypt(it) }
        val middleName = params.middleName?.let { encryptionHelper.decrypt(it) }
        val lastName = params.lastName?.let { encryptionHelper.decrypt(it) }

        val email = params.email?.let { encryptionHelper.decrypt(it) }

        // The stored user email is decrypted here, so a missing user or a null email yields null,
        // which the payload later turns into "".
        val unitOwnerEmail = runBlocking(EmptyCoroutineContext) {
            userDataStore.getUserDetails()?.email?.let {
                encryptionHelper.decrypt(it)
            }
        }

        val property = params.property
        val propertyObject = PropertyRepresentation.PropertyObject(
            Property(
                id = property?.id,
                name = property?.name,
                code = property?.code,
                media = PropertyMedia(
                    bannerImageUrl = property?.featured?.takeIf { it.isNotEmpty() },
                    logoImageUrl = property?.logo?.takeIf { it.isNotEmpty() },
                    logoHeaderImageUrl = property?.logoHeader?.takeIf { it.isNotEmpty() }
                )
            )
        )

        val unit = params.unit?.let { UnitRepresentation.UnitString(encryptionHelper.decrypt(it)) }
        val building = params.building?.let { BuildingRepresentation.BuildingString(encryptionHelper.decrypt(it)) }

        val phone = params.mobileNo?.let { encryptionHelper.decrypt(it) }
        // Locale.ROOT keeps the uppercasing independent of the device language, for example the
        // Turkish dotted-I rule.
        val gender = params.gender?.uppercase(Locale.ROOT)
        // Dates here become LocalDate representations, while CreateHouseholdRequestMapper casts
        // them to StringDate. A Household from this mapper therefore needs its dates replaced
        // before it is mapped back into a request.
        val birthDate = params.birthdate?.let {
            DateRepresentation.LocalDate(dateTimeHelper.parseDate(it, "yyyy-MM-dd"))
        }
        val leasingEndDate = params.leasingEndDate?.let {
            DateRepresentation.LocalDate(dateTimeHelper.parseDate(it, "yyyy-MM-dd"))
        }
        val leasingStartDate = params.leasingStartDate?.let {
            DateRepresentation.LocalDate(dateTimeHelper.parseDate(it, "yyyy-MM-dd"))
        }

        val imageUrl = params.imageUrl?.takeIf { it.isNotEmpty() }
        val residentType = ResidentType.fromApiValue(params.residentType)
        // Tenancy is inferred rather than read: both lease dates must be non-blank, so a start
        // date with a null or blank end date gives false.
        val isTenant = params.leasingStartDate.isNullOrBlank().not() &&
                params.leasingEndDate.isNullOrBlank().not()
        val approvalStatus = HouseholdStatus.fromApiValue(params.approvalStatus)

        // QR payload built from the raw (still encrypted) fields, then encrypted as a whole
        val qrData = mapOf(
            "rawProperty" to params.property?.code.orEmpty(),
            "rawBuilding" to params.building.orEmpty(),
            "rawUnitOwnerEmail" to unitOwnerEmail.orEmpty(),
            "rawUnit" to params.unit.orEmpty(),
            "rawHouseholdMemberEmail" to email.orEmpty(),
            "type" to "HOUSEHOLD_QR",
            "rawFullName" to listOfNotNull(firstName, middleName, lastName).joinToString(" "),
            "rawResidentType" to params.residentType
        )
        // mapOf keeps insertion order, so the JSON keys appear in the order listed above.
        val rawJson = gson.toJson(qrData)
        // Only the encrypted JSON is kept, in qrDetails.
        val encryptedQRData = encryptionHelper.encrypt(rawJson)

        return Household(
            id = params.id,
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            birthDate = birthDate,
            gender = gender,
            mobileNumber = phone,
            emailAddress = email,
            imageUrl = imageUrl,
            leasingEndDate = leasingEndDate,
            leasingStartDate = leasingStartDate,
            residentType = residentType,
            isTenant = isTenant,
            unit = unit,
            building = building,
            property = propertyObject,
            status = approvalStatus,
            qrDetails = encryptedQRData,
        )
    }
}
