/*
 * Modifier extensions that paint a single edge line, a dashed shape outline or nothing else, drawn
 * behind or over a composable. Each edge modifier chains a drawBehind block onto the receiver and
 * hands the DrawScope to a private helper. The helper converts the Dp width to pixels at draw time
 * and insets the line by half its stroke, so the whole stroke stays inside the bounds. The second
 * bottomBorder does the pixel conversion during composition instead. dashedBorder draws the
 * content first and then strokes the shape's outline with a dash effect.
 */
package com.beltetro.shared.modifiers

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.beltetro.ui.theme.AppColors

public fun Modifier.bottomBorder(
    color: Color = AppColors.lavenderBlue,
    strokeWidth: Dp = 1.dp
): Modifier = this.then(
    Modifier.drawBehind {
        // The Dp width is converted inside the draw pass, so it uses the DrawScope's density
        // rather than one captured at composition.
        drawBottomBorder(strokeWidth, color, this)
    },
)

// Converts the stroke width with the current density and caches the draw lambda per width and color.
public fun Modifier.bottomBorder(
    strokeWidth: Dp,
    color: Color
): Modifier {
    return composed {
        // The width here is in pixels from the composition's density, so the drawing lambda below
        // needs no Dp conversion of its own.
        val width = LocalDensity.current.run { strokeWidth.toPx() }
        val function: DrawScope.() -> Unit = remember(width, color) {
            {
                val boxWidth = size.width
                // The line is centred half a stroke above the bottom edge so its lower half isn't
                // clipped; a 2px stroke in a 40px-high box gives y = 39, covering 38 to 40.
                val y = size.height - width / 2
                drawLine(
                    color,
                    start = Offset(0f, y),
                    end = Offset(boxWidth, y),
                    strokeWidth = width
                )
            }
        }

        // Because the lambda is remembered, recompositions with the same pixel width and color
        // pass the same draw function again.
        Modifier.drawBehind(function)
    }
}

public fun Modifier.topBorder(
    color: Color = AppColors.lavenderBlue,
    strokeWidth: Dp = 1.dp
): Modifier {
    return this.then(
        Modifier.drawBehind {
            drawTopBorder(strokeWidth, color, this)
        },
    )
}

public fun Modifier.endBorder(
    color: Color = AppColors.lavenderBlue,
    strokeWidth: Dp = 1.dp
): Modifier {
    return this.then(
        Modifier.drawBehind {
            drawEndBorder(strokeWidth, color, this)
        },
    )
}

public fun Modifier.startBorder(
    color: Color = AppColors.lavenderBlue,
    strokeWidth: Dp = 1.dp
): Modifier {
    return this.then(
        Modifier.drawBehind {
            drawStartBorder(strokeWidth, color, this)
        },
    )
}

/**
 * The line is centred at half the stroke width from the top; 1.dp at density 2 gives 2px, y = 1,
 * so the stroke covers rows 0 to 2.
 */
private fun drawTopBorder(width: Dp, c: Color, scope: DrawScope) {
    with(scope) {
        val strokeWidthPx = width.toPx()
        val y = strokeWidthPx / 2
        drawLine(
                c,
        start = Offset(0f, y),
        end = Offset(size.width, y),
        strokeWidth = strokeWidthPx,
        )
    }
}

private fun drawStartBorder(width: Dp, c: Color, scope: DrawScope) {
    with(scope) {
        val strokeWidthPx = width.toPx()
        // Mirrors the top border on the x axis so the vertical stroke sits fully inside the left
        // edge.
        val x = strokeWidthPx / 2
        drawLine(
                c,
        start = Offset(x, 0f),
        end = Offset(x, size.height),
        strokeWidth = strokeWidthPx,
        )
    }

}

private fun drawEndBorder(width: Dp, c: Color, scope: DrawScope) {
    with(scope) {
        val strokeWidthPx = width.toPx()
        // A 2px stroke in a 100px-wide box gives x = 99, keeping the stroke within columns 98 to
        // 100.
        val x = size.width - strokeWidthPx / 2
        drawLine(
                c,
        start = Offset(x, 0f),
        end = Offset(size.width - strokeWidthPx / 2, size.height),
        strokeWidth = strokeWidthPx,
        )
    }
}

private fun drawBottomBorder(width: Dp, c: Color, scope: DrawScope) {
    with(scope) {
        val strokeWidthPx = width.toPx()
        // The same inset as the top border, measured up from the bottom edge.
        val y = size.height - strokeWidthPx / 2
        drawLine(
                c,
        start = Offset(0f, y),
        end = Offset(size.width, y),
        strokeWidth = strokeWidthPx,
        )
    }
}

/**
 * Wraps the color in a SolidColor brush and forwards every other argument unchanged to the brush
 * overload.
 */
public fun Modifier.dashedBorder(
    color: Color,
    shape: Shape,
    strokeWidth: Dp = 1.dp,
    dashLength: Dp = 6.dp,
    gapLength: Dp = 4.dp,
    cap: StrokeCap = StrokeCap.Butt
): Modifier = dashedBorder(
    SolidColor(color),
    shape,
    strokeWidth,
    dashLength,
    gapLength,
    cap
)

public fun Modifier.dashedBorder(
    brush: Brush,
    shape: Shape,
    strokeWidth: Dp = 1.dp,
    dashLength: Dp = 6.dp,
    gapLength: Dp = 4.dp,
    cap: StrokeCap = StrokeCap.Butt
): Modifier = drawWithContent {
    // The outline is rebuilt on each draw from the current size and layout direction, so it
    // follows resizes and right-to-left corner placement.
    val outline = shape.createOutline(size, layoutDirection, this)

    // The intervals alternate one dash of dashLength and one gap of gapLength, in pixels; phase 0
    // starts the pattern with a dash at the outline's start. The stroke is centred on the outline,
    // so half its width falls outside the bounds.
    val stroke = Stroke(
        width = strokeWidth.toPx(),
        cap = cap,
        pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(
                dashLength.toPx(),
                gapLength.toPx()
            ),
            phase = 0f
        )
    )

    // The border is drawn on top of the content.
    drawContent()
    drawOutline(
        outline = outline,
        brush = brush,
        style = stroke
    )
}
