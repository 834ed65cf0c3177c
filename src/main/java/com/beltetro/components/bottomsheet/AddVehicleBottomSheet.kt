/*
 * Shows a bottom sheet form for a vehicle's brand, model, color and plate number, and reports the
 * result to the caller as one of four VisitorRegistrationScreenAction values through onAction. A
 * non-null vehicle puts the form in edit mode: a LaunchedEffect copies that vehicle into four
 * local text states, and submitting then needs both a valid form and a change from the original.
 * isLocal chooses between actions aimed at uiState.localVehicles and actions that carry the
 * vehicle's id. The button's spinner comes only from uiState.isLoading, and submitting does not
 * clear the fields.
 */
package com.beltetro.components.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.PlainTextField
import com.beltetro.features.visitor_management.data.mapper.mapToVehicleRequestModel
import com.beltetro.features.visitor_management.domain.model.AddVehicleRequest
import com.beltetro.features.visitor_management.domain.model.Vehicle
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius

@Composable
fun AddVehicleBottomSheet(
    onBeforeAction: (() -> Unit)? = null,
    vehicle: Vehicle? = null,
    isLocal: Boolean,
    uiState: VisitorRegistrationState,
    onAction: (VisitorRegistrationScreenAction) -> Unit,
    onCloseClick: () -> Unit,
) {
    // May be null when no keyboard controller is available, so the button hides the keyboard
    // through a safe call.
    val keyboard = LocalSoftwareKeyboardController.current

    // Each field starts empty. In edit mode the fields stay empty for the first frame, until the
    // LaunchedEffect below fills them.
    val brand = remember {
        mutableStateOf("")
    }

    val model = remember {
        mutableStateOf("")
    }

    val color = remember {
        mutableStateOf("")
    }

    val plateNumber = remember {
        mutableStateOf("")
    }

    // True exactly when a vehicle was passed. The lambda reads the vehicle parameter captured at
    // the first composition, and no key is given to remember, so this value stays fixed while the
    // sheet remains in composition.
    val isFromEdit = remember { derivedStateOf { vehicle != null } }

    // Prefill the fields with the vehicle being edited
    LaunchedEffect(
        key1 = isFromEdit.value
    ) {
        // Because the key is isFromEdit, the copy runs when the sheet enters composition. Later
        // typing does not retrigger it, so user edits are not overwritten.
        if (isFromEdit.value) {
            vehicle?.run {
                brand.value = this.brand
                model.value = this.model
                color.value = this.color
                plateNumber.value = this.plateNumber
            }
        }
    }

    // Compares each field with the original vehicle. For example, brand "Ford" edited to "Ford2"
    // gives true, and typing back to "Ford" gives false again. In add mode vehicle is null, so
    // null != "" makes this always true. Only edit mode reads it.
    val isVehicleModifiedState = remember {
        derivedStateOf {
            vehicle?.brand != brand.value
                    || vehicle?.model != model.value
                    || vehicle?.color != color.value
                    || vehicle?.plateNumber != plateNumber.value
        }
    }

    // Model is optional; brand, color and plate number must be non-empty. This check gates the
    // button in both modes, and it tests emptiness alone, so whitespace passes.
    val isFormValidState = remember {
        // For example, brand "A", color "" and plate "X" give false, and the button stays disabled
        // until a color is typed.
        derivedStateOf {
            brand.value.isNotEmpty()
                    && color.value.isNotEmpty()
                    && plateNumber.value.isNotEmpty()
        }
    }

    // The padding sits outside verticalScroll, so it frames the scrolling area. imePadding keeps
    // the lower fields and the button reachable above the keyboard.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 19.dp,
                top = 8.dp,
                end = 19.dp,
                bottom = 45.dp
            )
            .verticalScroll(rememberScrollState())
            .imePadding(),
        verticalArrangement = Arrangement.Top
    ) {
        // Centers the drag handle across the full sheet width.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // width sets the handle to 76dp, while the line itself is drawn 2dp thick.
            Divider(
                modifier = Modifier
                    .width(
                        76.dp
                    )
                    .clip(shape = RoundedCornerShape(10.dp)),
                thickness = 2.dp,
                color = AppColors.deepSeaBlue.copy(alpha = .5f)
            )
        }
        VerticalSpacer(24.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Vehicle Information",
                style = TextStyle(
                    color = AppColors.rosewaterBlush,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                )
            )
            // Color.Unspecified keeps the vector's own colors. A click only calls onCloseClick and
            // leaves the typed field values in place.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                contentDescription = "Close icon",
                modifier = Modifier.clickable {
                    onCloseClick()
                },
                tint = Color.Unspecified
            )
        }
        VerticalSpacer(32.dp)
        // Each field writes only its own state. That write re-evaluates the derived validity and
        // modification checks, which drive the button's enabled flag.
        PlainTextField(
            modifier = Modifier.fillMaxWidth(),
            label = "Brand",
            value = brand.value,
            onValueChange = {
                brand.value = it
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )
        VerticalSpacer(40.dp)
        // Model is the one field the validity check ignores, so an empty model is still submitted.
        PlainTextField(
            modifier = Modifier.fillMaxWidth(),
            label = "Model",
            value = model.value,
            onValueChange = {
                model.value = it
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )
        VerticalSpacer(40.dp)
        PlainTextField(
            modifier = Modifier.fillMaxWidth(),
            label = "Color of the Vehicle",
            value = color.value,
            onValueChange = {
                color.value = it
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )
        VerticalSpacer(40.dp)
        // The last field also uses ImeAction.Next rather than a done action.
        PlainTextField(
            modifier = Modifier.fillMaxWidth(),
            label = "Plate Number",
            value = plateNumber.value,
            onValueChange = {
                plateNumber.value = it
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )
        VerticalSpacer(32.dp)
        // In edit mode the button is enabled only when the form is valid and differs from the
        // original vehicle. In add mode validity alone decides. A click hides the keyboard first,
        // then runs onBeforeAction, then dispatches exactly one action. Every action carries the
        // current field values as an AddVehicleRequest.
        HorizontalFilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            onClick = {
                keyboard?.hide()
                onBeforeAction?.invoke()
                if (isFromEdit.value) {
                    // Inside run, `this` is the original vehicle. brand, model, color and
                    // plateNumber still resolve to the local states, because local variables take
                    // precedence over receiver members.
                    vehicle?.run {
                        if (isLocal) {
                            // Finds the position to replace by mapping the original vehicle to its
                            // request form and looking it up with indexOf. The lookup relies on
                            // equality with the stored entry. It gives -1 when no entry matches,
                            // and that value is passed on unchanged.
                            onAction(
                                VisitorRegistrationScreenAction.OnEditLocalVehicle(
                                    uiState.localVehicles.indexOf(this.mapToVehicleRequestModel()),
                                    AddVehicleRequest(
                                        plateNumber = plateNumber.value,
                                        brand = brand.value,
                                        model = model.value,
                                        color = color.value
                                    )
                                )
                            )
                        } else {
                            // A remote edit identifies the vehicle by its id instead of by
                            // position, so uiState.localVehicles is not consulted.
                            onAction(
                                VisitorRegistrationScreenAction.OnEditVehicle(
                                    id = this.id,
                                    request = AddVehicleRequest(
                                        plateNumber = plateNumber.value,
                                        brand = brand.value,
                                        model = model.value,
                                        color = color.value
                                    )
                                )
                            )
                        }
                    }
                } else {
                    // In add mode there is no original vehicle. isLocal alone picks between
                    // appending to the local list and the id-less add action.
                    if (isLocal) {
                        onAction(
                            VisitorRegistrationScreenAction.OnAddLocalVehicle(
                                AddVehicleRequest(
                                    plateNumber = plateNumber.value,
                                    brand = brand.value,
                                    model = model.value,
                                    color = color.value
                                )
                            )
                        )
                    } else {
                        onAction(
                            VisitorRegistrationScreenAction.OnAddVehicle(
                                AddVehicleRequest(
                                    plateNumber = plateNumber.value,
                                    brand = brand.value,
                                    model = model.value,
                                    color = color.value
                                )
                            )
                        )
                    }
                }
            },
            enabled = if (isFromEdit.value) isVehicleModifiedState.value && isFormValidState.value else isFormValidState.value,
            text = if (isFromEdit.value) "SAVE CHANGES" else "ADD VEHICLE",
            cornerRadius = getCornerRadius(size = CornerRadiusSize.MEDIUM),
            containerColor = AppColors.midnightSky,
            contentColor = Color.White,
            disabledContainerColor = AppColors.midnightSky.copy(alpha = .2f),
            disabledContentColor = Color.White,
            isLoading = uiState.isLoading
        )
    }
}
