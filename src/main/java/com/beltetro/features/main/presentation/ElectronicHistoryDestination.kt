/*
 * Builds the electronic history screen for its navigation destination. It gets the view model from
 * Hilt and turns the view model's state flow, event flow and paged data into Compose state. It
 * then passes these, along with the view model's onAction handler, to ElectronicHistoryScreen.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import com.beltetro.features.electronic_history.presentation.ElectronicHistoryScreen
import com.beltetro.features.electronic_history.presentation.ElectronicHistoryViewModel

internal class ElectronicHistoryDestination(
    private val navController: NavHostController
) {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {

        val viewModel = hiltViewModel<ElectronicHistoryViewModel>()
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Events start as null, so the screen sees null until the view model emits one. Like
        // uiState, collection stops while the lifecycle is below STARTED.
        val viewUiEvent by viewModel.uiEvent.collectAsStateWithLifecycle(null)
        // Paging items are collected apart from uiState so the list can load pages as it is
        // scrolled.
        val pagedData = viewModel.electronicHistoryPagedData.collectAsLazyPagingItems()

        ElectronicHistoryScreen(navController,
            uiState, viewUiEvent, pagedData, viewModel::onAction)

    }
}
