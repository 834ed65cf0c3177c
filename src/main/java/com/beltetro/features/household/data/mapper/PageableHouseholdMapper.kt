/*
 * Maps one page of household results into a Pageable of Household summaries, copying the paging
 * numbers and decrypting each member's names.
 */
package com.beltetro.features.household.data.mapper

import com.beltetro.features.household.domain.enum_.HouseholdStatus
import com.beltetro.features.household.domain.model.Household
import com.beltetro.features.household.domain.model.ResidentType
import com.beltetro.features.sample.data.dto.GetPageableHouseholdResponseDTO
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.models.Pageable
import javax.inject.Inject

class PageableHouseholdMapper @Inject constructor(
    private val encryptionHelper: EncryptionHelper,
) : BaseMapper<GetPageableHouseholdResponseDTO, Pageable<Household>> {

    override fun map(params: GetPageableHouseholdResponseDTO): Pageable<Household> {
        // pageable and content are asserted non-null, so a response missing either one throws
        // NullPointerException instead of returning an empty page.
        return Pageable(
            offset = params.pageable!!.offset,
            pageNumber = params.pageable!!.pageNumber,
            pageSize = params.pageable!!.pageSize,
            hasNext = params.last?.not(),
            pages = params.content!!.map {
                // Only summary fields are set, and isTenant is false for every item whatever the
                // response holds; GetHouseholdMapper derives it from the lease dates instead.
                Household(
                    id = it.id,
                    imageUrl = it.imageUrl?.takeIf { url -> url.isNotEmpty() },
                    firstName = it.firstName?.let { it1 -> encryptionHelper.decrypt(it1) },
                    middleName = it.middleName?.let { it1 -> encryptionHelper.decrypt(it1) },
                    lastName = it.lastName?.let { it1 -> encryptionHelper.decrypt(it1) },
                    residentType = ResidentType.fromApiValue(it.residentType),
                    status = HouseholdStatus.fromApiValue(it.approvalStatus),
                    isTenant = false
                )
            }
        )
    }
}
