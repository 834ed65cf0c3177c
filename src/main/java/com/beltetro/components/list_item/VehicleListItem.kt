/*
 * Shows one vehicle as a row, with a text block on the left and a pair of circular action icons on
 * the right. Each action passes the same `Vehicle` back to its own callback (`onDeleteClick` or
 * `onEditClick`), so the caller decides what removing or editing means. The caller's `modifier`
 * applies only to the outer row and so controls its width and any outer padding. No row-wide click
 * is defined; only the two icons respond to taps.
 */
package com.beltetro.components.list_item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R
import com.beltetro.features.visitor_management.domain.model.Vehicle
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily

@Composable
fun VehicleListItem(
    modifier: Modifier = Modifier,
    vehicle: Vehicle,
    onEditClick: (Vehicle) -> Unit,
    onDeleteClick: (Vehicle) -> Unit
) {
    // `SpaceBetween` pushes the icons to the far end only when the row is wider than its content,
    // for example when the caller passes `fillMaxWidth` in `modifier`. Otherwise the text and the
    // icons sit next to each other.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // The icons have no padding, so this 16dp vertical padding sets the row's height.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.padding(
                vertical = 16.dp
            )
        ) {
            // Brand and plate are joined with a comma and a space. For example, brand "A" and
            // plate "B1" display as "A, B1".
            Text(
                text = vehicle.brand + ", " + vehicle.plateNumber,
                style = MaterialTheme.typography.headlineSmall.copy(
                    color = AppColors.deepSeaBlue
                )
            )
            // Unlike the line above, this style is built directly instead of taken from the theme
            // typography, so theme changes do not affect it: 12sp, normal weight, the Avenir
            // family.
            Text(
                text = vehicle.color,
                style = TextStyle(
                    color = AppColors.deepSeaBlue,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = avenirFontFamily
                )
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each icon remembers its own `MutableInteractionSource`, so pressing one does not
            // show the other's ripple. The unbounded ripple with a 15dp radius draws a circle that
            // can spread beyond the icon's bounds.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_delete_circular),
                contentDescription = "Delete icon",
                tint = Color.Unspecified,
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = false,
                        radius = 15.dp
                    ),
                    onClick = { onDeleteClick(vehicle) }
                )
            )
            // The same click setup as for delete, except that it calls `onEditClick` with the same
            // vehicle. Delete is placed first, on the left.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_edit_circular),
                contentDescription = "Edit icon",
                tint = Color.Unspecified,
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = false,
                        radius = 15.dp
                    ),
                    onClick = { onEditClick(vehicle) }
                )
            )
        }
    }
}
