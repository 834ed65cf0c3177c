/*
 * Provides reusable Compose content blocks for the visitor details screen, stored as values of
 * composable function types rather than declared as functions. Most carry a receiver scope
 * (LazyItemScope or RowScope), so they can be handed straight to slots that expect a block in that
 * scope, such as a lazy list item or a button's content. They hold no state and need no call
 * order.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.beltetro.R
import com.beltetro.ui.theme.AppColors

/**
 * The LazyItemScope receiver is what makes fillParentMaxWidth available; it stretches the box to
 * the list's full width so the spinner is centered horizontally.
 */
internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillParentMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * The RowScope receiver lets this be passed as a button content slot; the inner Row keeps the icon
 * and label vertically centered with 16dp between them.
 */
internal val shareQrCodeButtonContent: @Composable RowScope.() -> Unit = {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_share),
            contentDescription = "Share icon"
        )
        Text(
            text = "Share QR code",
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Has no receiver scope, so it can be used wherever a plain composable block is accepted.
 */
internal val detailsDivider: @Composable () -> Unit = {
    Divider(
        thickness = 2.dp,
        color = Color(0xFFB9B9B9)
    )
}

internal val expectedVisitsHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Expected Visits",
        modifier = Modifier
            .padding(top = 32.dp)
            .fillMaxWidth(),
        style = MaterialTheme.typography.bodyLarge.copy(
            color = AppColors.midnightSky,
            textAlign = TextAlign.Start
        )
    )
}

/**
 * Shares its styling with expectedVisitsHeader and differs only in its text; the 32dp top padding
 * separates the header from the content above it.
 */
internal val previousVisitsHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Previous Visits",
        modifier = Modifier
            .padding(top = 32.dp)
            .fillMaxWidth(),
        style = MaterialTheme.typography.bodyLarge.copy(
            color = AppColors.midnightSky,
            textAlign = TextAlign.Start
        )
    )
}
