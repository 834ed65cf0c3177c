package com.beltetro.features.rideshare.presentation.booking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.beltetro.ui.theme.avenirFontFamily

// Label of the button that lowers the passenger count
internal val minusButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "-",
        style = TextStyle(
            color = MaterialTheme.colorScheme.primaryContainer,
            fontSize = 20.sp,
            fontWeight = FontWeight.Thin,
            fontFamily = avenirFontFamily
        ),
    )
}

// Label of the button that raises the passenger count
internal val plusButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "+",
        style = TextStyle(
            color = MaterialTheme.colorScheme.primaryContainer,
            fontSize = 20.sp,
            fontWeight = FontWeight.Thin,
            fontFamily = avenirFontFamily
        ),
    )
}
