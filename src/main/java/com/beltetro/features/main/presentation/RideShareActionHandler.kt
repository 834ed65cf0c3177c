/*
 * Adapts a RideShareViewModel into a plain function of RideShareAction, so each action passed in
 * is forwarded to the view model's onAction.
 */
package com.beltetro.features.main.presentation

import com.beltetro.features.rideshare.presentation.RideShareAction
import com.beltetro.features.rideshare.presentation.RideShareViewModel

internal class RideShareActionHandler(
    private val viewModel: RideShareViewModel,
)  : (RideShareAction) -> Unit {
    override fun invoke(action: RideShareAction) {
        viewModel.onAction(action)
    }
}
