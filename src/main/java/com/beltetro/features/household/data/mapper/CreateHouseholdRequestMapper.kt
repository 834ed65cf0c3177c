/*
 * Builds the request body for adding a household member from a Household domain model. Names,
 * email and mobile number are encrypted through EncryptionHelper, and the three dates are
 * re-expressed from MM/dd/yyyy to yyyy-MM-dd. Any null field becomes an empty string rather than
 * null. The signed-in user's email is read from UserDataStore by blocking the calling thread, so
 * map should not run where blocking is not allowed.
 */
package com.beltetro.features.household.data.mapper

import com.beltetro.features.household.data.dto.CreateHouseholdMemberRequestDTO
import com.beltetro.features.household.domain.model.Household
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.models.DateRepresentation
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class CreateHouseholdRequestMapper @Inject constructor(
    private val dateTimeHelper: DateTimeHelper,
    private val encryptionHelper: EncryptionHelper,
    private val userDataStore: UserDataStore
): BaseMapper<Household, CreateHouseholdMemberRequestDTO> {
    override fun map(params: Household): CreateHouseholdMemberRequestDTO {
        val firstName = params.firstName?.let { encryptionHelper.encrypt(it) } ?: ""
        val middleName = params.middleName?.let { encryptionHelper.encrypt(it) } ?: ""
        val lastName = params.lastName?.let { encryptionHelper.encrypt(it) } ?: ""
        // The cast requires birthDate to be a StringDate, and any other DateRepresentation throws
        // ClassCastException; the same holds for both lease dates below. A birth date of
        // 03/15/1990 is sent as 1990-03-15, and a null inner date is sent as "".
        val formattedBirthDate = (params.birthDate as DateRepresentation.StringDate).date?.let {
            val birthDate = dateTimeHelper.parseDate(it, "MM/dd/yyyy")
            dateTimeHelper.formatDate(birthDate, "yyyy-MM-dd")
        } ?: ""

        val emailAddress = params.emailAddress?.let { encryptionHelper.encrypt(it) } ?: ""
        val gender = params.gender ?: ""

        val formattedStartDate = (params.leasingStartDate as DateRepresentation.StringDate).date?.let {
            val startDate = dateTimeHelper.parseDate(it, "MM/dd/yyyy")
            dateTimeHelper.formatDate(startDate, "yyyy-MM-dd")
        } ?: ""

        val formattedEndDate = (params.leasingEndDate as DateRepresentation.StringDate).date?.let {
            val endDate = dateTimeHelper.parseDate(it, "MM/dd/yyyy")
            dateTimeHelper.formatDate(endDate, "yyyy-MM-dd")
        } ?: ""
        val isTenant = params.isTenant
        val mobileNumber = params.mobileNumber?.let { encryptionHelper.encrypt(it) } ?: ""
        // The enum constant's name is sent, and a null resident type becomes "".
        val residentType = params.residentType?.name ?: ""
        val imageUrl = params.imageUrl ?: ""
        // Email of the signed-in user, read synchronously from the data store
        val userEmail: String = runBlocking(EmptyCoroutineContext) {
            userDataStore.getUserDetails()?.email ?: ""
        }


        // The DTO takes these arguments by position, so this order must match its constructor; the
        // end date comes before the start date here. The user email is passed on exactly as
        // stored, with no call to encryptionHelper.
        return CreateHouseholdMemberRequestDTO(
            firstName, middleName, lastName, formattedBirthDate, emailAddress,
            gender, imageUrl, isTenant, formattedEndDate,
            formattedStartDate, mobileNumber, residentType,
            userEmail
        )
    }
}
