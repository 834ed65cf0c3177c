/*
 * Renders a scrollable two-column table in which the header row and the data rows size their
 * columns with the same pair of weights. TablePair emits one header item and then one item per
 * pair. TablePairCell draws every cell, giving it its share of the row width through weight and
 * padding its text by 12dp. Header cells pass a bold blue style. Data cells use the thin default
 * style, except the second column, which passes a normal-weight style.
 */
package com.beltetro.components.table

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.beltetro.shared.modifiers.endBorder
import com.beltetro.shared.modifiers.topBorder
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize

/**
 * A composable function that displays a table with two columns, weighted by [primaryColumnWeight] and [secondaryColumnWeight]
 * @param primaryColumnHeaderText text to name the primary column
 * @param secondaryColumnHeaderText text to name the secondary column
 * @param tableData the pair values that will be in each row
 * @param primaryColumnWeight primary column weight
 * @param secondaryColumnWeight secondary column weight
 */
@Composable
fun <T> TablePair(
    modifier: Modifier  = Modifier,
    tableData: List<Pair<String, T>>,
    primaryColumnHeaderText: String,
    secondaryColumnHeaderText: String,
    primaryColumnWeight: Float = 0.6f,
    secondaryColumnWeight: Float = 0.4f
) {
    // With an empty tableData only the header item is emitted, so the table shows just the column
    // names.
    LazyColumn(modifier = modifier) {
        item {
            Row {
                TablePairCell(
                    text = primaryColumnHeaderText,
                    weight = primaryColumnWeight,
                    style = TextStyle(
                        color = AppColors.electricBlue,
                        fontSize = getTextSize(TextSize.BODY1),
                        fontWeight = FontWeight.Bold,
                        fontFamily = avenirFontFamily
                    )
                )
                TablePairCell(
                    text = secondaryColumnHeaderText,
                    weight = secondaryColumnWeight,
                    style = TextStyle(
                        color = AppColors.electricBlue,
                        fontSize = getTextSize(TextSize.BODY1),
                        fontWeight = FontWeight.Bold,
                        fontFamily = avenirFontFamily
                    )
                )
            }
        }

        // Data rows are addressed by position, and each row reads its pair from tableData by
        // index.
        items(tableData.size) { index ->
            val pair = tableData[index]
            Row(modifier = Modifier.fillMaxWidth()) {
                // Only the first-column cell adds endBorder after topBorder, while the second cell
                // uses topBorder alone.
                TablePairCell(
                    text = pair.first,
                    modifier = Modifier.topBorder().endBorder(),
                    weight = primaryColumnWeight
                )

                // A value of any type is shown through toString, so a null second value appears as
                // the text null.
                TablePairCell(
                    text = pair.second.toString(),
                    style = TextStyle(
                        color = AppColors.deepSeaBlue,
                        fontSize = getTextSize(TextSize.BODY2),
                        fontWeight = FontWeight.Normal,
                        fontFamily = avenirFontFamily
                    ),
                    modifier = Modifier.topBorder(),
                    weight = secondaryColumnWeight
                )
            }
        }
    }
}

/**
 * Weights split the row width in proportion. With the defaults 0.6 and 0.4, a 300dp row gives
 * cells of 180dp and 120dp. The 12dp padding on each side then leaves 156dp and 96dp for the text.
 * Being a RowScope extension, it can only be called inside a Row.
 */
@Composable
fun RowScope.TablePairCell(
    style: TextStyle = TextStyle(
        color = AppColors.deepSeaBlue,
        fontSize = getTextSize(TextSize.BODY2),
        fontWeight = FontWeight.Thin,
        fontFamily = avenirFontFamily
    ),
    modifier: Modifier = Modifier,
    text: String,
    weight: Float
) {
    Text(
        text = text,
        modifier = modifier
            .wrapContentHeight()
            .weight(weight)
            .padding(12.dp),
        textAlign = TextAlign.Start,
        style = style
    )
}
