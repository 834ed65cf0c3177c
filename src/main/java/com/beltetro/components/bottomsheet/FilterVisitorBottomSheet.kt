/*
 * Renders the visitor-list filter panel and keeps every pending choice in remembered Compose state
 * until the user presses Apply. One string list, selectedFilterNames, is the record that reaches
 * onApplyClick. It holds the status name, relationship titles and prefixed ISO start and end date
 * entries. An int, an id list and two display strings mirror parts of that list for drawing. On
 * first composition a LaunchedEffect requests the relationship list through onAction when it is
 * empty, and rebuilds the mirrors from uiState.selectedFilterNames. After that, chip, button and
 * date-picker callbacks change the state through the private helpers below, and recomposition
 * redraws from it.
 */
package com.beltetro.components.bottomsheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.dialog.DatePickerModal
import com.beltetro.components.spacer.HorizontalSpacer
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.features.visitor_management.domain.model.RelationshipToResident
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import com.beltetro.shared.helpers.DateTimeHelperImpl
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Holds two label composables, full width, centered, bold and 14sp, whose texts equal the status
 * names that the filter code stores in selectedFilterNames.
 */
object FilterVisitorBottomSheet {

    /**
     * The two labels share one style and differ only in text. Editing a text here does not change
     * the strings the filter logic matches on, because those are literals in the code below.
     */
    val label1: @Composable (() -> Unit) = {
        Text(
            text = "Expected Visits",
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily,
                textAlign = TextAlign.Center,
            )
        )
    }

    val label2: @Composable (() -> Unit) = {
        Text(
            text = "Previous Visits",
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily,
                textAlign = TextAlign.Center,
            )
        )
    }
}

/**
 * uiState supplies the relationship list, the loading flag and previously applied names. onAction
 * is called only to request the relationship list. onApplyClick receives selectedFilterNames
 * through applyFilters, and onCloseClick is wired only to the close icon.
 */
