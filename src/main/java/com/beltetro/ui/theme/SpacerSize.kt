package com.beltetro.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.beltetro.R

/**
 * Implementation of the spacer sizes provided as resources. It uses this singleton class to access
 * the spacer sizes, since we need to gain access to the resources through a composable.
 */
object SpacerSize {

    /**
     * The getters are composable because dimensionResource must run in composition. Each read
     * resolves the resource again, and the value is in dp, not pixels.
     */
    val EXTRA_SMALL: Dp
        @Composable get() = dimensionResource(R.dimen.spacer_extra_small)

    val SMALL: Dp
        @Composable get() = dimensionResource(R.dimen.spacer_small)

    val MEDIUM: Dp
        @Composable get() = dimensionResource(R.dimen.spacer_medium)

    val LARGE: Dp
        @Composable get() = dimensionResource(R.dimen.spacer_large)

    val EXTRA_LARGE: Dp
        @Composable get() = dimensionResource(R.dimen.spacer_extra_large)
}
