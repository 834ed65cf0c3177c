/*
 * A callback that asks the given NavController to navigate up one level when invoked.
 */
package com.beltetro.features.rideshare.presentation.book_a_shuttle

import androidx.navigation.NavController

internal class NavigateUpAction(
    private val navController: NavController,
): () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
