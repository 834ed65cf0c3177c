/*
 * Shows a confirmation dialog with a warning icon and a centered message above a row of two
 * buttons. The outer DefaultDialog gets onDismissRequest, and the cancel button is wired to the
 * same callback, so dismissing the dialog and pressing cancel both reach one handler. Only the
 * proceed button calls onProceedClick. The dialog does not close itself, so the caller must hide
 * it from within these callbacks.
 */
package com.beltetro.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.ui.theme.AppColors

@Composable
fun InfoDialog(
    modifier: Modifier = Modifier,
    message: String,
    onDismissRequest: () -> Unit,
    onProceedClick: () -> Unit
) {
    DefaultDialog(
        onDismissRequest = onDismissRequest,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top
            ) {
                // The caller's modifier is applied here rather than to the outer column, so
                // padding or sizing passed in affects only the icon and message, while the divider
                // and button row always fill the full width.
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_warning),
                        contentDescription = "Warning icon",
                        tint = MaterialTheme.colorScheme.error
                    )

                    Spacer(modifier = Modifier.height(15.dp))

                    Text(
                        text = message,
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = AppColors.rosewaterBlush,
                            textAlign = TextAlign.Center
                        )
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                // This divider and the vertical divider between the buttons use the same 1 dp
                // thickness and color, so they join into one continuous frame around the buttons.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color(0xFFE5EFF7)
                )

                // IntrinsicSize.Min makes the row as tall as its tallest child, which gives the
                // vertical divider's fillMaxHeight a bounded height to match instead of stretching
                // further.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                ) {
                    // Both buttons take weight 1f, so they split the width left after the 1 dp
                    // divider evenly, whatever the lengths of their labels.
                    HorizontalFilledButton(
                        modifier = Modifier.weight(1f),
                        text = "CANCEL",
                        containerColor = Color.Unspecified,
                        contentColor = MaterialTheme.colorScheme.error,
                        onClick = onDismissRequest
                    )

                    VerticalDivider(
                        modifier = Modifier.fillMaxHeight(),
                        thickness = 1.dp,
                        color = Color(0xFFE5EFF7)
                    )

                    HorizontalFilledButton(
                        modifier = Modifier.weight(1f),
                        text = "PROCEED",
                        containerColor = Color.Unspecified,
                        contentColor = AppColors.rosewaterBlush,
                        onClick = onProceedClick
                    )
                }
            }
        }
    )
}
