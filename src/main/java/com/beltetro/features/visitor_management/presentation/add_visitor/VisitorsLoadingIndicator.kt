/*
 * Renders a lazy-list item that holds a circular progress spinner, centered horizontally with 16dp
 * of space above and below.
 */
package com.beltetro.features.visitor_management.presentation.add_visitor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.VisitorsLoadingIndicator() {
    // The Box spans the full width, so contentAlignment can center the spinner across the list.
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
