/*
 * Holds one reusable composable lambda that draws a full-width shimmer button inside a column.
 */
package com.beltetro.features.registration.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beltetro.components.shimmer.ShimmerButton

/**
 * Because the lambda is stored in an object, every caller gets the same instance instead of a new
 * one per composition.
 */
internal object ComposableSingletonsRegistrationResidentTypeScreenKt {

    // Shimmer placeholder used as a lazy list item
    @JvmField
    val shimmerButtonItem: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The item index parameter is ignored, so every slot renders the same button.
            ShimmerButton(modifier = Modifier.fillMaxWidth())
        }
    }
}