@Composable
fun FilterVisitorBottomSheet(
    uiState: VisitorRegistrationState,
    onAction: (VisitorRegistrationScreenAction) -> Unit,
    onApplyClick: (selectedFilterNames: MutableList<String>) -> Unit,
    onCloseClick: () -> Unit,
) {

    // Used only inside the date-picker callback, where it turns the picked timestamp into both the
    // display string and the ISO entry.
    val dateTimeHelper = DateTimeHelperImpl()
    // -1 means no status has been chosen. The toggles set 1 for Expected Visits and 0 for Previous
    // Visits and never return the value to -1, so a deselected status shows as a missing name, not
    // through this value.
    val selectedStatusFilter = remember { mutableIntStateOf(-1) }
    // Relationship ids and their titles in selectedFilterNames are kept as two separate lists.
    // toggleRelationshipFilter flips both together.
    val selectedRelationshipIds = remember { mutableStateListOf<Int>() }
    // Start button text in MMM dd, yyyy form. An empty string means no start date, and the start
    // button's enable and border checks test for that emptiness.
    val selectedStartDateFilter = remember { mutableStateOf("") }
    // End counterpart of the start field, tested for emptiness by the end button's enable and
    // border checks.
    val selectedEndDateFilter = remember { mutableStateOf("") }

    // Date entries are told apart from status names and relationship titles only by their "Start
    // Date: " and "End Date: " prefixes, which the date checks and restoredDisplayDate search for.
    val selectedFilterNames = remember { mutableStateListOf<String>() }

    // Set by the two open helpers and cleared by dismissDatePicker. While it is true,
    // DatePickerModal is part of the composition.
    val showDatePickerDialog = remember { mutableStateOf(false) }
    // Decides which of the two date fields a picked date fills. It is set together with
    // showDatePickerDialog, so it is current before the picker can call back.
    val isStartDate = remember { mutableStateOf(false) }


    // The constant key runs this block once, when the sheet enters composition, so later uiState
    // changes are not re-read here. The first composition draws from the empty initial state and
    // recomposes once this block writes to it.
    LaunchedEffect(true) {
        // The request is sent only when nothing is loaded yet. Until the list arrives, the spinner
        // branch below stands in for the filter sections.
        if (uiState.relationshipToResident.isEmpty()) {
            onAction(VisitorRegistrationScreenAction.OnGetRelationToResidentList)
        }
        // Previously applied names are seeded here. Status, date fields and the ids of restored
        // relationship titles (from a list already loaded) are rebuilt from them.
        if (uiState.selectedFilterNames.isNotEmpty()) {
            selectedFilterNames.addAll(uiState.selectedFilterNames)
            // Each loaded relationship whose title matches a restored name has its id added. If
            // two entries share that title, both ids are added.
            selectedRelationshipIds.addAll(
                uiState.relationshipToResident.filter { it.title in selectedFilterNames }.map { it.id }
            )
            // Expected Visits wins if both status names were restored; with neither, the status
            // stays -1.
            if (selectedFilterNames.contains("Expected Visits")) {
                selectedStatusFilter.intValue = 1
            } else if (selectedFilterNames.contains("Previous Visits")) {
                selectedStatusFilter.intValue = 0
            }
            // These run after the names are copied in, because restoredDisplayDate searches the
            // local list rather than uiState.
            selectedStartDateFilter.value = restoredDisplayDate(selectedFilterNames, "Start Date: ")
            selectedEndDateFilter.value = restoredDisplayDate(selectedFilterNames, "End Date: ")
        }
    }

    // Show DatePickerModal if showDatePickerDialog is true
    if (showDatePickerDialog.value) {
        // The callback hands over every state holder, so the helper can write the display field,
        // replace the prefixed entry and choose start or end from isStartDate. onDismiss only
        // hides the picker and leaves chosen dates as they are.
        DatePickerModal(
            onDateSelected = { date ->
                onDateSelected(
                    dateTimeHelper = dateTimeHelper,
                    selectedFilterNames = selectedFilterNames,
                    isStartDate = isStartDate,
                    selectedStartDateFilter = selectedStartDateFilter,
                    selectedEndDateFilter = selectedEndDateFilter,
                    date = date,
                )
            },
            onDismiss = { dismissDatePicker(showDatePickerDialog) },
        )
    }

    // Main UI
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Centers a short, rounded, half-transparent line at the top of the content as a handle.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Divider(
                modifier = Modifier
                    .width(76.dp)
                    .clip(RoundedCornerShape(10.dp)),
                thickness = 2.dp,
                color = AppColors.DeepSeaBlue.copy(alpha = 0.5f),
            )
        }
        VerticalSpacer(height = 24.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 19.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Filter Visitor List",
                style = TextStyle(
                    color = AppColors.RosewaterBlush,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = avenirFontFamily
                )
            )
            // Pressing the icon only calls onCloseClick; this composable does not clear the
            // selections itself.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                contentDescription = "Close icon",
                modifier = Modifier
                    .clickable(onClick = onCloseClick),
                tint = Color.Unspecified
            )
        }
        Divider(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .fillMaxWidth(),
            thickness = 1.dp,
            color = Color(0xFFEBEBEB)
        )

        // The spinner replaces the filter sections only while loading with an empty list. Once any
        // relationship is present, the filters show even if isLoading is still true. The Apply
        // button below is drawn in both branches.
        if (uiState.isLoading && uiState.relationshipToResident.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 44.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 19.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Status filter
                Text(
                    text = "Visitor Status",
                    style = TextStyle(
                        color = AppColors.MidnightSky,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = avenirFontFamily
                    )
                )
                // weight(1f) on each chip splits the row equally between the two statuses. Each
                // chip's border takes the inverse of its selection as its enabled flag, while the
                // chip itself stays enabled for clicks.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // A status chip shows as selected only when the int state and the name list
                    // agree. A name restored from uiState also sets selectedStatusFilter when the
                    // sheet opens.
                    val expected =
                        selectedStatusFilter.intValue == 1 && selectedFilterNames.contains("Expected Visits")

                    // Filter chip item "Expected Visits" for filtering visits status
                    FilterChip(
                        selected = expected,
                        onClick = {
                            toggleExpectedVisitsFilter(selectedFilterNames, selectedStatusFilter)
                        },
                        label = {
                            Text(
                                text = "Expected Visits", style = TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = avenirFontFamily
                                )
                            )
                        },
                        modifier = Modifier
                            .weight(1f)
                            .height(35.dp),
                        shape = RoundedCornerShape(100.dp),
                        colors = FilterChipDefaults.filterChipColors(
                            containerColor = Color.White,
                            labelColor = AppColors.PersianGreen,
                            selectedContainerColor = AppColors.PersianGreen,
                            selectedLabelColor = Color.White
                        ),
                        enabled = true,
                        border = FilterChipDefaults.filterChipBorder(
                            enabled = !expected,
                            selected = expected,
                            borderColor = AppColors.PersianGreen,
                            borderWidth = 1.dp,
                        )
                    )

                    // Filter chip item "Previous Visits" for filtering visits status
                    val previous =
                        selectedStatusFilter.intValue == 0 && selectedFilterNames.contains("Previous Visits")
                    // Built like the Expected chip, but with status 0 and Previous Visits. Its
                    // border recomputes the same selection test inline instead of reusing
                    // previous, and gets the same result.
                    FilterChip(
                        selected = previous,
                        onClick = {
                            togglePreviousVisitsFilter(selectedFilterNames, selectedStatusFilter)
                        },
                        label = {
                            Text(
                                text = "Previous Visits", style = TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = avenirFontFamily
                                )
                            )
                        },
                        modifier = Modifier
                            .weight(1f)
                            .height(35.dp),
                        shape = RoundedCornerShape(100.dp),
                        colors = FilterChipDefaults.filterChipColors(
                            containerColor = Color.White,
                            labelColor = AppColors.PersianGreen,
                            selectedContainerColor = AppColors.PersianGreen,
                            selectedLabelColor = Color.White
                        ),
                        enabled = true,
                        border = FilterChipDefaults.filterChipBorder(
                            enabled = !(selectedStatusFilter.intValue == 0 && selectedFilterNames.contains(
                                "Previous Visits"
                            )),
                            selected = selectedStatusFilter.intValue == 0 && selectedFilterNames.contains(
                                "Previous Visits"
                            ),
                            borderColor = AppColors.PersianGreen,
                            borderWidth = 1.dp,
                        )
                    )
                }
            }

            Divider(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .fillMaxWidth(),
                thickness = 1.dp,
                color = Color(0xFFEBEBEB)
            )

            // Relationship To Resident filter
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 19.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = "Relationship to Resident",
                    style = TextStyle(
                        color = AppColors.MidnightSky,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = avenirFontFamily
                    )
                )

                // One full-width chip per relationship, in the order uiState provides. An empty
                // list leaves only the heading in this section.
                for (resident in uiState.relationshipToResident) {
                    // A title match also counts as selected, for titles restored before the list
                    // had loaded. Residents sharing a title light up together.
                    val isSelected =
                        selectedRelationshipIds.contains(resident.id) || selectedFilterNames.contains(
                            resident.title
                        )
                    // A press goes to toggleRelationshipFilter, which changes the id list and the
                    // title list together. The border's enabled flag checks only the id list, so a
                    // chip selected by title alone keeps the enabled border state.
                    FilterChip(
                        selected = isSelected,
                        onClick = {
                            toggleRelationshipFilter(
                                selectedRelationshipIds,
                                resident,
                                selectedFilterNames
                            )
                        },
                        label = {
                            Text(
                                text = resident.title,
                                modifier = Modifier.fillMaxSize(),
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = avenirFontFamily,
                                    textAlign = TextAlign.Center
                                )
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(35.dp),
                        shape = RoundedCornerShape(100.dp),
                        colors = FilterChipDefaults.filterChipColors(
                            containerColor = Color.White,
                            labelColor = AppColors.PersianGreen,
                            selectedContainerColor = AppColors.PersianGreen,
                            selectedLabelColor = Color.White
                        ),
                        enabled = true,
                        border = FilterChipDefaults.filterChipBorder(
                            enabled = !selectedRelationshipIds.contains(resident.id),
                            selected = isSelected,
                            borderColor = AppColors.PersianGreen,
                            borderWidth = 1.dp,
                        )
                    )
                }
            }

            Divider(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .fillMaxWidth(),
                thickness = 1.dp,
                color = Color(0xFFEBEBEB)
            )

            // Start Date and End Date filter
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 19.dp, end = 19.dp, bottom = 48.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // weight(1f) on both columns gives the start and end date buttons equal width.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = "Date from",
                        style = TextStyle(
                            color = AppColors.MidnightSky,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = avenirFontFamily
                        )
                    )

                    // Enabled when nothing is selected, or when Expected Visits is chosen and no
                    // start date is set yet; otherwise it is enabled only if a "Start Date" entry
                    // exists. Example: with only "Previous Visits", or only a relationship title,
                    // the list is non-empty, the inner test is true and no start entry exists, so
                    // the button is disabled. With ["Expected Visits"] and an empty start field,
                    // it stays enabled.
                    val isEnabled =
                        if (selectedFilterNames.isNotEmpty() && (!selectedFilterNames.contains("Expected Visits") || selectedStartDateFilter.value.isNotEmpty())) {
                            selectedFilterNames.any { it.contains("Start Date") }
                        } else
                            true
                    // Transparent under exactly the conditions that make isEnabled false, so a
                    // disabled start button has no visible outline and an enabled one gets the
                    // green border.
                    val botderColor =
                        if (selectedFilterNames.isNotEmpty() && (!selectedFilterNames.contains("Expected Visits") || selectedStartDateFilter.value.isNotEmpty()) && selectedFilterNames.none { it.contains("Start Date") }) {
                            Color.Transparent
                        } else
                            AppColors.PersianGreen

                    // The disabled colors apply when isEnabled is false. A click only opens the
                    // picker in start mode.
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(35.dp),
                        shape = RoundedCornerShape(100.dp),
                        enabled = isEnabled,
                        onClick = { openStartDatePicker(showDatePickerDialog, isStartDate) },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = AppColors.PersianGreen,
                            disabledContainerColor = Color(0xFFE8EAED),
                            disabledContentColor = Color(0xFFC9C9C9)
                        ),
                        border = BorderStroke(
                            width = 1.dp,
                            color = botderColor
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        // TextButton content is already laid out in a row. This inner Row fills
                        // the button and centers the icon and the text as a group.
                        Row(
                            modifier = Modifier.fillMaxSize(),
                            horizontalArrangement = Arrangement.Center
                        ) {

                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_calendar),
                                contentDescription = "Calendar icon",
                            )
                            HorizontalSpacer(width = 10.dp)
                            // Shows the formatted start date, or the prompt while the field is
                            // empty.
                            Text(
                                text = selectedStartDateFilter.value.ifEmpty { "Select start date" },
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = avenirFontFamily
                                )
                            )
                        }
                    }
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = "Date to",
                        style = TextStyle(
                            color = AppColors.MidnightSky,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = avenirFontFamily
                        )
                    )

                    // Mirrors the start rule with Previous Visits and the end field. With
                    // ["Previous Visits"] and no end date, the button stays enabled; with
                    // ["Expected Visits"] alone, it is disabled because no "End Date" entry
                    // exists.
                    val isEnabled =
                        if (selectedFilterNames.isNotEmpty() && (!selectedFilterNames.contains("Previous Visits") || selectedEndDateFilter.value.isNotEmpty())) {
                            selectedFilterNames.any { it.contains("End Date") }
                        } else
                            true
                    // Transparent exactly when the end button is disabled, matching the start
                    // button's rule.
                    val botderColor =
                        if (selectedFilterNames.isNotEmpty() && (!selectedFilterNames.contains("Previous Visits") || selectedEndDateFilter.value.isNotEmpty()) && selectedFilterNames.none { it.contains("End Date") }) {
                            Color.Transparent
                        } else
                            AppColors.PersianGreen

                    // A click opens the same picker, but clears isStartDate so the picked date
                    // fills the end field.
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(35.dp),
                        shape = RoundedCornerShape(100.dp),
                        enabled = isEnabled,
                        onClick = { openEndDatePicker(showDatePickerDialog, isStartDate) },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = AppColors.PersianGreen,
                            disabledContainerColor = Color(0xFFE8EAED),
                            disabledContentColor = Color(0xFFC9C9C9)
                        ),
                        border = BorderStroke(
                            width = 1.dp,
                            color = botderColor
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        // Icon and text go straight into the button's row content, without the
                        // inner centered Row the start button uses.
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_calendar),
                            contentDescription = "Calendar icon",
                        )
                        HorizontalSpacer(width = 10.dp)
                        // Shows the formatted end date, or the prompt while the field is empty.
                        Text(
                            text = selectedEndDateFilter.value.ifEmpty { "Select end date" },
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = avenirFontFamily
                            )
                        )
                    }
                }
            }
        }

        // Apply button for confirming the filters
        HorizontalFilledButton(
            modifier = Modifier
                .padding(horizontal = 19.dp)
                .fillMaxWidth()
                .height(48.dp),
            onClick = {
                applyFilters(
                    selectedRelationshipIds,
                    onApplyClick,
                    selectedFilterNames,
                    selectedStartDateFilter,
                    selectedEndDateFilter
                )
            },
            text = "APPLY FILTERS",
            cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
            containerColor = AppColors.MidnightSky,
            contentColor = Color.White,
        )
    }
}

