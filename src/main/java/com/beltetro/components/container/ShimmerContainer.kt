/*
 * Cross-fades between a shimmer placeholder and the real content, showing the placeholder while
 * enabled is true.
 */
package com.beltetro.components.container

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable

@Composable
internal fun ShimmerContainer(enabled: Boolean, shimmerContent: @Composable () -> Unit, content: @Composable () -> Unit) {
  Crossfade(targetState = enabled, label = "") { shimmerEnabled ->
    if (shimmerEnabled) {
      shimmerContent()
    } else {
      content()
    }
  }
}
