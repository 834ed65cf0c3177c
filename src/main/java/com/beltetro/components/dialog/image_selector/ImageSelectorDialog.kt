/*
 * Builds an image-source picker dialog. A DefaultDialog wraps a full-width column that stacks the
 * header (icon, title, description) above the option rows. The caller's callbacks are passed
 * through unchanged.
 */
package com.beltetro.components.dialog.image_selector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.beltetro.components.dialog.DefaultDialog

@Composable
fun ImageSelectorDialog(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    onTakePhoto: () -> Unit,
    onChooseMedia: () -> Unit,
    onClose: () -> Unit,
) {
    // The same onClose goes both to DefaultDialog and to the Cancel row, so both paths reach one
    // callback.
    DefaultDialog(
        modifier,
        onClose
    ){
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            ImageSelectorHeader(
                title = title,
                description = description,
            )
            ImageSelectorOptions(
                onTakePhoto = onTakePhoto,
                onChooseMedia = onChooseMedia,
                onClose = onClose
            )
        }
    }
}
