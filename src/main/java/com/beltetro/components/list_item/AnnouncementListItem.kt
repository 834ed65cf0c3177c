/*
 * Draws one tappable announcement row: a light-blue 10dp bar on the left, the title and posted
 * time stacked in the middle, and an arrow icon on the right. The posted time is produced by
 * parsing the `postedAt` string with `DateTimeHelperImpl` and reformatting the result as "hh:mm a,
 * MM/dd/yyyy". Tapping anywhere on the row calls the caller's `onClick`.
 */
package com.beltetro.components.list_item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R
import com.beltetro.features.home.domain.model.Announcement
import com.beltetro.shared.helpers.DateTimeHelperImpl

@Composable
fun AnnouncementListItem(
    item: Announcement,
    onClick: () -> Unit
) {
    // Initialize the DateTimeHelper
    val dateTimeHelper = DateTimeHelperImpl()

    // Keyed on `onClick`, so the wrapper lambda keeps the same identity across recompositions
    // until the caller passes a different callback. The clickable modifier then sees an unchanged
    // handler.
    val localOnClick: () -> Unit = remember(onClick) { { onClick() } }

    // The intrinsic max height makes the row exactly as tall as its tallest child. The divider's
    // `fillMaxHeight` then matches the text block instead of growing to the parent's maximum
    // height constraint.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max) // Grow with nested content
            .clickable(
                onClick = localOnClick
            ), // Apply the clickable modifier
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Vertical divider
        VerticalDivider(
            modifier = Modifier
                .fillMaxHeight(),
            thickness = 10.dp,
            color = Color(0xFFDCEDFB)
        )

        // Together with the 10dp bar, this puts 33dp between the row's left edge and the text.
        Spacer(modifier = Modifier.width(23.dp))

        // The start padding is 0 because the spacer above already supplies the left gap.
        // `spacedBy` puts 10dp between the text column and the arrow.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `weight(1f)` gives the text column only the width left after the icon is measured. A
            // long title therefore wraps instead of pushing the arrow out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Announcement Title
                Text(
                    text = item.title,
                    style = MaterialTheme
                        .typography
                        .titleMedium
                        .copy(
                            color = MaterialTheme.colorScheme.secondaryContainer,
                            fontSize = 14.sp
                        )
                )

                // Fixed 4dp gap between the 14sp title and the 10sp timestamp.
                Spacer(modifier = Modifier.height(4.dp))

                // Posted date
                Text(
                    text = dateTimeHelper
                        .formatDateTime(
                            dateTimeHelper.parseDateTime(item.postedAt),
                            "hh:mm a, MM/dd/yyyy"
                        ),

                    style = MaterialTheme
                        .typography
                        .titleMedium
                        .copy(
                            color = MaterialTheme.colorScheme.tertiary,
                            fontSize = 10.sp
                        )
                )
            }

            // `Color.Unspecified` turns off tinting, so the drawable keeps its own colors instead
            // of taking the current content color.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "Arrow right icon",
                tint = Color.Unspecified
            )
        }
    }
}
