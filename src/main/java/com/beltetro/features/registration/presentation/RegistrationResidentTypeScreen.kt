/*
 * Renders the resident type step of registration from a RegistrationState it does not own. While
 * residentTypeState.isLoading is true, a placeholder layout is drawn instead. Otherwise it shows
 * the loaded resident types as a radio list with a proceed button below. Taps are sent as
 * RegistrationAction values through onAction, so anything on screen changes only after the caller
 * supplies a new state.
 */
package com.beltetro.features.registration.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.beltetro.R
import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.list.RadioButtonSelectionList
import com.beltetro.components.shimmer.ShimmerButton
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.getPaddingSize

/**
 * The loading flag chooses the whole content, so the proceed button does not exist until the
 * resident types have loaded.
 */
@Composable
fun RegistrationResidentTypeScreen(
    state: RegistrationState,
    onAction: (RegistrationAction) -> Unit
) {

    // Handle List shimmer
    if (state.residentTypeState.isLoading) {
        RegistrationResidentTypeScreenShimmer()
    } else {
        // The padding matches the shimmer column, which keeps the layout from shifting when
        // loading ends.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = getPaddingSize(PaddingSize.MEDIUM),
                    bottom = getPaddingSize(PaddingSize.LARGE)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The list scrolls itself and takes the height left above the button. The checked item comes from state, so a tap shows only after the handler of
            // OnChangeResidentTypeCode updates residentTypeCode.
            RadioButtonSelectionList(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                selectedCode = state.residentTypeState.residentTypeCode.value,
                list = state.residentTypeState.residentTypes,
                onSelected = { residentTypeCode ->
                    onAction(RegistrationAction.OnChangeResidentTypeCode(residentTypeCode))
                }
            )
            // The button follows the weighted list, so it stays at the bottom. Its enabled flag
            // comes from isEnableToProceed. MoveToNextStep carries no data, so the handler must
            // read the selection from its own state.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.registration_proceed_button).uppercase(),
                onClick = {
                    onAction(RegistrationAction.MoveToNextStep)
                },
                enabled = state.residentTypeState.isEnableToProceed
            )
        }
    }
}

@Composable
fun RegistrationResidentTypeScreenShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = getPaddingSize(PaddingSize.MEDIUM),
                bottom = getPaddingSize(PaddingSize.LARGE)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) lets the placeholder rows fill the space above the button, as the real list
        // does.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL)
        ) {
            // There are always eight rows, whatever number of resident types later loads.
            items(8, itemContent = ComposableSingletonsRegistrationResidentTypeScreenKt.shimmerButtonItem)
        }
        // This takes the proceed button's place at the same width.
        ShimmerButton(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