/**
 * Sets the status to 1 on every press, even when the press turns the name off; the chip then shows
 * unselected because the name is gone. Adding Expected Visits removes Previous Visits, so at most
 * one status name stays in the list. Example: [Previous Visits, a title] becomes [a title,
 * Expected Visits].
 */
private fun toggleExpectedVisitsFilter(
    selectedFilterNames: SnapshotStateList<String>,
    selectedStatusFilter: MutableIntState
) {
    selectedStatusFilter.intValue = 1
    if (!selectedFilterNames.contains("Expected Visits")) {
        selectedFilterNames.add("Expected Visits")
        if (selectedFilterNames.contains("Previous Visits")) {
            selectedFilterNames.remove("Previous Visits")
        }
    } else {
        selectedFilterNames.remove("Expected Visits")
    }
}

/**
 * Only hides the picker; the chosen dates and isStartDate keep their values.
 */
private fun dismissDatePicker(showDatePickerDialog: MutableState<Boolean>) {
    showDatePickerDialog.value = false
}

/**
 * Finds the last entry with the prefix, strips the prefix and parses the rest as an ISO local
 * date-time, then reformats it as MMM dd, yyyy for the buttons. With no such entry it returns an
 * empty string, and a remainder that is not an ISO local date-time makes parse throw.
 * onDateSelected writes its entries with ISO_LOCAL_DATE_TIME, which this parse reads back.
 */
