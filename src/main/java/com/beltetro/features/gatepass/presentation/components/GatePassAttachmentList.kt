/*
 * Renders gate pass attachments as a vertical run of rows, each with a thumbnail, three lines of
 * text and an optional remove button. GatePassAttachmentList walks the list and hands each row its
 * position, and that position is what onRemove receives. The enabled flag passes from the list to
 * every row and decides whether the remove buttons appear. The list defaults enabled to false and
 * the row defaults it to true, so a list called without the flag shows no remove buttons.
 */
package com.beltetro.features.gatepass.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.beltetro.R
import com.beltetro.components.spacer.HorizontalSpacer
import com.beltetro.features.gatepass.presentation.GatePassAttachment
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize

@Composable
fun GatePassAttachmentItem(
    index: Int,
    item: GatePassAttachment,
    onRemove: (Int) -> Unit,
    enabled: Boolean = true
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        //Icon
        val pictureUrl = item.imageUrl
        // Both null and empty URLs count as missing and switch the image model and its padding to
        // the placeholder.
        val isPictureUrlEmpty = pictureUrl.isNullOrEmpty()

        // A URL is passed straight to Coil, while the placeholder is built as an ImageRequest with
        // crossfade.
        AsyncImage(
            model = if(!isPictureUrlEmpty) item.imageUrl else ImageRequest.Builder(LocalContext.current)
                .data(R.drawable.ic_card_placeholder)
                .crossfade(true)
                .build(),
            contentDescription = "Worker List",
            modifier = Modifier
                .size(100.dp)
                .aspectRatio(1f)
                .background(AppColors.lightBlue, RoundedCornerShape(8.dp))
                .padding(horizontal = if(!isPictureUrlEmpty) 8.dp else 20.dp, vertical = if(!isPictureUrlEmpty) 8.dp else 25.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Fit
        )

        // weight(1f) gives the text column all the width the thumbnail leaves over, which pushes
        // the remove button to the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.name,
                style = TextStyle(
                    color = AppColors.deepSeaBlue,
                    fontSize = getTextSize(TextSize.BODY2),
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                )
            )

            // Quantity is shown exactly as stored, with no formatting or unit added here.
            Text(
                text = item.quantity,
                style = TextStyle(
                    color = AppColors.deepSeaBlue,
                    fontSize = getTextSize(TextSize.BODY2),
                    fontWeight = FontWeight.Medium,
                    fontFamily = avenirFontFamily
                )
            )

            Text(
                text = item.remarks,
                style = TextStyle(
                    color = AppColors.deepSeaBlue,
                    fontSize = getTextSize(TextSize.BODY2),
                    fontWeight = FontWeight.Medium,
                    fontFamily = avenirFontFamily
                )
            )
        }

        //Remove
        if (enabled) {
            // A click reports this row's index and never the item itself, so the caller has to map
            // it back to the current list.
            IconButton(
                modifier = Modifier
                    .background(AppColors.cloudKissed.copy(alpha = 0.6f), CircleShape)
                    .size(26.dp), onClick = {
                    onRemove(index)
                },
                content = ComposableSingletonsGatePassAttachmentListKt.`lambda-1`
            )
        }
    }
}
@Composable
fun GatePassAttachmentList(
    items: List<GatePassAttachment>,
    enabled: Boolean = false,
    onRemove: (Int) -> Unit
) {
    // Indices follow list order, so after a removal the later rows shift down by one on the next
    // recomposition.
    items.forEachIndexed { index, item ->
        GatePassAttachmentItem(
            index = index,
            item = item,
            onRemove = onRemove,
            enabled = enabled
        )

        // The spacer follows every row, including the last one.
        HorizontalSpacer(SpacerSize.SMALL)

        // Dividers go only between rows. With three items, one follows index 0 and one follows
        // index 1, and none follows index 2.
        if (index < items.size - 1) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.lavenderBlue
            )
        }
    }
}
