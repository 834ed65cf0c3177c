/*
 * Supplies shared composable lambdas for the booking screen: two map-marker info windows and two
 * no-op slots. Each info window takes a Google Maps Marker but ignores it, drawing fixed text in a
 * 165×46 dp box; the two differ only in background color and wording. Being top-level vals, each
 * lambda is created once and reused wherever it is passed.
 */
package com.beltetro.features.rideshare.presentation.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.maps.model.Marker
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily

// Info window shown over the pick-up marker
internal val pickUpMarkerInfoContent: @Composable (Marker) -> Unit = {
    Box(
        modifier = Modifier
            .size(165.dp, 46.dp)
            .clip(shape = RoundedCornerShape(3.dp))
            .background(
                color = AppColors.limeGreen,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // fillMaxWidth lets TextAlign.Center center the text horizontally, while the Box's
        // contentAlignment centers it vertically. The earlier clip rounds the corners of the
        // rectangular background because it comes before background in the modifier chain.
        Text(
            text = "Your pick-up point",
            modifier = Modifier
                .fillMaxWidth(),
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily,
                textAlign = TextAlign.Center
            ),
        )
    }
}

// Info window shown over the drop-off marker
internal val dropOffMarkerInfoContent: @Composable (Marker) -> Unit = {
    Box(
        modifier = Modifier
            .size(165.dp, 46.dp)
            .clip(shape = RoundedCornerShape(3.dp))
            .background(
                color = Color(0xFFFF9544),
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // Same layout and text style as the pick-up window, so changes to one usually belong in
        // both.
        Text(
            text = "Your drop-off point",
            modifier = Modifier
                .fillMaxWidth(),
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily,
                textAlign = TextAlign.Center
            ),
        )
    }
}

/**
 * Draws nothing, for slots that take a composable with no receiver.
 */
internal val emptyContent: @Composable () -> Unit = {}

/**
 * The RowScope receiver lets this fill toolbar-action slots that are laid out in a Row while
 * adding no actions.
 */
internal val emptyToolbarActions: @Composable RowScope.() -> Unit = {}
