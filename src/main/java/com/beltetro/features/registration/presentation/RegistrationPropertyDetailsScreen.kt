/*
 * Renders the registration step where the user picks a property, a building and a unit. On first
 * composition it requests the property list; while the state reports loading it shows a shimmer
 * placeholder, and otherwise it shows the form. Every field reads its value and error from the
 * state and reports edits back as a RegistrationAction, so the screen keeps no local input state.
 * The proceed button is enabled by the state's own check and emits MoveToNextStep.
 */
package com.beltetro.features.registration.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.beltetro.R
import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.shimmer.ShimmerButton
import com.beltetro.components.shimmer.ShimmerInput
import com.beltetro.components.shimmer.ShimmerTextSubTitle
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.DropdownField
import com.beltetro.components.textfield.PlainTextField
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.getPaddingSize

@Composable
fun RegistrationPropertyDetailsScreen(
	state: RegistrationState,
	onAction: (RegistrationAction) -> Unit
) {
	// Keyed on Unit, so the properties request runs once each time the screen enters composition,
	// not on every recomposition caused by state changes.
	LaunchedEffect(Unit) {
		onAction(RegistrationAction.OnRequestProperties)
	}
	
	if (state.propertyDetailsState.isLoading) {
		RegistrationPropertyDetailsScreenShimmer()
	} else {
		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(
					top = getPaddingSize(PaddingSize.MEDIUM),
					bottom = getPaddingSize(PaddingSize.LARGE)
				)
				.verticalScroll(rememberScrollState()),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			Column(modifier = Modifier.weight(1f)) {
				// A selection emits OnChangePropertyCode, and the new value appears only after the
				// state comes back with it. The field shows the resolved error text, but hasError
				// decides whether it is flagged as an error.
				DropdownField(
					modifier = Modifier.fillMaxWidth(),
					options = state.propertyDetailsState.properties,
					label = stringResource(R.string.registration_property_label),
					placeholder = stringResource(R.string.registration_property_hint),
					value = state.propertyDetailsState.propertyCode.value,
					onValueChange = { onAction(RegistrationAction.OnChangePropertyCode(it)) },
					error = state.propertyDetailsState.propertyCode.errorMessage.asString(),
					isRequired = true,
					hasError = state.propertyDetailsState.propertyCode.hasError
				)
				
				// This screen does not filter buildings by the chosen property; it lists whatever
				// the state holds in buildings.
				DropdownField(
					modifier = Modifier.fillMaxWidth(),
					options = state.propertyDetailsState.buildings,
					label = stringResource(R.string.registration_building_label),
					placeholder = stringResource(R.string.registration_building_hint),
					value = state.propertyDetailsState.buildingCode.value,
					onValueChange = { onAction(RegistrationAction.OnChangeBuildingCode(it)) },
					error = state.propertyDetailsState.buildingCode.errorMessage.asString(),
					isRequired = true,
					hasError = state.propertyDetailsState.buildingCode.hasError,
				)
				
				// Unlike the two dropdowns, the unit is free text, and a null unit value is shown
				// as an empty field. It is the only field that sets ImeAction.Done.
				PlainTextField(
					modifier = Modifier.fillMaxWidth(),
					label = stringResource(R.string.registration_unit_label),
					placeholder = stringResource(R.string.registration_unit_hint),
					value = state.propertyDetailsState.unitCode.value ?: "",
					onValueChange = { onAction(RegistrationAction.OnChangeUnitCode(it)) },
					errorMessage = state.propertyDetailsState.unitCode.errorMessage.asString(),
					isError = state.propertyDetailsState.unitCode.hasError,
					keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
				)
			}
			
			VerticalSpacer(height = SpacerSize.MEDIUM)
			
			// The label is uppercased at runtime, so the string resource can stay in normal case.
			// The button stays disabled until isEnableToProceed() returns true.
			PrimaryButton(
				modifier = Modifier
					.fillMaxWidth(),
				text = stringResource(R.string.registration_proceed_button).uppercase(),
				enabled = state.propertyDetailsState.isEnableToProceed(),
				onClick = { onAction(RegistrationAction.MoveToNextStep) }
			)
		}
	}
}

/**
 * Mirrors the form's padding and layout with a placeholder for each of the three fields plus the
 * button, but without scrolling.
 */
@Composable
fun RegistrationPropertyDetailsScreenShimmer() {
	Column(
		modifier = Modifier
			.fillMaxSize()
			.padding(
				top = getPaddingSize(PaddingSize.MEDIUM),
				bottom = getPaddingSize(PaddingSize.LARGE)
			),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		VerticalSpacer(height = 4.dp)
		Column(modifier = Modifier.weight(1f)) {
			repeat(3) { index ->
				ShimmerTextSubTitle(
					modifier = Modifier.fillMaxWidth(0.3f)
				)
				VerticalSpacer(height = SpacerSize.SMALL)
				ShimmerInput(
					modifier = Modifier.fillMaxWidth()
				)
				// repeat gives indices 0, 1 and 2, so only the first two inputs get a trailing
				// spacer. The gap before the button then comes from the MEDIUM spacer alone.
				if (index < 2) VerticalSpacer(height = SpacerSize.SMALL)
			}
		}
		VerticalSpacer(height = SpacerSize.MEDIUM)
		ShimmerButton(
			modifier = Modifier.fillMaxWidth(),
		)
	}
}
