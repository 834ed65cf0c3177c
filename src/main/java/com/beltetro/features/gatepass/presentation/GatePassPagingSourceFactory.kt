/*
 * Factory for the pager that asks the view model's repository for a new pageable gate pass source,
 * using the stored search value, on each call.
 */
package com.beltetro.features.gatepass.presentation

import androidx.paging.PagingSource
import com.beltetro.features.gatepass.domain.model.GatePass

internal class GatePassPagingSourceFactory(
  private val viewModel: GatePassViewModel,
  private val searchValue: String
) : () -> PagingSource<Int, GatePass> {
  override fun invoke(): PagingSource<Int, GatePass> = viewModel.gatePassRepository.getPageableGatePass(searchValue)
}
