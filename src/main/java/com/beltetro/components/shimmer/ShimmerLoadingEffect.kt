package com.beltetro.components.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.getCornerRadius

/**
 * One piece of a shimmer placeholder layout.
 */
sealed class ShimmerContent {

    /**
     * A bar standing in for one line of text of the given text size. A null width fills the width.
     */
    data class ShimmerText(
        val shimmerWidth: Dp? = null,
        val shimmerHeight: TextUnit
    ) : ShimmerContent()

    /** Empty vertical space. */
    data class ShimmerSpacer(
        val shimmerHeight: Dp
    ) : ShimmerContent()

    /** Pieces laid side by side, pushed to both ends of the row. */
    data class ShimmerRow(
        val shimmerContents: List<ShimmerContent>
    ) : ShimmerContent()
}

/**
 * The pieces of a placeholder, drawn top to bottom.
 */
data class ShimmerLayout(
    val shimmerContents: List<ShimmerContent>
)

/**
 * Draws shimmerLayout as shimmering placeholder bars while content loads.
 */
@Composable
fun ShimmerLoadingEffect(
    modifier: Modifier = Modifier,
    shimmerLayout: ShimmerLayout
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        shimmerLayout.shimmerContents.forEach { content ->
            ShimmerContentItem(content)
        }
    }
}

@Composable
private fun ShimmerContentItem(content: ShimmerContent) {
    when (content) {
        is ShimmerContent.ShimmerText -> {
            val height = with(LocalDensity.current) { content.shimmerHeight.toDp() }
            ShimmerBox(
                modifier = Modifier
                    .then(
                        if (content.shimmerWidth != null) Modifier.width(content.shimmerWidth)
                        else Modifier.fillMaxWidth()
                    )
                    .height(height)
                    .clip(RoundedCornerShape(getCornerRadius(CornerRadiusSize.LARGE)))
            )
        }

        is ShimmerContent.ShimmerSpacer -> Spacer(modifier = Modifier.height(content.shimmerHeight))

        is ShimmerContent.ShimmerRow -> Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            content.shimmerContents.forEach { ShimmerContentItem(it) }
        }
    }
}
