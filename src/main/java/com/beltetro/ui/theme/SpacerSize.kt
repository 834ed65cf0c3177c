package com.beltetro.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

import com.beltetro.R

/**
 * Implementation of the spacer sizes provided as resources. It uses this singleton class to access
 * the spacer sizes, since we need to gain access to the resources through a composable.
 */
object SpacerSize {

    /**
     * The getters are composable because dimensionResource must run in composition. Each read
     * resolves the resource again, and value is the dp number, not pixels.
     */
    val EXTRA_SMALL: Float
        @Composable get() = dimensionResource(R.dimen.spacer_extra_small).value

    val SMALL: Float
        @Composable get() = dimensionResource(R.dimen.spacer_small).value

    val MEDIUM: Float
        @Composable get() = dimensionResource(R.dimen.spacer_medium).value

    val LARGE: Float
        @Composable get() = dimensionResource(R.dimen.spacer_large).value

    val EXTRA_LARGE: Float
        @Composable get() = dimensionResource(R.dimen.spacer_extra_large).value
}
