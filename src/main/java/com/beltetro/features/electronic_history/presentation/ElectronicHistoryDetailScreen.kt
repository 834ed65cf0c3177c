/*
 * Renders a read-only detail page for one ElectronicHistoryItem passed in by the caller: a toolbar
 * whose back arrow pops the navigation back stack, then five value-over-label blocks stacked from
 * the top. The blocks show the entry id, facility name, property, date and time, and client name,
 * in that order. Thin dividers follow each of the first four blocks. The screen holds no state of
 * its own: every value shown is read directly from the item on each composition, so showing a
 * different entry means calling it with a different item.
 */
package com.beltetro.features.electronic_history.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.beltetro.R
import com.beltetro.components.toolbar.ToolBar
import com.beltetro.features.electronic_history.domain.model.ElectronicHistoryItem
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.toolbarPadding

/**
 * Stateless composable that only reads the item's fields; navigation is its sole side effect, run
 * when the back icon is tapped.
 */
@Composable
fun ElectronicHistoryDetailScreen(navController: NavController, electronicHistory: ElectronicHistoryItem) {
    // Full-size white box that paints the backdrop behind the column, so any space below the last
    // field stays white.
    Box (
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White, shape = RectangleShape)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The toolbar's background drawable is scaled with FillBounds to the toolbar's
            // measured size, so it stretches rather than crops. The back icon uses a remembered
            // interaction source, which keeps the same instance across recompositions, and an
            // unbounded 20dp ripple, which draws a circle around the icon instead of clipping to
            // the icon's bounds. Tapping it calls popBackStack on the given NavController,
            // returning to the previous destination.
            ToolBar(
                modifier = Modifier.fillMaxWidth()
                    .paint(
                        painter = painterResource(id = R.drawable.background_top_bar),
                        contentScale = ContentScale.FillBounds
                    ),
                title = detailToolbarTitle,
                subTitle = detailToolbarEmptyContent,
                navigationIcon = {
                    val interactionSource = remember { MutableInteractionSource() }
                    val rippleIndication = ripple( bounded = false, radius = 20.dp)
                    Icon(
                        painter = painterResource(id = R.drawable.ic_white_left_arrow),
                        contentDescription = stringResource(id = R.string.back_icon_description),
                        modifier = Modifier.clickable (
                            interactionSource = interactionSource,
                            indication = rippleIndication,
                            onClick = {
                                navController.popBackStack()
                            }
                        ),
                        tint = Color.White
                    )
                                  },
                actions = detailToolbarActions,
                contentPadding = toolbarPadding()
            )

            // Fixed 40dp gap between the toolbar and the first field block.
            Spacer(modifier = Modifier.height(40.dp))
            // Each field block uses the same pattern: full width, 20dp horizontal and 16dp
            // vertical padding, centered content, with the value above a smaller caption.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The id is prefixed with "ID-" through a string template, so an id of 42 displays
                // as "ID-42".
                Text(
                    text = "ID-${electronicHistory.id}",
                    style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.deepSeaBlue)
                )
                // Caption text is a hard-coded literal. TextStyle.copy takes color as its first
                // parameter, so passing AppColors.deepSeaBlue positionally recolours the
                // labelLarge style, just as the named color argument does for the value text.
                Text(
                    text = "Facility Entry ID",
                    style = MaterialTheme.typography.labelLarge.copy(AppColors.deepSeaBlue)
                )
            }
            // A 1dp divider in a fixed light blue-grey separates this block from the next. The
            // same divider is repeated after each block except the last.
            HorizontalDivider(
                thickness = 1.dp,
                color = Color(0xFFE5EFF7),
                modifier = Modifier.fillMaxWidth()
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The item's amenity field is displayed under the caption "Facility Name".
                Text(
                    text = electronicHistory.amenity,
                    style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.deepSeaBlue)
                )
                Text(
                    text = "Facility Name",
                    style = MaterialTheme.typography.labelLarge.copy(AppColors.deepSeaBlue)
                )
            }

            HorizontalDivider(
                thickness = 1.dp,
                color = Color(0xFFE5EFF7),
                modifier = Modifier.fillMaxWidth()
            )

            // Same padding and alignment as the other field blocks, used here for the property
            // row.
            Column(
            modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                    // The property field is shown as given, with no formatting applied.
                    Text(
                        text = electronicHistory.property,
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = AppColors.deepSeaBlue
                        )
                    )
                    Text(
                        text = "Property",
                        style = MaterialTheme.typography.labelLarge.copy(AppColors.deepSeaBlue)
                    )
            }
            HorizontalDivider(
                thickness = 1.dp,
                color = Color(0xFFE5EFF7),
                modifier = Modifier.fillMaxWidth()
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Date and time are joined with " - ", so an entryDate of D and an entryTime of T
                // display as "D - T".
                Text(
                    text = "${electronicHistory.entryDate} - ${electronicHistory.entryTime}",
                    style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.deepSeaBlue)
                )
                Text(
                    text = "Date and Time",
                    style = MaterialTheme.typography.labelLarge.copy(AppColors.deepSeaBlue)
                )
            }
            HorizontalDivider(
                thickness = 1.dp,
                color = Color(0xFFE5EFF7),
                modifier = Modifier.fillMaxWidth()
            )
            // Final field block. No divider follows it, so the page ends at the client name.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The item's residentFullName field is displayed under the caption "Client Name".
                Text(
                    text = electronicHistory.residentFullName,
                    style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.deepSeaBlue)
                )
                Text(
                    text = "Client Name",
                    style = MaterialTheme.typography.labelLarge.copy(AppColors.deepSeaBlue)
                )
            }
        }

    }
}
