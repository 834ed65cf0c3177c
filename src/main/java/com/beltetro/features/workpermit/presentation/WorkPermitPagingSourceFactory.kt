/*
 * Each call asks the view model's work permit repository for a pageable source, built for the
 * search value fixed when the factory was made.
 */
package com.beltetro.features.workpermit.presentation

import androidx.paging.PagingSource

import com.beltetro.features.workpermit.domain.model.WorkPermit

internal class WorkPermitPagingSourceFactory(
    private val model: WorkPermitViewModel,
    private val searchValue: String
) : () -> PagingSource<Int, WorkPermit> {

    override fun invoke(): PagingSource<Int, WorkPermit> {
        return model.workPermitRepository.getPageableWorkPermit(searchValue)
    }
}
