/*
 * Draws one read-only visit entry in a lazy list: the formatted visit date above a line joining
 * purpose, relationship to resident and visit type. It takes the same items, visits and date
 * helper as the delete row but has no click handling or shared state. A divider follows the entry
 * whenever visits holds more than one element.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.features.visitor_management.domain.model.Visit
import com.beltetro.shared.helpers.DateTimeHelperImpl
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily

internal class VisitorDetailsInfoItem(
    private val items: List<Visit>,
    private val visits: List<Visit>,
    private val dateTimeHelper: DateTimeHelperImpl,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // items supplies this entry's visit, and index must fall within it or the lookup throws;
        // the divider test below reads visits instead.
        val visit = items[index]
        Column(
            modifier =
                androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // dateOfVisit is parsed and then reformatted as an abbreviated month, two-digit day
            // and four-digit year.
            val formattedDate =
                dateTimeHelper.formatDateTime(
                    dateTimeHelper.parseDateTime(visit.dateOfVisit),
                    "MMM dd, yyyy",
                )
            Text(
                text = formattedDate,
                style =
                    MaterialTheme.typography.bodyMedium.copy(
                        color = AppColors.deepSeaBlue,
                    ),
            )
            // The three fields are joined by a bullet followed by two spaces, and each is inserted
            // in its string form.
            Text(
                text = "${visit.purposeOfVisit} ●  ${visit.relationshipToResident} ●  ${visit.type}",
                style =
                    TextStyle(
                        color = AppColors.electricBlue,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = avenirFontFamily,
                    ),
            )
        }
        // A single visit gets no divider; with two or more, every entry, the last one included,
        // gets a divider below it.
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
