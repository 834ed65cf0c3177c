/*
 * Provides a dialog shell with four composable slots, placed in a full-width column inside
 * DefaultDialog. Header, body and icon are passed to DynamicHeader, actions is drawn beneath it,
 * and onClose becomes the dismiss request.
 */
package com.beltetro.components.dialog.dynamic_dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.beltetro.components.dialog.DefaultDialog

@Composable
fun DynamicDialog(
    onClose: () -> Unit,
    header: @Composable () -> Unit,
    body: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    actions: @Composable () -> Unit
) {

    DefaultDialog(
        onDismissRequest = onClose
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The parameter names change here: header becomes title and body becomes description.
            DynamicHeader(
                title = header,
                description = body,
                icon = icon
            )
            actions()

        }
    }

}
