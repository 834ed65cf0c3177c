/*
 * Renders an optional label, a horizontally scrolling row of outlined buttons with one per option,
 * and an optional error line, all stacked in a column. The selection is owned by the caller: it is
 * passed in as selectedValue, and a button click only reports that item's code through
 * onSelectedOption. The caller must write the code back so that the next recomposition passes it
 * in and highlights that button. The preview shows this round trip using remembered state.
 */
package com.beltetro.components.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.beltetro.components.button.DefaultButtonColors
import com.beltetro.components.button.HorizontalOutlinedButton
import com.beltetro.components.button.defaultButtonColors
import com.beltetro.shared.enums.ButtonArrangement
import com.beltetro.shared.models.Item
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.ButtonHeightSize
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getButtonHeight
import com.beltetro.ui.theme.getCornerRadius
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

@Composable
fun HorizontalSelectorField(
    label: String? = null,
    required: Boolean = false,
    options: List<Item>,
    selectedValue: String?,
    onSelectedOption: (String) -> Unit,
    isIconShow: Boolean = true,
    isError: Boolean = false,
    errorMessage: String? = null,
    colors: DefaultButtonColors = defaultButtonColors(
        Color.Transparent,
        AppColors.duskyBlue,
        AppColors.ashGray,
        AppColors.white,
        AppColors.white,
        AppColors.turquoiseGlow,
        Color.Transparent,
        AppColors.morningMist
    ),
) {
    // Resolves selectedValue to the code of a matching option, or to "" when it is null or matches
    // no option, so no button is highlighted; for example "pear" against options coded "apple" and
    // "banana" gives "". Keying remember on both inputs rebuilds the value whenever either one
    // changes.
    val selectedValueMemo = remember(options, selectedValue) {
        derivedStateOf {
            options.firstOrNull { it.code == selectedValue }?.code ?: ""
        }
    }


    // Rebuilt on every recomposition and used only for the label text.
    val style = TextStyle(
        color = AppColors.rosewaterBlush,
        fontSize = getTextSize(TextSize.BODY1),
        fontWeight = FontWeight.Medium,
        fontFamily = avenirFontFamily,
        lineHeight = DefaultTextFieldDefaults.lineHeight
    )

    Column(
        verticalArrangement = Arrangement.spacedBy(SpacerSize.EXTRA_SMALL),
        horizontalAlignment = Alignment.Start
    ) {
        // Label
        label?.let {
            // The label row is shown only when label is non-null, and required is passed through
            // to labelText.
            Text(
                text = DefaultTextFieldDefaults.labelText(it, required),
                modifier = Modifier.padding(vertical = getPaddingSize(PaddingSize.EXTRA_SMALL)),
                style = style
            )
        }

        LazyRow(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.spacedBy(SpacerSize.SMALL)
        ) {
            // The index is ignored, and no key is given, so items are identified by their position
            // in options.
            itemsIndexed(
                items = options
            ) { _, item: Item ->
                val isSelected = selectedValueMemo.value == item.code
                // For each of the three colors, the selected or unselected variant is chosen from
                // colors. The check icon appears only when the item is selected and isIconShow is
                // true. Clicking an already selected item still reports its code.
                HorizontalOutlinedButton(
                    modifier = Modifier.height(getButtonHeight(ButtonHeightSize.MEDIUM)),
                    onClick = { onSelectedOption(item.code) },
                    icon = if (isSelected && isIconShow) Icons.Filled.Check else null,
                    text = item.name,
                    colors = defaultButtonColors(
                        containerColor = if (isSelected) colors.selectedContainerColor else colors.containerColor,
                        contentColor = if (isSelected) colors.selectedContentColor else colors.contentColor,
                        borderColor = if (isSelected) colors.selectedBorderColor else colors.borderColor,
                    ),
                    cornerRadius = getCornerRadius(CornerRadiusSize.EXTRA_LARGE),
                    arrangement = ButtonArrangement.CENTER
                )
            }
        }

        // Error message
        if (isError && !errorMessage.isNullOrBlank()) {
            // Shown only when isError is true and errorMessage has visible text, so an error flag
            // without a message renders nothing here.
            DefaultTextFieldDefaults.ErrorField(
                modifier = Modifier.align(Alignment.Start),
                errorMessage = errorMessage
            )
        }
    }
}

/**
 * Prints the new code and stores it in the state. That state change triggers recomposition, which
 * feeds the code back in as selectedValue.
 */
private fun onSelectedValueChanged(selectedValue: MutableState<String?>, it: String) {
    println("selectedValue ===> $it")
    selectedValue.value = it
}


@Composable
@Preview
fun HorizontalSelectorFieldPreview() {
    // Options are held in remembered state so they survive recomposition, but the preview never
    // replaces them.
    val options = remember {
        mutableStateOf(
            listOf(
                Item("apple", 1, "Female"),
                Item("banana", 2, "Male"),
            )
        )
    }

    // Starts as null, so no button is selected until one is clicked.
    val gender = remember { mutableStateOf<String?>(null) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The callback routes each click through onSelectedValueChanged, which closes the
        // selection loop.
        HorizontalSelectorField(
            label = "Gender",
            required = true,
            options = options.value,
            selectedValue = gender.value,
            onSelectedOption = { onSelectedValueChanged(gender , it) }
        )
    }
}
