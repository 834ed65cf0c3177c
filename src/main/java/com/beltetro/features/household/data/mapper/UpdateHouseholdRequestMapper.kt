package com.beltetro.features.household.data.mapper

import com.beltetro.features.household.data.dto.UpdateHouseholdRequestDTO
import com.beltetro.features.household.domain.model.Household
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.models.DateRepresentation
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Mapper for transforming a [Household] domain model into an [UpdateHouseholdRequestDTO]
 * that is ready to be sent to the server.
 *
 * This mapper handles:
 * - Encrypting personal details (names, email, mobile number)
 * - Converting date formats when applicable
 * - Embedding the current user's email from [UserDataStore]
 * - Providing default values if certain fields are missing
 *
 * @property dateTimeHelper Helper interface for date parsing and formatting.
 * @property encryptionHelper Helper interface for encrypting sensitive data.
 * @property userDataStore DataStore containing user-related information.
 */
class UpdateHouseholdRequestMapper @Inject constructor(
    private val dateTimeHelper: DateTimeHelper,
    private val encryptionHelper: EncryptionHelper,
    private val userDataStore: UserDataStore
) : BaseMapper<Household, UpdateHouseholdRequestDTO> {

    /**
     * Maps a [Household] domain object into an [UpdateHouseholdRequestDTO].
     *
     * Performs the following transformations:
     * 1. Encrypts sensitive personal information (first name, middle name, last name, email, mobile number).
     * 2. Converts [DateRepresentation.StringDate] values to the API date format `yyyy-MM-dd`.
     * 3. Maps enumerated fields to their API representation.
     * 4. Fetches the current user's email from [UserDataStore] using a synchronous coroutine block.
     *
     * @param params The [Household] object to be mapped.
     * @return An [UpdateHouseholdRequestDTO] ready to be serialized and sent to the backend.
     */
    override fun map(params: Household): UpdateHouseholdRequestDTO {

        // Only non-null names are encrypted, so a null name stays null in the request instead of
        // becoming an encrypted empty value.
        val encryptedFirstName = params.firstName?.let { encryptionHelper.encrypt(it) }
        val encryptedMiddleName = params.middleName?.let { encryptionHelper.encrypt(it) }
        val encryptedLastName = params.lastName?.let { encryptionHelper.encrypt(it) }
        // The birth date is turned from month/day/year input into the API's year-month-day form. A
        // null date stays null in the request.
        val formattedBirthDate =
            (params.birthDate as DateRepresentation.StringDate).date?.let { birthDate ->
                dateTimeHelper.formatDate(
                    dateTimeHelper.parseDate(
                        birthDate,
                        "MM/dd/yyyy"
                    ),
                    "yyyy-MM-dd"
                )
            }
        val encryptedEmailAddress = params.emailAddress?.let { encryptionHelper.encrypt(it) }
        val gender = params.gender
        // The leasing dates use the same conversion as the birth date. Unlike the birth date, a
        // null input or a null formatting result is sent as an empty string rather than null.
        val leasingStartDate =
            (params.leasingStartDate as DateRepresentation.StringDate).date?.let { lsDate ->
                dateTimeHelper.formatDate(
                    date = dateTimeHelper.parseDate(lsDate, "MM/dd/yyyy"),
                    pattern = "yyyy-MM-dd"
                ) ?: ""
            } ?: ""
        val leasingEndDate =
            (params.leasingEndDate as DateRepresentation.StringDate).date?.let { leDate ->
                dateTimeHelper.formatDate(
                    date = dateTimeHelper.parseDate(leDate, "MM/dd/yyyy"),
                    pattern = "yyyy-MM-dd"
                ) ?: ""
            } ?: ""
        val isTenant = params.isTenant
        val encryptedMobileNumber = params.mobileNumber?.let { encryptionHelper.encrypt(it) }
        // The resident type is sent as its enum constant name, not as any display text.
        val residentType = params.residentType!!.name
        // A missing image URL is sent as an empty string rather than null.
        val imageUrl = params.imageUrl ?: ""
        // map is not a suspend function, so the data store read blocks the calling thread until it
        // returns. If there are no user details, userEmailAddress is null.
        val userEmailAddress = runBlocking {
            userDataStore.getUserDetails()?.email
        }

        return UpdateHouseholdRequestDTO(
            birthdate = formattedBirthDate,
            email = encryptedEmailAddress,
            firstName = encryptedFirstName,
            gender = gender,
            imageUrl = imageUrl,
            isTenant = isTenant,
            lastName = encryptedLastName,
            leasingEndDate = leasingEndDate,
            leasingStartDate = leasingStartDate,
            middleName = encryptedMiddleName,
            mobileNo = encryptedMobileNumber,
            residentType = residentType,
            userEmail = userEmailAddress
        )
    }
}
