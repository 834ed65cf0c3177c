package com.beltetro.components.bottomsheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.beltetro.ui.theme.avenirFontFamily

/**
 * Both labels repeat one bold, centred 14sp style rather than sharing it, so a style change must
 * be made in each.
 */
object FilterVisitorBottomSheet {

    /**
     * fillMaxWidth lets TextAlign.Center take effect; without it the Text only wraps its content
     * and sits at the start.
     */
    val label1: @Composable (() -> Unit) = {
        Text(
            text = "Expected Visits",
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily,
                textAlign = TextAlign.Center,
            )
        )
    }

    val label2: @Composable (() -> Unit) = {
        Text(
            text = "Previous Visits",
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily,
                textAlign = TextAlign.Center,
            )
        )
    }
}
