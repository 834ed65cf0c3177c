/*
 * Shows caller-supplied items in a focusable popup, but only while expanded is true. The caller
 * owns that flag: the container never closes itself, so onDismissRequest must set the flag to
 * false. The preview shows this wiring. A saveable boolean starts at true so the popup is open at
 * first render. Dismissal and row taps both clear the flag, and a row tap also records the tapped
 * text first.
 */
package com.beltetro.components.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.beltetro.ui.theme.SpacerHeightSize
import com.beltetro.ui.theme.SpacerWidthSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.colorTertiary
import com.beltetro.ui.theme.colorWhite
import com.beltetro.ui.theme.getSpacerHeight
import com.beltetro.ui.theme.getSpacerWidth

@Composable fun DropdownItemContainer(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    itemContent: @Composable () -> Unit,
) {
    // When expanded is false, nothing in this function is composed, so the popup and its items
    // leave composition; setting it true again builds them anew.
    if ( expanded )
        // The Box takes the caller's modifier and is the parent layout the Popup is placed
        // against, because the Popup here is given no modifier.
        Box(modifier = modifier) {
            // With focusable set to true, the popup takes focus, and taps outside it or a back
            // press are routed to onDismissRequest.
            Popup(
                onDismissRequest = onDismissRequest,
                properties = PopupProperties(focusable = true),
            ) {
                itemContent()
            }
        }
}

/**
 * Renders the container open with ten fixed text rows in a white list whose bottom corners are
 * rounded.
 */
@Preview @Composable fun DropdownItemContainerPreview() {
    val dropdownItems = listOf(
        "Item 1", "Item 2", "Item 3", "Item 4", "Item 5",
        "Item 6", "Item 7", "Item 8", "Item 9", "Item 10",
    )

    // The expansion state to open and close the dropdown menu.
    val isExpanded = rememberSaveable { mutableStateOf(value = true) }

    // The value of the selected item.
    val currentItem = remember { mutableStateOf("") }

    // Dismissing only sets isExpanded to false, which drops the popup on the next recomposition
    // because the expanded argument then reads false.
    DropdownItemContainer(
        modifier = Modifier.fillMaxWidth(fraction = 1.0f).wrapContentHeight(),
        expanded = isExpanded.value,
        onDismissRequest = { isExpanded.value = false },
        itemContent = {
            LazyColumn(
                modifier = Modifier
                    .padding(start = 25.dp, end = 25.dp)
                    .fillMaxWidth(fraction = 1.0f).wrapContentHeight()
                    .background(
                        color = colorWhite,
                        shape = RoundedCornerShape(
                            bottomEnd = 10.dp, bottomStart = 10.dp,
                        ),
                    ),
                contentPadding = PaddingValues(
                    horizontal = getSpacerWidth(SpacerWidthSize.SMALL),
                ),
            ) {
                // Define the item container.
                items(items = dropdownItems) { itemValue ->
                    // Define the item architecture.
                    Text(
                        text = itemValue,
                        modifier = Modifier
                            .clickable {
                                // A tap stores the row's text and then clears isExpanded, the same
                                // change the dismiss callback makes, so choosing an item also
                                // closes the popup.
                                currentItem.value = itemValue
                                isExpanded.value = false
                            }
                            .fillMaxWidth(fraction = 1.0f)
                            .padding(
                                horizontal = 0.dp,
                                vertical = getSpacerHeight(SpacerHeightSize.SMALL),
                            ),
                        style = TextStyle(
                            color = colorTertiary,
                            fontSize = 16.sp, fontWeight = FontWeight.Normal,
                            fontFamily = avenirFontFamily,
                        ),
                    )
                }
            }
        },
    )
}
