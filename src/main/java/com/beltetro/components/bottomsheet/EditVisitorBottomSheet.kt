/*
 * Renders the content of a bottom sheet for editing a visitor's first, middle and last name,
 * gender and relationship to the resident, and hands the edited values to the caller as an
 * EditVisitorRequest. Form values live in remembered local state, which stays empty until the
 * relationship list in uiState is available. If that list is empty at first composition, it is
 * requested through onAction, and the effect keyed on the list fills the form once it arrives. A
 * third effect compares the fields with the visitor after every change and toggles isFormEdited,
 * which alone enables the save button. The relationship is kept as a list id found by matching
 * titles, and the save click sends that id with the text fields and visitor.id.
 */
package com.beltetro.components.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.DropdownField
import com.beltetro.components.textfield.PlainTextField
import com.beltetro.features.visitor_management.domain.model.AddVisitorRequest
import com.beltetro.features.visitor_management.domain.model.EditVisitorRequest
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import com.beltetro.shared.models.Item
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.getAvenirFontFamily
import com.beltetro.ui.theme.getCornerRadius

/**
 * Stateless toward its caller: it reads visitor and uiState, reports a list request through
 * onAction, and calls onCloseClick or onSaveClick. It neither closes nor clears itself, so
 * dismissal and any follow-up are up to those callbacks.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EditVisitorBottomSheet(
    visitor: Visitor,
    uiState: VisitorRegistrationState,
    onAction: (VisitorRegistrationScreenAction) -> Unit,
    onCloseClick: () -> Unit,
    onSaveClick: (EditVisitorRequest) -> Unit
) {
    // Remembered without keys, these values survive recomposition and change only through the
    // effects below or user input. Passing a different visitor later does not reset them on its
    // own.
    val firstName = remember { mutableStateOf("") }
    val middleName = remember { mutableStateOf("") }
    val lastName = remember { mutableStateOf("") }
    // Chip labels double as the stored gender value, so a visitor.gender spelled differently from
    // these three strings is kept in selectedGender but shows no chip as selected.
    val genderList = listOf("Female", "Male", "Prefer not to say")
    val selectedGender = remember { mutableStateOf("") }
    // -1 means no relationship is chosen. It is also what the title lookup yields when the
    // visitor's relationship text matches no list entry.
    val relationshipToResidentId = remember { mutableIntStateOf(-1) }
    // Starts false, so the save button is disabled until the edit-detection effect finds a
    // difference.
    val isFormEdited = remember { mutableStateOf(false) }

    // Request the relationship list if it is not loaded yet, otherwise prefill the form
    LaunchedEffect(key1 = true) {
        // The key never changes, so this check runs once on entering composition. An empty list
        // triggers the load; otherwise the form is filled at once.
        if (uiState.relationshipToResident.isEmpty()) {
            onAction(VisitorRegistrationScreenAction.OnGetRelationToResidentList)
        } else {
            firstName.value = visitor.firstName
            middleName.value = visitor.middleName
            lastName.value = visitor.lastName
            selectedGender.value = visitor.gender ?: ""
            // The first relationship whose title equals the visitor's relationship text gives the
            // id; with no match the id is -1, so no relationship is picked.
            relationshipToResidentId.intValue =
                uiState.relationshipToResident.firstOrNull { dropdownItem ->
                    dropdownItem.title == visitor.relationshipToResident
                }?.id ?: -1
        }
    }

    // Keyed on the list itself, so it also runs at first composition; with a list already loaded
    // it writes the same values as the effect above. It runs again whenever uiState supplies an
    // unequal list, and each run overwrites the fields with the visitor's data, replacing anything
    // typed so far.
    LaunchedEffect(key1 = uiState.relationshipToResident) {
        if (uiState.relationshipToResident.isNotEmpty()) {
            firstName.value = visitor.firstName
            middleName.value = visitor.middleName
            lastName.value = visitor.lastName
            selectedGender.value = visitor.gender ?: ""
            relationshipToResidentId.intValue =
                uiState.relationshipToResident.firstOrNull { dropdownItem ->
                    dropdownItem.title == visitor.relationshipToResident
                }?.id ?: -1
        }
    }

    // Saving is enabled only when some field differs from the visitor's current data
    LaunchedEffect(
        firstName.value,
        middleName.value,
        lastName.value,
        selectedGender.value,
        relationshipToResidentId.intValue
    ) {
        // Example: the visitor's firstName is "Ana" and the user types "Anna", so the first
        // equality fails, the whole conjunction is false and the negation sets true. Typing back
        // "Ana" with all else unchanged makes it false again. With an empty relationship list the
        // expected id is -1, so an unchosen relationship counts as unchanged.
        isFormEdited.value = !(firstName.value == visitor.firstName
                && middleName.value == visitor.middleName
                && lastName.value == visitor.lastName
                && selectedGender.value == (visitor.gender ?: "")
                && relationshipToResidentId.intValue == (uiState.relationshipToResident.firstOrNull { dropdownItem ->
            dropdownItem.title == visitor.relationshipToResident
        }?.id ?: -1))
    }

    // The whole sheet scrolls vertically, so the form stays reachable on short screens or when the
    // keyboard takes space. safeDrawingPadding keeps content clear of system bars.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 19.dp, end = 19.dp, top = 15.dp)
            .verticalScroll(rememberScrollState())
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A short, centered, half-transparent bar drawn as a drag handle above the content.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Divider(
                thickness = 2.dp,
                color = AppColors.deepSeaBlue.copy(alpha = 0.5f),
                modifier = Modifier
                    .width(76.dp)
                    .clip(shape = RoundedCornerShape(10.dp))
            )
        }
        // The spinner replaces the form only while a load is running and no relationships exist
        // yet. If loading ends with an empty list, the form appears with an empty dropdown.
        if (uiState.isLoading && uiState.relationshipToResident.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 15.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else {
            VerticalSpacer(28.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Edit Visitor Information",
                    style = TextStyle(
                        color = AppColors.rosewaterBlush,
                        fontFamily = getAvenirFontFamily(),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_close),
                    contentDescription = "Close icon",
                    tint = Color.Unspecified,
                    modifier = Modifier.clickable {
                        // Only notifies the caller; the local field values are not saved or
                        // cleared here.
                        onCloseClick()
                    }
                )
            }
            VerticalSpacer(16.dp)
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Full Name",
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = AppColors.rosewaterBlush
                    )
                )
                VerticalSpacer(10.dp)
                // Every keystroke writes the state, which recomposes the field and reruns the
                // edit-detection effect. The same applies to the middle and last name fields
                // below.
                PlainTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = firstName.value,
                    label = "First Name",
                    onValueChange = { firstName.value = it },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                )
                VerticalSpacer(10.dp)
                PlainTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = middleName.value,
                    label = "Middle Name",
                    onValueChange = { middleName.value = it },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                )
                VerticalSpacer(10.dp)
                PlainTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = lastName.value,
                    label = "Last Name",
                    onValueChange = { lastName.value = it },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                )
            }
            VerticalSpacer(40.dp)
            // Builds the label from two styled spans, a bold "Gender" followed by a red asterisk,
            // separated by a plain space.
            Text(
                buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = AppColors.rosewaterBlush,
                            fontSize = 16.sp,
                            fontFamily = getAvenirFontFamily(),
                            fontWeight = FontWeight.Bold
                        )
                    ) { append("Gender") }
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = Color.Red,
                            fontSize = 16.sp,
                            fontFamily = getAvenirFontFamily(),
                            fontWeight = FontWeight.Bold
                        )
                    ) { append("*") }
                }
            )
            VerticalSpacer(13.dp)
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalArrangement = Arrangement.spacedBy(13.dp)
            ) {
                // Iterates by index over the three labels. A click always assigns that label, so
                // the chips act as a single choice: tapping the selected chip keeps it selected,
                // and there is no way back to an empty gender.
                repeat(genderList.size) { item ->
                    FilterChip(
                        selected = selectedGender.value == genderList[item],
                        onClick = { selectedGender.value = genderList[item] },
                        label = {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The white check mark appears only inside the chosen chip and
                                // sits on the turquoise selected container color.
                                if (selectedGender.value == genderList[item]) {
                                    Icon(
                                        ImageVector.vectorResource(R.drawable.ic_check_white),
                                        contentDescription = "Check icon",
                                        tint = Color.White
                                    )
                                }
                                Text(
                                    genderList[item], style = TextStyle(
                                        color = Color.Unspecified,
                                        fontSize = 16.sp,
                                        fontFamily = getAvenirFontFamily(),
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                            }
                        },
                        modifier = Modifier.height(41.dp),
                        shape = RoundedCornerShape(100.dp),
                        colors = FilterChipDefaults.filterChipColors(
                            containerColor = Color.White,
                            labelColor = AppColors.deepSeaBlue,
                            selectedContainerColor = AppColors.turquoiseGlow,
                            selectedLabelColor = Color.White
                        ),
                        border = FilterChipDefaults.filterChipBorder(
                            enabled = true,
                            selected = selectedGender.value == genderList[item],
                            borderColor = AppColors.morningMist,
                            selectedBorderColor = Color.White,
                            selectedBorderWidth = 1.dp
                        ),
                    )
                }
            }
            VerticalSpacer(40.dp)
            // Rebuilt on each composition from uiState. Each relationship becomes an Item whose
            // first argument is its id as text, together with the numeric id and the title shown
            // to the user.
            val dropdownItems = uiState.relationshipToResident.map { dropdownItem ->
                Item(
                    dropdownItem.id.toString(),
                    dropdownItem.id,
                    dropdownItem.title
                )
            }
            // The current id is passed as text, e.g. 3 becomes "3", and -1 when nothing is picked.
            // The callback parses the returned string with toInt, so it must be an integer string;
            // anything else throws NumberFormatException.
            DropdownField(
                modifier = Modifier.fillMaxWidth(),
                options = dropdownItems,
                label = "Relationship to Resident",
                placeholder = "Select one that applies",
                value = relationshipToResidentId.intValue.toString(),
                onValueChange = { relationshipToResidentId.intValue = it.toInt() },
                enabled = true
            )
            // Wraps the current field values in an AddVisitorRequest and pairs it with the
            // unchanged visitor.id. Gender is "" if none was ever set, and the relationship is -1
            // when none matches. The button is enabled only while isFormEdited is true.
            HorizontalFilledButton(
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 32.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                onClick = {
                    onSaveClick(
                        EditVisitorRequest(
                            id = visitor.id,
                            request = AddVisitorRequest(
                                firstName = firstName.value,
                                middleName = middleName.value,
                                lastName = lastName.value,
                                gender = selectedGender.value,
                                relationshipToResident = relationshipToResidentId.intValue
                            )
                        )
                    )
                },
                enabled = isFormEdited.value,
                text = "SAVE CHANGES",
                cornerRadius = getCornerRadius(size = CornerRadiusSize.MEDIUM),
                containerColor = AppColors.midnightSky,
                contentColor = Color.White,
                disabledContainerColor = AppColors.midnightSky.copy(alpha = 0.2f),
                disabledContentColor = Color.White
            )
        }
    }
}
