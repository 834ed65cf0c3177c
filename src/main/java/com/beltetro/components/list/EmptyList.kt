/*
 * Shows a fixed "List is empty" message near the top of whatever space it is given, centred
 * horizontally. It uses the theme's blue, the button text size, a thin weight and
 * avenirFontFamily. It takes no parameters, so callers only decide where to place it.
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
fun EmptyList() {

    // fillMaxSize takes all the space the parent offers, while Arrangement.Top plus the 50 dp top
    // padding keeps the text near the top rather than vertically centred.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The message is a literal rather than a parameter, so changing it means editing this
        // call.
        Text(
            text = "List is empty" ,
            style = TextStyle(
                color = AppColors.DeepSeaBlue,
                fontSize = getTextSize(TextSize.BUTTON),
                fontWeight = FontWeight.Thin,
                fontFamily = avenirFontFamily
            )
        )
    }

}
