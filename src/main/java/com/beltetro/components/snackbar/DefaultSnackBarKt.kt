/*
 * Shows messages from a SnackbarHostState as a black snackbar with 10dp rounded corners and white
 * 16sp text. Hosting, shape and container colour are handled by CustomSnackBar. Test tags on the
 * container and on the text let UI tests find both.
 */
package com.beltetro.components.snackbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltetro.ui.theme.avenirFontFamily

/**
 * Only displays messages. Callers show one by calling showSnackbar on this same state.
 */
@Composable
fun DefaultSnackBar(state: SnackbarHostState) {
    // The 10dp padding is applied to the host, so the snackbar is inset from its parent's edges.
    CustomSnackBar(
        modifier =
            Modifier
                .padding(10.dp)
                .testTag(DefaultSnackBarTestTag.CONTAINER),
        state = state,
        shape = RoundedCornerShape(10.dp),
        content = { snackBarMessage ->
            Text(
                text = snackBarMessage,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .testTag(DefaultSnackBarTestTag.TEXT),
                style =
                    TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = avenirFontFamily,
                    ),
            )
        },
    )
}
