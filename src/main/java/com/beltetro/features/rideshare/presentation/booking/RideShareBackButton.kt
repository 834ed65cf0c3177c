/*
 * Draws a white left-arrow icon whose click passes the NavController and the selected-tab state to
 * handleBack. This file does not decide what going back means. The tab index is handed on rather
 * than read here, so that decision stays with handleBack.
 */
package com.beltetro.features.rideshare.presentation.booking

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.beltetro.R

/**
 * Holds the navigation controller and tab index only so that it can forward them on click. Nothing
 * in this class reads or changes them.
 */
internal class RideShareBackButton(
    private val navController: NavController,
    private val selectedTabIndex: MutableIntState
) {
    @Composable
    fun Content() {
        // Remembered so the same interaction source survives recomposition. It drives an unbounded
        // ripple with a 20 dp radius, drawn around the icon rather than clipped to its bounds.
        val interactionSource = remember { MutableInteractionSource() }
        Icon(
            painter = painterResource(id = R.drawable.ic_white_left_arrow),
            contentDescription = stringResource(id = R.string.back_icon_description),
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false, radius = 20.dp),
                    onClick = { onBackClick(navController, selectedTabIndex) }
                ),
            tint = Color.White
        )
    }

    /**
     * Passes the constructor's own values on to handleBack.
     */
    private fun onBackClick(navController: NavController, selectedTabIndex: MutableIntState) {
        handleBack(navController, selectedTabIndex)
    }
}
