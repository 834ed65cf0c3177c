/*
 * Shows a fixed "Something went wrong!" message with the same layout and text style as EmptyList.
 * Keeping the two visually alike means editing both files together.
 */
package com.beltetro.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize

@Composable
fun ErrorList() {

    // Filling the parent and anchoring to the top with a 50 dp gap matches EmptyList, so switching
    // between the two does not shift the text.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The style is built inline here instead of shared, so a theme change to this message must
        // be repeated in EmptyList.
        Text(
            text = "Something went wrong!" ,
            style = TextStyle(
                color = AppColors.DeepSeaBlue,
                fontSize = getTextSize(TextSize.BUTTON),
                fontWeight = FontWeight.Thin,
                fontFamily = avenirFontFamily
            )
        )
    }

}
