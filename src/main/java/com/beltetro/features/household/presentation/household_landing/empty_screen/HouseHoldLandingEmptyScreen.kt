/*
 * Renders a fixed prompt view: a centred heading, a centred guidance line and a two-column table
 * that pairs each unit type with its recommended occupant count. Both texts share the deep sea
 * blue colour and the Avenir family and differ only in size and weight. The composable takes no
 * parameters and reads no state, so it shows the same content every time.
 */
package com.beltetro.features.household.presentation.household_landing.empty_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.table.TablePair
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize

@Composable
fun HouseHoldLandingEmptyScreen() {
    // Unit type to recommended number of occupants
    val householdData = listOf(
        "Studio" to 3,
        "One-Bedroom" to 4,
        "Two-Bedroom" to 6,
        "Three-Bedroom" to 8,
        "Four-Bedroom\nand Tandem Units" to 10,
        "Five Bedroom" to 17,
    )

    // spacedBy puts SMALL between each pair of children, so the explicit spacers add to it. For
    // example, the gap above the table is SMALL from spacing, then the SMALL spacer, then SMALL
    // spacing again, which makes three SMALL units.
    Column(verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL)) {
        // At the top, EXTRA_LARGE from this spacer plus one SMALL from the column spacing
        // separates the heading from whatever sits above.
        VerticalSpacer(height = SpacerSize.EXTRA_LARGE)
        Text(
            text = "Add a Household Member",
            style = TextStyle(
                color = AppColors.deepSeaBlue,
                fontSize = getTextSize(TextSize.HEADLINE5),
                fontWeight = FontWeight.Thin,
                fontFamily = avenirFontFamily,
            ),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        // The literal newline breaks the guidance line at a fixed point instead of leaving
        // wrapping to the available width.
        Text(
            text = "See Condominium Corporation Recommendation\n for your guide in adding a household member",
            style = TextStyle(
                color = AppColors.deepSeaBlue,
                fontSize = getTextSize(TextSize.BODY2),
                fontWeight = FontWeight.Normal,
                fontFamily = avenirFontFamily,
            ),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        VerticalSpacer(height = SpacerSize.SMALL)

        // Each pair's String fills the Unit Type column and its Int fills the Recommended
        // Occupants column. The embedded newline gives the four-bedroom label two lines.
        TablePair(
            tableData = householdData,
            primaryColumnHeaderText = "Unit Type",
            secondaryColumnHeaderText = "Recommended Occupants"
        )

    }

}
