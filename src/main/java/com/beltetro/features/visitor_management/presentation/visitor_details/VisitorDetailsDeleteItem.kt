/*
 * Draws one visit row in a lazy list, showing the formatted visit date and a delete icon. Tapping
 * the icon runs a ShowConfirmationAction built from the row's visit and the shared
 * dialog-visibility and selected-id states passed in by the caller. A divider follows the row
 * whenever the visits list holds more than one entry.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.beltetro.R
import com.beltetro.features.visitor_management.domain.model.Visit
import com.beltetro.shared.helpers.DateTimeHelperImpl
import com.beltetro.ui.theme.AppColors

internal class VisitorDetailsDeleteItem(
    private val items: List<Visit>,
    private val visits: List<Visit>,
    private val dateTimeHelper: DateTimeHelperImpl,
    private val showConfirmationDialog: MutableState<Boolean>,
    private val selectedVisitId: MutableIntState,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // items supplies this row's visit, and index must fall within it or the lookup throws; the
        // divider check below reads visits instead.
        val visit = items[index]
        Row(
            modifier =
                androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Remembered so the same interaction source survives recompositions and the icon's
            // ripple state stays attached to it.
            val interactionSource = remember { MutableInteractionSource() }
            // Keyed on visit, so the click action is rebuilt only when this row's visit changes;
            // it carries the visit together with both shared states.
            val onClick =
                remember(visit) {
                    ShowConfirmationAction(
                        visit = visit,
                        showConfirmationDialogState = showConfirmationDialog,
                        selectedVisitIdState = selectedVisitId,
                    )
                }
            // The stored dateOfVisit string is parsed and then reformatted as an abbreviated
            // month, two-digit day and four-digit year.
            Text(
                text =
                    dateTimeHelper.formatDateTime(
                        dateTimeHelper.parseDateTime(visit.dateOfVisit),
                        "MMM dd, yyyy",
                    ),
                style =
                    MaterialTheme.typography.bodyMedium.copy(
                        color = AppColors.deepSeaBlue,
                    ),
            )
            // Color.Unspecified keeps the drawable's own colours instead of tinting it, and the
            // unbounded 15 dp ripple is not clipped to the icon's bounds.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_delete_circular),
                contentDescription = "Delete icon",
                modifier =
                    androidx.compose.ui.Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = false, radius = 15.dp),
                        onClick = onClick,
                    ),
                tint = Color.Unspecified,
            )
        }
        // With a single visit no divider is drawn; with two or more, every row, the last one
        // included, gets a divider below it.
        if (visits.size > 1) {
            HorizontalDivider(
                modifier =
                    androidx.compose.ui.Modifier
                        .fillMaxWidth(),
                thickness = 1.dp,
                color = Color(0xFFE5EFF7),
            )
        }
    }
}
