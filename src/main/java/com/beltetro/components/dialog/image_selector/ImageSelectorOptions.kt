/*
 * Lists the dialog's actions below a LARGE spacer and a 1 dp divider. Each row is a
 * VerticalDialogOption given a fixed English label and one of the caller's callbacks, in the order
 * photo, gallery, cancel.
 */
package com.beltetro.components.dialog.image_selector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.beltetro.components.dialog.VerticalDialogOption
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize

@Composable
fun ImageSelectorOptions(
    onTakePhoto : () -> Unit,
    onChooseMedia : () -> Unit,
    onClose : () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(SpacerSize.LARGE)
        // The full-width divider marks the line between the header above and the option rows
        // below.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = AppColors.lavenderBlue
        )
        // With Arrangement.Top, these three calls give the on-screen order from top to bottom.
        VerticalDialogOption("Take a Photo", onTakePhoto)
        VerticalDialogOption("Choose from Gallery", onChooseMedia)
        VerticalDialogOption("Cancel", onClose)
    }
}
