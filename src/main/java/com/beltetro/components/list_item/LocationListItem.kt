/*
 * Draws one stop as a full-width tappable row: a location pin, then the stop's name with its
 * address beneath it, then a trailing arrow. The whole row is one tap target, and `onClick`
 * receives no argument, so the caller has to capture which stop was tapped. Nested weights split
 * the width so the text takes all the space between the two icons.
 */
package com.beltetro.components.list_item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.beltetro.R
import com.beltetro.features.rideshare.domain.model.Stop
import com.beltetro.ui.theme.AppColors

@Composable
fun LocationListItem(
    item: Stop,
    onClick: () -> Unit,
) {
    // The clickable sits on the outermost row after `fillMaxWidth`, so a tap anywhere across the
    // width fires `onClick`, including the gaps. No vertical alignment is set here, so the pin
    // sits at the top of the row.
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
    ) {
        // The pin is top-aligned, so its 23dp top padding places it against the text column, which
        // starts 20dp down.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.blue_pin),
            contentDescription = "Location pin icon",
            tint = AppColors.midnightSky,
            modifier = Modifier.padding(
                top = 23.dp,
                start = 16.dp
            )
        )
        // `weight(1F)` gives this inner row all the width left after the pin and the 10dp gap.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.weight(1F)
        ) {
            // Inside the inner row, this weight takes every width except the arrow's. The arrow
            // therefore stays at the right edge whether the name is short or long, and long text
            // wraps instead of pushing the arrow out.
            Column(
                verticalArrangement = Arrangement.spacedBy(3.dp),
                modifier = Modifier
                    .padding(
                        vertical = 20.dp
                    )
                    .weight(1F)
            ) {
                Text(
                    text = item.name,
                    style = MaterialTheme.typography.headlineSmall.copy(
                        color = AppColors.deepSeaBlue
                    )
                )
                Text(
                    text = item.address,
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = AppColors.deepSeaBlue
                    )
                )
            }
            // `Color.Unspecified` turns off tinting, so the drawable keeps its own colours, unlike
            // the pin, which is tinted.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                contentDescription = "Arrow right icon",
                tint = Color.Unspecified,
                modifier = Modifier.padding(end = 22.dp)
            )
        }
    }
}