private fun restoredDisplayDate(names: List<String>, prefix: String): String =
    names.lastOrNull { it.startsWith(prefix) }?.let {
        LocalDateTime.parse(it.removePrefix(prefix).trim())
            .format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
    } ?: ""

/**
 * Mirrors the Expected toggle with status 0. Adding Previous Visits drops Expected Visits, and
 * pressing again removes the name while the status stays 0.
 */
private fun togglePreviousVisitsFilter(
    selectedFilterNames: SnapshotStateList<String>,
    selectedStatusFilter: MutableIntState
) {
    selectedStatusFilter.intValue = 0
    if (!selectedFilterNames.contains("Previous Visits")) {
        selectedFilterNames.add("Previous Visits")
        if (selectedFilterNames.contains("Expected Visits")) {
            selectedFilterNames.remove("Expected Visits")
        }
    } else {
        selectedFilterNames.remove("Previous Visits")
    }
}

/**
 * Sets isStartDate together with showing the dialog, so the next picked date fills the start
 * field.
 */
private fun openStartDatePicker(
    showDatePickerDialog: MutableState<Boolean>,
    isStartDate: MutableState<Boolean>
) {
    showDatePickerDialog.value = true
    isStartDate.value = true
}

/**
 * End-mode counterpart of openStartDatePicker, which clears isStartDate.
 */
