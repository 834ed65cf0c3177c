/*
 * Renders a vertical run of tool and equipment rows, each showing a name above a quantity, with an
 * optional circular remove button. ToolEquipmentList walks the list and emits one private
 * ToolEquipmentListItem per entry, followed by a small spacer and, only between entries, a thin
 * divider. A removal is reported upward as the entry's list position through onRemove. The list
 * holds no state, so the caller must drop the item and recompose. The enabled flag is passed down
 * unchanged and only decides whether the remove buttons appear.
 */
package com.beltetro.features.workpermit.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.beltetro.R
import com.beltetro.components.spacer.HorizontalSpacer
import com.beltetro.features.workpermit.domain.model.ToolEquipment
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.getAvenirFontFamily
import com.beltetro.ui.theme.getTextSize

import kotlin.Unit

/**
 * Emits its rows straight into the caller's layout without a wrapping container, so the caller's
 * scope decides how they stack. An empty list renders nothing.
 */
@Composable
fun ToolEquipmentList(
    enabled: Boolean = true,
    items: List<ToolEquipment>,
    onRemove: (Int) -> Unit
) {
    items.forEachIndexed { index, item ->
        ToolEquipmentListItem(
            index = index,
            enabled = enabled,
            equipment = item,
            onRemove = onRemove
        )
        HorizontalSpacer(SpacerSize.SMALL)
        // The divider goes only between rows: with three items, dividers follow indexes 0 and 1
        // but not 2.
        if (index < items.size - 1) {
            Divider(
                color = AppColors.lavenderBlue,
                modifier = Modifier
                    .fillMaxWidth(1f),
                thickness = 1.dp
            )
        }
    }
}

/**
 * Draws one row. Index is the row's position in the list and is the value onRemove receives, not
 * an identifier of the equipment.
 */
@Composable
private fun ToolEquipmentListItem(
    index: Int,
    enabled: Boolean = true,
    equipment: ToolEquipment,
    onRemove: (Int) -> Unit
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Weight 1 gives the text column all the width left after the button, which pushes the
        // button to the end of the row.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // One size is shared by both lines, so name and quantity render alike.
            val textSize = TextSize.BODY2
            Text(
                text = equipment.name,
                style = TextStyle(
                    color = AppColors.deepSeaBlue,
                    fontSize = getTextSize(textSize),
                    fontWeight = FontWeight.Normal,
                    fontFamily = getAvenirFontFamily()
                )
            )
            Text(
                text = equipment.quantity,
                style = TextStyle(
                    color = AppColors.deepSeaBlue,
                    fontSize = getTextSize(textSize),
                    fontWeight = FontWeight.Normal,
                    fontFamily = getAvenirFontFamily()
                )
            )
        }

        // When disabled, the button is left out entirely rather than shown inactive, so the text
        // column gets the full width.
        if (enabled) {
            IconButton(
                onClick = { onRemove(index) },
                modifier = Modifier
                    .background(AppColors.cloudKissed.copy(alpha = 0.6f), shape = CircleShape)
                    .size(26.dp)
            ) {
                Icon(
                    tint = AppColors.deepSeaBlue,
                    painter = painterResource(id = R.drawable.ic_cross),
                    contentDescription = "Delete Photo"
                )
            }
        }
    }
}
