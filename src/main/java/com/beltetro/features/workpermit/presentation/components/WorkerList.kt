/*
 * Renders a list of workers as stacked rows, each with a square photo or placeholder tile, the
 * worker's name, mobile number and email, and an optional close button. WorkerList walks the list
 * in order and gives each row its position, so the remove callback receives the worker's index in
 * items, not an identifier. Nothing here changes the list; the caller must remove the entry and
 * pass a new list for the row to disappear. Rows are separated by a small spacer and, only between
 * rows, a divider.
 */
package com.beltetro.features.workpermit.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import com.beltetro.features.workpermit.domain.model.Worker
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize

/**
 * Composable function to show a worker list item
 */
@Composable
private fun WorkerItem(
    index: Int,
    removable: Boolean = true,
    worker: Worker,
    onRemove: (Int) -> Unit
) {
    // The middle column takes weight 1f, so the image and the remove button keep their sizes and
    // the text gets whatever width is left.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The 8dp end padding keeps the image apart from the text column.
        Box(modifier = Modifier.padding(end = 8.dp), contentAlignment = Alignment.TopStart) {

            // Falls back to a placeholder drawable when the worker has no image
            val model = if (worker.imageUrl.isNullOrEmpty()) ImageRequest.Builder(LocalContext.current).data(R.drawable.ic_card_placeholder).crossfade(true).build() else worker.imageUrl

            // Modifier order matters here. Background is applied before padding, so the light blue
            // rounded tile covers the whole 100dp square. aspectRatio(1f) makes it 100dp wide as
            // well. The image then sits inside the padding, and clip rounds the image itself. For
            // the placeholder the content area is 100-40=60dp wide by 100-50=50dp tall, so the
            // icon sits small in the tile. A real photo gets 84dp by 84dp and is cropped to fill
            // it.
            AsyncImage(
                model = model,
                contentDescription = "Worker List",
                modifier = Modifier
                    .height(100.dp)
                    .aspectRatio(1f)
                    .background(color = AppColors.lightBlue, shape = RoundedCornerShape(8.dp))
                    .padding(
                        horizontal = if (worker.imageUrl.isNullOrEmpty()) 20.dp else 8.dp,
                        vertical = if (worker.imageUrl.isNullOrEmpty()) 25.dp else 8.dp
                    )
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )

        }

        // Null mobile number or email is shown as an empty Text, so every row keeps three text
        // lines.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {

            /** full name **/
            Text(
                text = worker.getFullName(),
                style = TextStyle(
                    color = AppColors.deepSeaBlue,
                    fontSize = getTextSize(TextSize.BODY1),
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                )
            )

            /** mobile no **/
            Text(
                text = worker.mobileNumber.orEmpty(),
                style = TextStyle(
                    color = AppColors.deepSeaBlue,
                    fontSize = getTextSize(TextSize.BODY2),
                    fontWeight = FontWeight.Normal,
                    fontFamily = avenirFontFamily
                )
            )

            /** email address **/
            Text(
                text = worker.emailAddress.orEmpty(),
                style = TextStyle(
                    color = AppColors.deepSeaBlue,
                    fontSize = getTextSize(TextSize.BODY2),
                    fontWeight = FontWeight.Normal,
                    fontFamily = avenirFontFamily
                )
            )

        }

        /** remove button **/
        if(removable) IconButton(
            onClick = remember(index, onRemove){
                {
                    // remember keyed on index and onRemove reuses the same click lambda across
                    // recompositions. After a removal, later rows get a smaller index, the key
                    // changes and the lambda is rebuilt. A click therefore reports the row's
                    // current position.
                    onRemove(index)
                }
            },
            modifier = Modifier
                .background(
                    color = AppColors.cloudKissed.copy(0.6f),
                    shape = CircleShape
                )
                .size(26.dp)
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null
            )
        }

    }
}

/**
 * Composable function to create a worker list
 */
@Composable
fun WorkerList(
    removable: Boolean = true,
    items: List<Worker>,
    onRemove: (Int) -> Unit,
) {
    // Each row is emitted straight into the caller's layout with no wrapping container or lazy
    // list, so every item is composed at once. An empty list emits nothing.
    items.forEachIndexed { index, worker ->
        WorkerItem(
            index = index,
            removable = removable,
            worker = worker,
            onRemove = onRemove
        )

        // The spacer follows every row, including the last one.
        HorizontalSpacer(SpacerSize.SMALL)

        // With three items, indices 0 and 1 get a divider and index 2 does not. On an empty list
        // the loop never runs, so size - 1 = -1 is never compared.
        if (index < items.size - 1) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.lavenderBlue
            )
        }
    }
}
