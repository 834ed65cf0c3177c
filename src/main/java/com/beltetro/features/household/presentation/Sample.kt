/*
 * Compose preview that draws a TablePair with two header labels and six sample entries, centred in
 * a full-size column. It only runs in the IDE preview, with a background shown.
 */
package com.beltetro.features.household.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.beltetro.components.table.TablePair

@Preview(showBackground = true)
@Composable
fun SimpleTablePreview() {
    // Each entry is a String paired with an Int through to. The fifth label holds a literal
    // newline, which is passed to TablePair unchanged.
    val data = listOf(
        "Studio" to 3,
        "One-Bedroom" to 4,
        "Two-Bedroom" to 6,
        "Three-Bedroom" to 8,
        "Four-Bedroom\nand Tandem Units" to 10,
        "Five Bedroom" to 17
    )

    // The 15 dp padding is applied after fillMaxSize, so the table is centred both ways inside the
    // padded area.
    Column(
        modifier = Modifier.fillMaxSize().padding(15.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TablePair(
            tableData = data,
            primaryColumnHeaderText = "Unit Type",
            secondaryColumnHeaderText = "Recommended Occupants"
        )
    }
}
