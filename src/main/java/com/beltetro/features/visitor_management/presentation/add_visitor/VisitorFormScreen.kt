/*
 * Renders a form where a resident enters a visitor's first, middle and last name, gender and
 * relationship to the resident. Each edit is stored in local Compose state and also sent to the
 * caller through onAction, so the caller builds up the submission one action at a time. The screen
 * listens to a one-off event Flow while its lifecycle is at least STARTED: on success it navigates
 * to visitor selection, and on error it shows a snackbar. On first composition it asks for the
 * relationship list if uiState has none. The submit button sends only OnAddVisitor, and it is
 * enabled only once every required local value has been set.
 */
package com.beltetro.features.visitor_management.presentation.add_visitor

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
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
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController

import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.DropdownField
import com.beltetro.components.textfield.PlainTextField
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenEvent
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import com.beltetro.shared.models.Item
import com.beltetro.shared.routes.VisitorRegistrationMainScreenRoute
import com.beltetro.shared.routes.VisitorSelectionScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Stateless about submission: the caller owns uiState and handles every action, while this
 * function keeps only what the user has typed or picked so the fields and the button's enabled
 * check can react at once.
 */
@Composable
fun AddVisitorFormScreen(
    navController: NavController,
    uiState: VisitorRegistrationState,
    uiEvent: Flow<VisitorRegistrationScreenEvent>,
    onAction: (VisitorRegistrationScreenAction) -> Unit
) {

    // Read once per composition so the event collection below can be tied to this owner's
    // lifecycle and paused when the screen goes below STARTED.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so the same host survives recomposition; it is handed to ServiceContainer to
    // display snackbars and used by the error branch of the event collector.
    val snackBarState = remember { SnackbarHostState() }

    // The name fields read these local values, not uiState, so what the user sees is whatever was
    // typed here; plain remember keeps them only while this composable stays in composition.
    val firstName = remember { mutableStateOf("") }
    val middleName = remember { mutableStateOf("") }
    val lastName = remember { mutableStateOf("") }

    // Rebuilt on every recomposition; these exact strings are both the chip labels and the value
    // sent in OnGenderChange.
    val genderList = listOf("Female", "Male", "Prefer not to say")
    // An empty string means no gender is chosen yet; the button's enabled check relies on that.
    var genderState = remember { mutableStateOf("") }

    // -1 means no relationship has been selected yet
    var relationToResidentId = remember { mutableIntStateOf(-1) }

    // Keyed on Unit, so collection starts once per entry into composition; flowWithLifecycle stops
    // collecting when the lifecycle drops below STARTED and resumes when it returns.
    LaunchedEffect(Unit) {
        // collectLatest cancels unfinished handling of an earlier event when a newer one arrives,
        // for example a snackbar still suspended in showSnackbar.
        uiEvent.flowWithLifecycle(lifecycleOwner.lifecycle).collectLatest {
            when (it) {
                is VisitorRegistrationScreenEvent.Success -> {
                    // popUpTo removes every destination above VisitorRegistrationMainScreenRoute
                    // without removing that route itself, so pressing back from the selection
                    // screen returns to the main registration screen rather than to this form.
                    navController.navigate(
                        route = VisitorSelectionScreenRoute,
                        builder = {
                            popUpTo(VisitorRegistrationMainScreenRoute)
                        }
                    )
                }

                is VisitorRegistrationScreenEvent.ShowErrorSnackBar -> {
                    // showSnackbar suspends until the snackbar is dismissed or times out, so this
                    // collector is busy until then unless a newer event cancels it.
                    snackBarState.showSnackbar(it.message.toString())
                }

            }
        }


    }

    // Runs once on entry and checks the uiState captured at that moment; if the relationship list
    // is already loaded, for example when coming back to this screen, no new request is sent.
    LaunchedEffect(key1 = true) {
        if (uiState.relationshipToResident.isEmpty()) {
            onAction(VisitorRegistrationScreenAction.OnGetRelationToResidentList)
        }
    }

    // Passing false disables this handler, so it does not intercept system back and the lambda
    // does not run; back falls through to the default handling.
    BackHandler(false) {
        navController.navigateUp()
    }


    // The title is the property and the subtitle joins unit and building, for example unit "4B"
    // and building "North" give "4B - North"; both become empty strings while userDetails is null.
    ServiceContainer(
        title = uiState.userDetails?.property.orEmpty(),
        subtitle = uiState.userDetails?.let { "${it.unit} - ${it.building}" }.orEmpty(),
        onBackPress = {
            navController.navigateUp()
        },
        snackBarHostState = snackBarState
    )
    {

        // The container does not scroll, so this column provides the only vertical scrolling for
        // the form.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Unspecified, RectangleShape)
                .verticalScroll(rememberScrollState())
                .safeDrawingPadding()
        ) {

            // While loading, only the spinner is shown; the local field values are remembered
            // above this branch, so they keep their contents once the form reappears.
            if (uiState.isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            } else {
                // Header block that centers the title and subtitle with 8dp between them.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 31.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Add Visitor Information",
                        style = TextStyle(
                            color = AppColors.deepSeaBlue,
                            fontSize = 23.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = avenirFontFamily
                        )
                    )

                    Text(
                        text = "Tell us more about your visitor.",
                        style = TextStyle(
                            color = AppColors.rosewaterBlush,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = avenirFontFamily
                        )
                    )

                }

                // Name inputs: first and last are marked required, middle is optional.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {

                    // The local value is updated first and then sent, so the field shows the new
                    // text even if the caller ignores the action.
                    PlainTextField(
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = "First Name",
                        value = firstName.value,
                        onValueChange = {
                            firstName.value = it
                            onAction(
                                VisitorRegistrationScreenAction.OnFirstNameChange(
                                    firstName.value
                                )
                            )
                        },
                        isRequired = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    )

                    VerticalSpacer(10.dp)

                    // Not marked required and left out of the button's enabled check, so an empty
                    // middle name never blocks submission.
                    PlainTextField(
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = "Middle Name",
                        value = middleName.value,
                        onValueChange = {
                            middleName.value = it
                            onAction(
                                VisitorRegistrationScreenAction.OnMiddleNameChange(
                                    middleName.value
                                )
                            )
                        },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                    )
                    VerticalSpacer(10.dp)

                    PlainTextField(
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = "Last Name",
                        value = lastName.value,
                        onValueChange = {
                            lastName.value = it
                            onAction(
                                VisitorRegistrationScreenAction.OnLastNameChange(
                                    lastName.value
                                )
                            )
                        },
                        isRequired = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                    )
                }
                // Separates the name block from the gender section.
                VerticalSpacer(40.dp)
                // Two styled spans joined by a space give a bold "Gender" label followed by a red
                // asterisk marking the field as required.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = avenirFontFamily,
                            )
                        ) {
                            append("Gender")
                        }
                        append(" ")
                        withStyle(
                            style = SpanStyle(
                                color = Color.Red,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = avenirFontFamily
                            )
                        ) {
                            append("*")
                        }
                    }
                )
                // Gap between the gender label and its chips.
                VerticalSpacer(13.dp)
                // Chips wrap onto a new line when the width runs out, with 10dp between chips and
                // 13dp between rows.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalArrangement = Arrangement.spacedBy(13.dp)
                ) {
                    (genderList.indices).forEach { itemIndex ->
                        val selected = genderState.value == genderList[itemIndex]
                        // Selection is single: a click replaces genderState with this label, so
                        // the previously chosen chip shows as unselected on the next
                        // recomposition. Clicking the chosen chip again keeps it selected and
                        // re-sends the same value, so a choice can be changed but not cleared.
                        FilterChip(
                            selected = selected,
                            onClick = {
                                genderState.value = genderList[itemIndex]
                                onAction(
                                    VisitorRegistrationScreenAction.OnGenderChange(
                                        genderState.value
                                    )
                                )
                            },
                            label = {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Only the selected chip shows the check icon before its
                                    // label.
                                    if (genderState.value == genderList[itemIndex]) {
                                        Icon(
                                            ImageVector.vectorResource(R.drawable.ic_check_white),
                                            contentDescription = "Check icon",
                                            tint = Color.Unspecified,
                                        )
                                    }
                                    Text(
                                        text = genderList[itemIndex],
                                        style = TextStyle(
                                            color = Color.Unspecified,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight(700),
                                            fontFamily = avenirFontFamily
                                        )
                                    )
                                }
                            },
                            modifier = Modifier
                                .height(
                                    41.dp
                                ),
                            enabled = true,
                            shape = RoundedCornerShape(percent = 100),
                            colors = FilterChipDefaults.filterChipColors(
                                containerColor = Color.Unspecified,
                                labelColor = AppColors.deepSeaBlue,
                                selectedContainerColor = AppColors.turquoiseGlow,
                                selectedLabelColor = Color.Unspecified
                            ),
                            border = FilterChipDefaults.filterChipBorder(
                                enabled = true,
                                selected = selected,
                                borderColor = AppColors.morningMist,
                                selectedBorderColor = Color.Unspecified,
                                borderWidth = 1.dp
                            )
                        )

                    }

                }
                // Separates the gender section from the relationship dropdown.
                VerticalSpacer(40.dp)

                // Each relationship becomes an Item keyed by its id as a string, for example id 3
                // titled "Friend" gives Item("3", 3, "Friend"). The current value is sent as a
                // string, so before any pick it is "-1". The string that comes back is parsed with
                // toInt, so the key must be numeric: picking "3" stores 3 and sends
                // OnRelationToResidentChange(3).
                DropdownField(
                    modifier = Modifier.fillMaxWidth(),
                    options = uiState.relationshipToResident.map {
                        Item(it.id.toString(), it.id, it.title)
                    },
                    label = "Relationship to Resident",
                    placeholder = "Select one that applies",
                    value = relationToResidentId.intValue.toString(),
                    onValueChange = {
                        relationToResidentId.intValue = it.toInt()
                        onAction(
                            VisitorRegistrationScreenAction.OnRelationToResidentChange(
                                relationToResidentId.intValue
                            )
                        )
                    },
                    isRequired = true,
                )

                // Enabled only when first name, last name and gender are non-empty and a
                // relationship id other than -1 is chosen. For example, first name "Ana" with an
                // empty last name keeps the button disabled. The click sends OnAddVisitor with no
                // data, so the visitor's details must already have reached the caller through the
                // change actions above.
                HorizontalFilledButton(
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 31.dp)
                        .fillMaxWidth()
                        .height(48.dp),
                    onClick = {
                        onAction(
                            VisitorRegistrationScreenAction.OnAddVisitor
                        )
                    },
                    enabled = firstName.value.isNotEmpty() &&
                            lastName.value.isNotEmpty() &&
                            genderState.value.isNotEmpty() &&
                            relationToResidentId.intValue!=-1
                    ,
                    text = "ADD VISITOR",
                    cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
                    containerColor = AppColors.midnightSky,
                    contentColor = Color.Unspecified,
                    disabledContainerColor = AppColors.midnightSky.copy(alpha = .2f),
                    disabledContentColor = Color.Unspecified
                )

            }

        }
    }

}
