/*
 * Lays out the PIN as a fixed row of four PinField cells, taking each cell's content from the
 * matching position of the input string.
 */
package com.beltetro.components.pin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.getPaddingSize

@Composable
fun PinInput(input: String) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = getPaddingSize(PaddingSize.LARGE),
                vertical = getPaddingSize(PaddingSize.SMALL)),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        // There are always four cells. For input "12", cells 0 and 1 get "1" and "2", and cells 2
        // and 3 get "" and stay blank. Characters past index 3 are never shown.
        for (i in 0 until 4) {
            PinField(
                digit = if (i < input.length) input[i].toString() else "",
                modifier = Modifier.weight(1f)
            )
            // A spacer is added only between cells, giving three 12dp gaps. weight(1f) splits the
            // remaining width equally among the four cells.
            if (i < 3) {
                Spacer(modifier = Modifier.width(12.dp))
            }
        }
    }
}
