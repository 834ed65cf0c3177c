/*
 * Lays out the caller's content in a single Column with the given modifier, adding no state,
 * behavior or styling of its own.
 */
package com.beltetro.components.dropdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable fun DropdownBox(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = modifier) {
        content()
    }
}
