/*
 * Loads an image with Coil and lets the user pinch and drag it. The gesture callback and the draw
 * transform share two remembered values, scale and offset.
 */
package com.beltetro.components.image

import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * Image loaded from imageUrl that can be pinch-zoomed (1x to 5x) and panned.
 */
@Composable
fun ZoomableImage(
    modifier: Modifier = Modifier,
    imageUrl: String?
) {
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    val state = rememberTransformableState { zoomChange, panChange, _ ->
        scale = (scale * zoomChange).coerceIn(1f, 5f)
        // Pan offsets add up across gestures and are kept as the scale changes.
        offset += panChange
    }

    // graphicsLayer applies the transform only when drawing, so the image's layout size stays the
    // same while it zooms.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale,
                translationX = offset.x,
                translationY = offset.y
            )
            .transformable(state = state),
        contentScale = ContentScale.Fit
    )
}
