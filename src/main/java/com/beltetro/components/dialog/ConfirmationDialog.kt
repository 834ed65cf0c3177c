/*
 * Shows a confirmation prompt inside DefaultDialog: a warning icon, a title and a message, then a
 * divider and a row of two equal-width buttons. A null title or null button label falls back to a
 * fixed English default. The function holds no state of its own. Each button click calls only its
 * own lambda and never onDismissRequest, so the caller's state decides whether a click also hides
 * the dialog.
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
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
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
 * Only message and the three callbacks are required. onDismissRequest goes to DefaultDialog and is
 * separate from onCancelClick, so a caller that wants dismissal and Cancel to act the same must
 * pass matching lambdas to both.
 */
@Composable
fun ConfirmationDialog(
    modifier: Modifier = Modifier,
    message: String,
    title: String? = null,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    onDismissRequest: () -> Unit,
    onCancelClick: () -> Unit,
    onYesClick: () -> Unit
) {
    DefaultDialog(
        onDismissRequest = onDismissRequest
    ) {
        /* Column containing whole dialog UI */
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The caller's modifier is applied only here, not to the outer column. Padding passed
            // in, for example, insets the icon and texts, while the divider and button row below
            // stay full width.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The tint comes from the theme's error color, so it follows the active
                // MaterialTheme; the Cancel button below uses the same color.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_warning),
                    contentDescription = "Warning icon",
                    tint = MaterialTheme.colorScheme.error
                )
                Spacer(modifier = Modifier.height(15.dp))
                // The style copies the theme's bodyLarge and overrides only color and alignment,
                // so font size and weight still follow the theme.
                Text(
                    text = title ?: "Please confirm",
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = MaterialTheme.typography
                        .bodyLarge
                        .copy(
                            color = AppColors.DeepSeaBlue,
                            textAlign = TextAlign.Center
                        ),
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Unlike the title, the message uses a fixed TextStyle, so changing the theme's
                // typography does not change it.
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = AppColors.RosewaterBlush,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = avenirFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
            }
            // This spacer and the divider sit outside the caller-modified column, so the divider
            // always spans the dialog's full width.
            Spacer(modifier = Modifier.height(24.dp))
            Divider(
                modifier = Modifier.fillMaxWidth(1f),
                color = Color(0xFFE5EFF7), thickness = 1.dp
            )
            /******** Dialog Buttons ********/
            //Use for horizontal buttons side by side
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons take weight 1f, so they split the width left after the 1dp divider
                // equally. A 301dp row, for example, gives each button 150dp.
                HorizontalFilledButton(
                    modifier = Modifier
                        .weight(1f),
                    onClick = {
                        onCancelClick()
                    },
                    text = negativeButtonText ?: "CANCEL",
                    containerColor = MaterialTheme.colorScheme.error,
                    contentColor = Color.White
                )
                // fillMaxHeight matches the buttons' height because the row is sized with
                // IntrinsicSize.Min, the taller button's minimum intrinsic height. Without that,
                // the divider would fill whatever maximum height the row is given.
                VerticalDivider(
                    modifier = Modifier.fillMaxHeight(1f),
                    color = Color(0xFFE5EFF7), thickness = 1.dp
                )
                /******* Yes button */
                HorizontalFilledButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        onYesClick()
                    },
                    text = positiveButtonText ?: "YES",
                    containerColor = AppColors.MidnightSky,
                    contentColor = Color.White
                )
            }
        }
    }
}
