/*
 * Paints a shadow of a shape behind a composable's content. The outline is enlarged by the spread,
 * filled through the Android framework paint with an optional blur mask, and shifted by the x and
 * y offsets.
 */
package com.beltetro.shared.modifiers

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public fun Modifier.dropShadow(
    shape: Shape,
    color: Color = Color.Black.copy(alpha = 0.25f),
    blur: Dp = 4.dp,
    offsetY: Dp = 4.dp,
    offsetX: Dp = 0.dp,
    spread: Dp = 0.dp,
): Modifier = drawBehind {
        // Spread enlarges the size on every side; the outline is shifted back by the spread. For example,
        // 100×50 with a 4px spread becomes 108×58.
        val radius = spread.toPx()
        val width = size.width + radius * 2
        val height = size.height + radius * 2
        val outline = shape.createOutline(Size(width, height), layoutDirection, this)

        drawIntoCanvas { canvas ->
            val paint = Paint().apply { this.color = color }

            // Only a positive blur gets a mask filter; at zero the shadow is filled with a hard
            // edge.
            if (blur.toPx() > 0) {
                paint.asFrameworkPaint().maskFilter = BlurMaskFilter(blur.toPx(), BlurMaskFilter.Blur.NORMAL)
            }

            // Saving and restoring the canvas keeps this translation from shifting anything drawn
            // after the shadow.
            canvas.save()
            // Subtracting the spread recentres the enlarged outline; offsetY 4px with a 4px spread
            // translates by (−4, 0).
            canvas.translate(offsetX.toPx() - radius, offsetY.toPx() - radius)

            canvas.drawOutline(outline, paint)

            canvas.restore()
        }
    }
