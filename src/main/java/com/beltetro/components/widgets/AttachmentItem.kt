/*
 * Shows one attachment as a thumbnail on the left and a small round close button on the right,
 * both aligned to the top of a full-width row. Coil loads the image from its Uri with a crossfade.
 * The item keeps no state of its own.
 */
package com.beltetro.components.widgets

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.getPaddingSize

/**
 * A picked image shown as a framed thumbnail with a remove button at the end of the row. Tapping
 * the button only calls onDeleteClicked; the caller clears the image.
 */
@Composable
fun AttachmentItem(
    imageUri: Uri,
    onDeleteClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = getPaddingSize(PaddingSize.SMALL)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Modifier order matters here. height(100.dp) with aspectRatio(1f) makes a 100 dp square,
        // and background paints the light-blue rounded frame over all of it. padding then insets
        // the picture by 8 dp, and clip rounds the picture itself, so the frame shows as an 8 dp
        // border. ContentScale.Fit keeps the whole picture visible, so a non-square image leaves
        // more frame showing on two sides.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUri)
                .crossfade(true)
                .build(),
            contentDescription = "Attachment",
            modifier = Modifier
                .height(100.dp)
                .aspectRatio(1.0f)
                .background(color = AppColors.lightBlue, shape = RoundedCornerShape(8.dp))
                .padding(8.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Fit
        )
        // background comes before size, so the circle is painted on the 26 dp area that size sets.
        // cloudKissed at 60% alpha gives a translucent disc behind the glyph.
        IconButton(
            modifier = Modifier
                .background(color = AppColors.cloudKissed.copy(alpha = 0.6f), shape = CircleShape)
                .size(26.dp),
            onClick = onDeleteClicked
        ) {
            // A 16 dp white glyph inside the 26 dp circle leaves a 5 dp margin on each side.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Remove attachment",
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
        }
    }
}
