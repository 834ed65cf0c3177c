/*
 * Renders one electronic history entry as a full-width tappable row, with a column of three text
 * lines on the left and a right-arrow icon on the right. Each line joins two fields of the item
 * with " - ": entry time and date, building and amenity, then resident unit and resident building.
 * A tap anywhere on the row calls the caller's onClick, and the only state held here is the
 * remembered interaction source.
 */
package com.beltetro.components.list_item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R
import com.beltetro.features.electronic_history.domain.model.ElectronicHistoryItem
import com.beltetro.ui.theme.AppColors

@Composable
fun ElectronicHistoryListItem(
    item: ElectronicHistoryItem,
    onClick: () -> Unit
) {
    // remember keeps the same MutableInteractionSource across recompositions, so the press state
    // that drives the ripple survives when the row recomposes.
    val interactionSource = remember { MutableInteractionSource() }
    
    // clickable is on the whole Row, so the bounded ripple and the tap target cover both the text
    // and the icon.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = { onClick() }
            ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
            ) {
            // weight(1f) gives the column all width left after the icon and the 10.dp gap, which
            // pushes the arrow to the end; long text wraps inside the column instead of moving the
            // icon.
            Column(
                modifier = Modifier
                    .padding(start = 20.dp, top = 5.dp, bottom = 5.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "${item.entryTime} - ${item.entryDate}",
                    style = MaterialTheme.typography.headlineSmall.copy(
                        color = AppColors.deepSeaBlue
                    )
                )

                // This uses the same headline style as the line above but a different colour and
                // 14.sp, so the location reads as secondary to the timestamp.
                Text(
                    text = "${item.building} - ${item.amenity}",
                    style = MaterialTheme.typography.headlineSmall.copy(
                        color = AppColors.cloudKissed,
                        fontSize = 14.sp
                    )
                )

                Text(
                    text = "${item.residentUnit} - ${item.residentBuilding}",
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = Color(0xFF575757),
                        fontSize = 10.sp
                    )
                )
            }
            
            // A tint of Color.Unspecified draws the vector in its own colours instead of tinting
            // it with the content colour.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                contentDescription = "Arrow right icon",
                modifier = Modifier.padding(end = 20.dp),
                tint = Color.Unspecified
            )
        }
}
