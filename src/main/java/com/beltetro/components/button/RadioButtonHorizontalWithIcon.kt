/*
 * Renders a full-width toggle row on top of HorizontalOutlinedButton, plus a preview that holds
 * the checked state. The component keeps no state of its own. The caller passes checked in and
 * receives the negated value through onChangeCheck. The look changes only once the caller writes
 * that value back, as the preview does.
 */
package com.beltetro.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.beltetro.shared.enums.ButtonArrangement
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.getCornerRadius

/**
 * Radio Button which on select changes color to positive color ,
 * on tap reports the toggled checked value.
 * text prop displays button text and changes text color accordingly
 */
@Composable
fun RadioButtonHorizontalWithIcon(
    text: String,
    checked: Boolean = false,
    onChangeCheck: (Boolean) -> Unit,
    arrangement: ButtonArrangement = ButtonArrangement.START,
) {
    // Container color, text color and icon all depend only on checked, so one new checked value
    // swaps them together on recomposition.
    HorizontalOutlinedButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = { onChangeCheck(!checked) },
        text = text,
        arrangement = arrangement,
        colors = defaultButtonColors(
            containerColor = if (checked) AppColors.PersianGreen else Color.Unspecified,
            textColor = if (checked) Color.White else AppColors.RosewaterBlush,
            disabledContainerColor = if (checked) AppColors.PersianGreen else AppColors.MorningMist,
        ),
        cornerRadius = getCornerRadius(CornerRadiusSize.EXTRA_LARGE),
        icon = if (checked) Icons.Filled.Check else Icons.Filled.RadioButtonUnchecked
    )
}

@Composable
@Preview
fun RadioButtonHorizontalWithIconPreview() {
    // The remembered flag survives recomposition, so taps in an interactive preview toggle the
    // button.
    var checked by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize().padding(10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RadioButtonHorizontalWithIcon(
            text = "Sample Community",
            checked = checked,
            onChangeCheck = { checked = it },
        )

    }
}
