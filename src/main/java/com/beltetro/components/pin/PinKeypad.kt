/*
 * Lays out a PIN keypad from a list of key rows. Each inner list becomes one full-width row of
 * PinKeyButton entries, and the rows stack in a centred, padded column. Every button gets
 * onKeyPressed as its click handler.
 */
package com.beltetro.components.pin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.beltetro.shared.models.Key
import com.beltetro.shared.modifiers.smallHorizontalSpacer
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.getPaddingSize

@Composable
fun PinKeypad(
    modifier: Modifier = Modifier,
    onKeyPressed: (String) -> Unit,
    keys: List<List<Key>>,
) {
    Column(
        modifier = modifier.padding(getPaddingSize(PaddingSize.SMALL)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Rows appear top to bottom in list order. An empty keys list yields only the padded,
        // empty column.
        keys.forEach { rows ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // Each key's hasBorder flag sets the button's selected state. SpaceAround spreads
                // the keys evenly across the row.
                rows.forEach { keys ->
                    PinKeyButton(key = keys, onClick = onKeyPressed, selected = keys.hasBorder)

                }
            }
            // This spacer follows every row, including the last one.
            Spacer(modifier = Modifier.smallHorizontalSpacer())
        }
    }
}
