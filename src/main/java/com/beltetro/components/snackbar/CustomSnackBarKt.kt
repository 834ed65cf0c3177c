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
            // Reads the message from the host state rather than from the lambda's argument. When
            // no data is present, nullable toString() yields the text "null".
            content(state.currentSnackbarData?.visuals?.message.toString())
        }
    }
}
