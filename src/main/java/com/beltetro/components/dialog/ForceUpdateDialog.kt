/*
 * Shows a fixed update prompt inside DefaultDialog, with a centered title and explanation above a
 * divider and a single UPDATE button. All text is hard-coded, and the only inputs are the button
 * callback and the dismissal callback forwarded to DefaultDialog. No cancel button is drawn, so
 * leaving the dialog depends on onUpdateClick or on what DefaultDialog does with onDismissRequest.
 */
package com.beltetro.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily

@Composable
fun ForceUpdateDialog(onUpdateClick: () -> Unit, onDismissRequest: () -> Unit) {
    DefaultDialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unlike ErrorDialog, the width and the 40 dp side padding are fixed here. The title
            // and message therefore wrap within the dialog width minus 80 dp. There is no bottom
            // padding; the 24 dp spacer after this column supplies the gap above the divider.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 40.dp, top = 20.dp, end = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title fills the width and sets textAlign to Center, so each wrapped line is
                // centered rather than only the block as a whole.
                Text(
                    text = "Update Required",
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = AppColors.deepSeaBlue,
                        textAlign = TextAlign.Center
                    ),
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(Modifier.height(24.dp))

                Text(
                    text = "A new version of this app is available. Please update to continue.",
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = avenirFontFamily,
                        color = AppColors.rosewaterBlush,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    ),
                    modifier = Modifier.fillMaxWidth()
                )
            }
            Spacer(Modifier.height(24.dp))

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = Color(0xFFE5EFF7)
            )
            // onUpdateClick is passed as the button's second positional argument; nothing in this
            // function dismisses the dialog after the tap.
            HorizontalFilledButton(
                Modifier.fillMaxWidth(),
                onUpdateClick,
                text = "UPDATE",
                contentColor = Color.White,
                containerColor = AppColors.midnightSky
            )
        }
    }
}
