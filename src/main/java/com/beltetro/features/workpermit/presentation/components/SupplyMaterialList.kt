/*
 * Shows supply materials as rows: name, quantity and measurement stacked on the left, and a round
 * remove button on the right when enabled. SupplyMaterialList walks the list by index and passes
 * each material, the shared enabled flag and the onRemove callback to SupplyMaterialItem. A tap on
 * a button reports only that row's position, so the caller owns the list and must remove by index.
 * Rows are emitted straight into the caller's layout, with dividers only between them.
 */
package com.beltetro.features.workpermit.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.beltetro.components.spacer.HorizontalSpacer
import com.beltetro.features.workpermit.domain.model.SupplyMaterial
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize

/**
 * Draws one material row. index is not used for drawing; it is only handed back through onRemove
 * when the button is tapped.
 */
@Composable
private fun SupplyMaterialItem(
    index: Int,
    enabled: Boolean = true,
    material: SupplyMaterial,
    onRemove: (Int) -> Unit

) {
    // The row fills the full width, so the weighted text box below pushes the button box to the
    // right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width left after the button box is measured, so
        // long values wrap instead of shoving the button out of view.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = material.name,
                    style = TextStyle(
                        color = AppColors.deepSeaBlue,
                        fontSize = getTextSize(TextSize.BODY2),
                        fontWeight = FontWeight.Normal,
                        fontFamily = avenirFontFamily
                    )
                )
                Text(
                    text = material.quantity,
                    style = TextStyle(
                        color = AppColors.deepSeaBlue,
                        fontSize = getTextSize(TextSize.BODY2),
                        fontWeight = FontWeight.Normal,
                        fontFamily = avenirFontFamily
                    )
                )
                Text(
                    text = material.measurement,
                    style = TextStyle(
                        color = AppColors.deepSeaBlue,
                        fontSize = getTextSize(TextSize.BODY2),
                        fontWeight = FontWeight.Normal,
                        fontFamily = avenirFontFamily
                    )
                )
            }
        }
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // When disabled, the button is not composed at all rather than shown greyed out, and
            // the trailing box stays empty.
            if (enabled) {
                // The 50 percent corner radius on a square 26dp area draws a circular, partly
                // transparent background behind the icon.
                IconButton(
                    onClick = { onRemove(index) },
                    modifier = Modifier
                        .background(
                            AppColors.cloudKissed.copy(alpha = 0.6f),
                            shape = RoundedCornerShape(percent = 50)
                        )
                        .size(26.dp),
                    content = supplyMaterialRemoveIcon
                )
            }
        }
    }
}

@Preview
@Composable
fun SupplyMaterialItemPreview() {
    // Renders two placeholder materials, which is enough to show one divider between rows.
    SupplyMaterialList(
        items = listOf(SupplyMaterial(
            name = "Lorem",
            quantity = "Lorem",
            measurement = "Lorem"
        ),
            SupplyMaterial(
                name = "Lorem",
                quantity = "Lorem",
                measurement = "Lorem"
            )
        ),
        onRemove = {}
    )
}

@Composable
fun SupplyMaterialList(
    enabled: Boolean = true,
    items: List<SupplyMaterial>,
    onRemove: (Int) -> Unit

) {
    // Each row gets the same enabled flag and callback; only index and material differ per row.
    items.forEachIndexed { index, material ->
        SupplyMaterialItem(
            index,
            enabled,
            material,
            onRemove

        )
        // This spacer follows every row, the last included.
        HorizontalSpacer(width = SpacerSize.SMALL)
        // This skips the divider after the final row. For three items, rows 0 and 1 get a divider
        // and row 2 does not; one item gets none, and an empty list emits nothing.
        if (index < items.size - 1) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(1f),
                thickness = 1.dp,
                color = AppColors.lavenderBlue,
            )
        }
    }
}
