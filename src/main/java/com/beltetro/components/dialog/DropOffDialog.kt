/*
 * Shows a confirmation dialog that asks the user to confirm a chosen drop-off location. It stacks
 * a warning icon, a title and a message that embeds the location name, then a divider and a row of
 * CANCEL and YES buttons. Each user action is passed up through a callback, and the dialog keeps
 * no state of its own.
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
 * The caller-supplied modifier is applied only to the inner content column, not to the whole
 * dialog. Neither button calls onDismissRequest, so whatever a click should do, including hiding
 * the dialog, happens in the caller's onCancelClick or onYesClick.
 */
@Composable
fun DropOffDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onCancelClick: () -> Unit,
    onYesClick: () -> Unit,
    selectedDropOffLocation: String
) {

    // onDismissRequest is passed straight to DefaultDialog, and the trailing lambda becomes the
    // dialog body.
    DefaultDialog(
        onDismissRequest = onDismissRequest,
    ) {

            // The outer column fills the width with start alignment, so the divider and button row
            // reach both edges. The inner column centres the icon, title and description. Padding
            // from the caller's modifier therefore narrows only that content block.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                /** Content **/
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    /**Icon**/
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_warning),
                        contentDescription = "Warning icon",
                        modifier = Modifier,
                        tint = MaterialTheme.colorScheme.error
                    )

                    // A 15dp gap sits between the warning icon and the title.
                    Spacer(
                        modifier = Modifier.height(15.dp)
                    )

                    /**Title**/
                    Text(
                        text = "Please confirm",
                        style = MaterialTheme.typography.headlineLarge.copy(
                            color = AppColors.deepSeaBlue
                        )
                    )

                    // The description puts selectedDropOffLocation into the sentence as it is,
                    // with no trimming or checks. For example, "Gate 3" gives "Are you sure you
                    // wanted to select Gate 3 as your drop-off point". An empty string leaves two
                    // spaces between "select" and "as".
                    Spacer(
                        modifier = Modifier.height(24.dp)
                    )

                    /**Description**/
                    Text(
                        text = "Are you sure you wanted to select $selectedDropOffLocation as your drop-off point",
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(
                            color = AppColors.rosewaterBlush,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = avenirFontFamily,
                            textAlign = TextAlign.Center
                        )
                    )
                }
                // This 24dp gap lies outside the inner column, so the caller's modifier does not
                // affect it. In the button row below, IntrinsicSize.Min sets the row height to its
                // children's minimum intrinsic height, so the VerticalDivider's fillMaxHeight
                // matches the buttons. Both buttons use weight(1f), so they split the width left
                // after the 1dp divider equally.
                Spacer(
                    modifier = Modifier
                        .height(24.dp)
                )
                /**Divider**/
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color(0xFFE5EFF7)
                )

                /** Button Row **/
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    /**CANCEL BUTTON**/
                    HorizontalFilledButton(
                        modifier = Modifier
                            .weight(1f),
                        text = "CANCEL",
                        onClick = { onCancelClick() },
                        containerColor = Color.White,
                        contentColor = MaterialTheme.colorScheme.error
                    )

                    /**Divider**/
                    VerticalDivider(
                        modifier = Modifier.fillMaxHeight(),
                        thickness = 1.dp,
                        color = Color(0xFFE5EFF7)
                    )

                    /**YES BUTTON**/
                    HorizontalFilledButton(
                        modifier = Modifier
                            .weight(1f),
                        text = "YES",
                        onClick = { onYesClick() },
                        containerColor = Color.White,
                        contentColor = AppColors.midnightSky
                    )
            }
        }
    }
}
