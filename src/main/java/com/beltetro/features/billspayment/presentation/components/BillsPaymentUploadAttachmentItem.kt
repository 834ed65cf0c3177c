/*
 * Shows a preview row for the attachment held in the state: a thumbnail loaded from imageUri, the
 * file name above a fixed caption, and a round close button. Nothing is drawn while imageUri is
 * null. The composable only reads the state and never changes it. Its only output is a
 * RemoveAttachment event sent through onEvent, and clearing the attachment is left to whoever
 * handles that event. The three children of the row split its width by weight.
 */
package com.beltetro.features.billspayment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.beltetro.features.billspayment.presentation.billspayment_attachment.BillsPaymentAttachmentEvent
import com.beltetro.features.billspayment.presentation.billspayment_attachment.BillsPaymentAttachmentState
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

@Composable
fun BillsPaymentUploadAttachmentItem(
    state: BillsPaymentAttachmentState,
    onEvent: (BillsPaymentAttachmentEvent) -> Unit,
) {
    // The whole item depends on imageUri alone, so a state that has a file name but no uri shows
    // nothing.
    state.imageUri?.let { uri ->
        Column(
            modifier = Modifier
                .padding(
                    horizontal = getPaddingSize(PaddingSize.SMALL),
                    vertical = getPaddingSize(PaddingSize.SMALL),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The weights 0.20, 0.60 and 0.10 add up to 0.90, and Compose divides the width left
            // after the two 8dp gaps in proportion to them. On a 300dp-wide row, the 284dp left is
            // split into about 63dp, 189dp and 32dp.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Coil loads the uri with a crossfade, and allowHardware(false) asks for a
                // software bitmap. In the modifier chain, the light-blue rounded background is
                // drawn before the 8dp padding, so it fills the whole tile. The clip comes after
                // the padding, so it rounds only the inset image. ContentScale.Fit keeps the whole
                // picture visible inside that inset area.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(uri)
                        .crossfade(true)
                        .allowHardware(false)
                        .build(),
                    contentDescription = "Worker List",
                    modifier = Modifier
                        .weight(0.20f)
                        .height(100.dp)
                        .aspectRatio(1.0f)
                        .background(
                            color = AppColors.lightBlue,
                            shape = RoundedCornerShape(8.dp),
                        )
                        .padding(
                            horizontal = 8.dp,
                            vertical = 8.dp,
                        )
                        .clip(
                            RoundedCornerShape(8.dp),
                        ),
                    contentScale = ContentScale.Fit,
                )
                // This middle column takes the largest share of the row and stacks the name above
                // its caption with 4dp between them.
                Column(
                    modifier = Modifier
                        .weight(.60f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // When imageFileName is null, the name line is skipped and only the caption
                    // below is shown.
                    state.imageFileName?.let {
                        Text(
                            text = it,
                            style = TextStyle(
                                color = AppColors.deepSeaBlue,
                                fontSize = getTextSize(TextSize.BODY1),
                                fontWeight = FontWeight.Bold,
                                fontFamily = avenirFontFamily,
                            ),
                        )
                    }
                    // This label is fixed text and is shown whenever the row is, whatever the file
                    // name is.
                    Text(
                        text = "Filename",
                        style = TextStyle(
                            color = AppColors.davysGrey,
                            fontSize = getTextSize(TextSize.CAPTION),
                            fontWeight = FontWeight.Medium,
                            fontFamily = avenirFontFamily,
                        ),
                    )
                }
                // Alignment.End pushes the close button to the right edge of the narrow last slot.
                Column(
                    modifier = Modifier.weight(0.10f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    // The 26dp size sets the bounds that the translucent circular background
                    // fills. Clicking only sends RemoveAttachment; the preview disappears only
                    // once imageUri is cleared.
                    IconButton(
                        modifier = Modifier
                            .background(color = AppColors.cloudKissed.copy(alpha = 0.6f), CircleShape)
                            .size(size = 26.dp,),
                        onClick = { onEvent(BillsPaymentAttachmentEvent.RemoveAttachment) },
                    ) {
                        // A 16dp white cross is centered inside the 26dp circle, which leaves a
                        // margin of about 5dp on each side.
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = "",
                            modifier = Modifier.size(16.dp),
                            tint = Color.White,
                        )
                    }
                }
            }
        }
    }
}
