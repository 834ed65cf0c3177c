/*
 * Private composable toolbar slots for the announcement detail screen: a title in white titleLarge
 * text, plus empty content and actions slots.
 */
package com.beltetro.features.announcement.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val toolBarTitle: @Composable ColumnScope.() -> Unit = {
    Text(text = "News Update", style = MaterialTheme.typography.titleLarge.copy(color = Color.White))
}

/**
 * Empty slots, so a toolbar that takes these lambdas draws nothing in them.
 */
private val toolBarContent: @Composable () -> Unit = {}

private val toolBarActions: @Composable RowScope.() -> Unit = {}