private fun openEndDatePicker(showDatePickerDialog: MutableState<Boolean>, isStartDate: MutableState<Boolean>) {
    showDatePickerDialog.value = true
    isStartDate.value = false
}

// Applies unless no relationship is chosen while both dates are set
private fun applyFilters(
    selectedRelationshipIds: SnapshotStateList<Int>,
    onApplyClick: (MutableList<String>) -> Unit,
    selectedFilterNames: SnapshotStateList<String>,
    selectedStartDateFilter: MutableState<String>,
    selectedEndDateFilter: MutableState<String>
) {
    // Only selectedRelationshipIds counts here; titles restored from uiState count through the
    // ids seeded when the sheet opens.
    if (selectedRelationshipIds.isNotEmpty() || selectedStartDateFilter.value.isEmpty() || selectedEndDateFilter.value.isEmpty()) {
        // The state list itself is passed to onApplyClick; nothing here closes the sheet or resets
        // the selections. Example: a start date and an end date with no relationship chosen does
        // nothing on press, while a single date, or both dates plus any relationship, lets the
        // press through.
        onApplyClick(selectedFilterNames)
    }
}

/**
 * A chip selected by its id or by its title loses both on one press; otherwise both are added.
 */
private fun toggleRelationshipFilter(
    selectedRelationshipIds: SnapshotStateList<Int>,
    resident: RelationshipToResident,
    selectedFilterNames: SnapshotStateList<String>
) {
    // A chip counts as selected if either its id or its title is present, the same test the chip
    // uses for drawing.
    val wasSelected =
        selectedRelationshipIds.contains(resident.id) || selectedFilterNames.contains(resident.title)
    // With two residents sharing a title, pressing the first adds its id and the title, so the
    // second also looks selected. Pressing the second then removes the shared title and an id that
    // was never added, leaving only the first chip selected.
    if (wasSelected) {
        selectedRelationshipIds.remove(resident.id)
    } else {
        selectedRelationshipIds.add(resident.id)
    }

    if (!wasSelected) {
        selectedFilterNames.add(resident.title)
    } else {
        selectedFilterNames.remove(resident.title)
    }
}

