/*
 * Renders the items as a horizontally scrolling row of rounded outlined buttons. Each button's
 * look depends on whether the item's code is in selected. The field holds no selection state of
 * its own: it redraws when the caller passes a new selected list.
 */
package com.beltetro.components.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.beltetro.components.button.DefaultButtonColors
import com.beltetro.components.button.HorizontalOutlinedButton
import com.beltetro.components.button.defaultButtonColors
import com.beltetro.shared.enums.ButtonArrangement
import com.beltetro.shared.models.Item
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.ButtonHeightSize
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.getButtonHeight
import com.beltetro.ui.theme.getCornerRadius

/**
 * Like HorizontalSelectorField, but any number of items can be selected. selected holds the codes
 * of the selected items; a tap reports the item's code through onValueChange and the caller adds or
 * removes it.
 */
@Composable
fun HorizontalMultiSelectorField(
    modifier: Modifier = Modifier,
    items: List<Item>,
    selected: List<String>,
    onValueChange: (String) -> Unit,
    colors: DefaultButtonColors = defaultButtonColors(
        Color.Transparent,
        AppColors.duskyBlue,
        AppColors.ashGray,
        AppColors.white,
        AppColors.white,
        AppColors.turquoiseGlow,
        Color.Transparent,
        AppColors.morningMist
    )
) {
    // LazyRow composes only the buttons in view, so a long item list does not build every button
    // at once.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SpacerSize.SMALL)
    ) {
        // Each item is checked against selected with a list lookup, so duplicate codes make no
        // difference. Each button then gets a fresh colour set: container, content and border come
        // from colors according to isSelected, and the other fields fall back to
        // defaultButtonColors defaults, with text following content. For example, with the default
        // colors a selected item gets a turquoiseGlow container, white text and a transparent
        // border plus a check icon. An unselected item gets a transparent container, duskyBlue
        // text and a morningMist border.
        items(items) { item ->
            val isSelected = item.code in selected
            HorizontalOutlinedButton(
                modifier = Modifier.height(getButtonHeight(ButtonHeightSize.MEDIUM)),
                onClick = { onValueChange(item.code) },
                icon = if (isSelected) Icons.Filled.Check else null,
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
}
