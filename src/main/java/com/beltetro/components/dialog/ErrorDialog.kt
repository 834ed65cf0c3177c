/*
 * Builds a warning-style alert inside DefaultDialog: a centered block of icon, title and message
 * sits above a divider and a full-width OKAY button. The caller supplies both texts and two
 * separate callbacks, one handed to DefaultDialog for dismissal and one to the button, and the
 * caller decides when the dialog stops being shown.
 */
package com.beltetro.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily

/**
 * The modifier parameter reaches only the inner content column, not the outer column, the divider
 * or the button, so padding passed by a caller indents the icon, title and message while the
 * button still spans the full width.
 */
@Composable
fun ErrorDialog(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    onDismissRequest: () -> Unit,
    onOkayClick: () -> Unit
) {
    // Only onDismissRequest is given to DefaultDialog; pressing OKAY invokes onOkayClick alone, so
    // a caller that wants the dialog closed after the tap must do that in onOkayClick as well.
    DefaultDialog(
        onDismissRequest = onDismissRequest
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_warning),
                    contentDescription = "Warning icon",
                    tint = MaterialTheme.colorScheme.error,
                )
                Spacer(Modifier.height(15.dp))
                // The title sets no textAlign, so the column centers it as a block, but a title
                // that wraps keeps its lines start-aligned within that block.
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = AppColors.deepSeaBlue
                    )
                )
                Spacer(Modifier.height(24.dp))
                // The message fills the width and centers its own lines, so long messages wrap
                // centered whatever width the caller's modifier gives the column.
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = AppColors.rosewaterBlush,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = avenirFontFamily,
                        textAlign = TextAlign.Center,
                    )
                )
            }

            Spacer(Modifier.height(24.dp))

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = Color(0xFFE5EFF7)
            )
            HorizontalFilledButton(
                Modifier.fillMaxWidth(),
                onOkayClick,
                text = "OKAY",
                contentColor = Color.White,
                containerColor = AppColors.midnightSky
            )
        }
    }
}
