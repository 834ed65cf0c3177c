/*
 * Emits a spacer as tall as the keyboard's bottom inset while the keyboard is shown, and nothing
 * otherwise, so list content can scroll above it.
 */
package com.beltetro.features.home.presentation

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.beltetro.components.spacer.VerticalSpacer

internal object KeyboardSpacer {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(columnScope: LazyItemScope) {
        // Leaves room for the keyboard while it is shown.
        if (WindowInsets.isImeVisible) {
            // The IME bottom inset becomes the spacer height, so a 300dp keyboard gives a 300dp
            // gap.
            VerticalSpacer(WindowInsets.ime.asPaddingValues().calculateBottomPadding())
        }
    }
}
