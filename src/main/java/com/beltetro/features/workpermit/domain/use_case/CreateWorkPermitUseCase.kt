/*
 * Fits the BaseUseCase contract with Unit as both input and result.
 */
package com.beltetro.features.workpermit.domain.use_case

import com.beltetro.shared.base.BaseUseCase

class CreateWorkPermitUseCase: BaseUseCase<Unit, Unit> {
    override fun execute(params: Unit) {
        TODO("Not yet implemented")
    }

}
