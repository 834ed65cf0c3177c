package com.beltetro.components.snackbar

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Composable
fun CustomSnackBar(
    modifier: Modifier = Modifier,
    state: SnackbarHostState,
    shape: Shape,
    content: @Composable (String) -> Unit,
) {
    SnackbarHost(
        hostState = state,
        modifier = modifier,
    ) {
        Snackbar(
            shape = shape,
            containerColor = Color.Black,
        ) {
            // Reads the message from the lambda's argument rather than from the host state, so the
            // text stays in place while the snackbar animates out.
            content(it.visuals.message)
        }
    }
}