/**
 * Writes the picked date into whichever field isStartDate selects. It never touches
 * showDatePickerDialog, so hiding the picker is left to the dialog's own callbacks.
 */
private fun onDateSelected(
    dateTimeHelper: DateTimeHelperImpl,
    selectedFilterNames: SnapshotStateList<String>,
    isStartDate: MutableState<Boolean>,
    selectedStartDateFilter: MutableState<String>,
    selectedEndDateFilter: MutableState<String>,
    date: Long?
) {
    // A null date leaves every field unchanged.
    if (date != null) {
        if (isStartDate.value) {
            // The same timestamp is formatted twice: once for the button text, and once as an ISO
            // local date-time inside the name entry that applyFilters hands on and
            // restoredDisplayDate parses back.
            selectedStartDateFilter.value = dateTimeHelper.getDateTimeFromTimeStamp(
                date, "MMM dd, yyyy")
            // Every pick replaces any earlier "Start Date:" entry.
            // The "Start Date" prefix is what the button enable and border checks search for with
            // contains().
            selectedFilterNames.removeAll { it.startsWith("Start Date:") }
            selectedFilterNames.add(
                "Start Date: ${
                    dateTimeHelper.getDateTimeFromTimeStamp(
                        date, DateTimeFormatter.ISO_LOCAL_DATE_TIME
                    )
                }"
            )
        } else {
            // End mode mirrors start mode with the End Date prefix, so a second end pick replaces
            // the first instead of adding another entry.
            selectedEndDateFilter.value = dateTimeHelper.getDateTimeFromTimeStamp(
                date, "MMM dd, yyyy")
            selectedFilterNames.removeAll { it.startsWith("End Date:") }
            selectedFilterNames.add(
                "End Date: ${
                    dateTimeHelper.getDateTimeFromTimeStamp(
                        date, DateTimeFormatter.ISO_LOCAL_DATE_TIME
                    )
                }"
            )
        }
    }
}
