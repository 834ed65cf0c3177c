/*
 * Renders a paged, scrollable list of gate passes, each row showing its purpose, location, type,
 * date range and approval status. GatePassDetailsList receives the paging items and a click
 * callback, and it may show an empty-state view above the list. The list body is built by
 * buildDetailsList, which draws one GatePassDetailsItem per loaded position. Each row passes the
 * gate pass id to the shared callback, whether the row itself or its arrow button is tapped.
 */
package com.beltetro.features.gatepass.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.beltetro.R
import com.beltetro.components.list.EmptyList
import com.beltetro.components.spacer.HorizontalSpacer
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.features.gatepass.presentation.GatePassDetails
import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.IconSize
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getIconSize
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

@Composable
fun GatePassDetailsList(
    items: LazyPagingItems<GatePassDetails>,
    onClick: (Int) -> Unit,
) {
    // The empty view appears only when there are no items and the refresh has finished without
    // error, for example after a load returns an empty page. While loading, or after a refresh
    // error, nothing is shown here. The LazyColumn below is composed in every case.
    if (items.itemCount == 0 && items.loadState.refresh is LoadState.NotLoading) {
        EmptyList()
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The list content goes through a LazyListScope extension so that the loading rows and the
        // item rows are emitted into the same lazy list.
        buildDetailsList(
            items = items,
            onClick = onClick
        )
    }
}

private fun LazyListScope.buildDetailsList(
    items: LazyPagingItems<GatePassDetails>,
    onClick: (Int) -> Unit
) {
    // Placeholder rows while the first page is loading
    if (items.loadState.refresh is LoadState.Loading) {
        // Emits a fixed ten rows of shared content while the refresh state is Loading. These rows
        // come before any real items in the same list.
        items(10, itemContent = ComposableSingletonsGatePassDetailsListKt.`lambda-1`)
    }

    // Reading items[index] also tells the pager which position is being shown. Slots whose page is
    // not loaded yet return null, so the key falls back to a string built from the index.
    items(
        count = items.itemCount,
        key = { index -> items[index]?.id ?: "placeholder_$index" }
    ) { index ->
        val item = items[index] ?: return@items

        // The row receives the parent's callback unchanged, so a tap reports the gate pass id and
        // not the list index.
        GatePassDetailsItem(
            item = item,
            onClick = onClick
        )

        HorizontalSpacer(SpacerSize.SMALL)

        // A divider follows every row except the last. With itemCount 5, the rows at indices 0 to
        // 3 get a divider and the row at index 4 does not.
        if (index < items.itemCount - 1) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.lavenderBlue
            )
        }
    }
}

@Composable
fun GatePassDetailsItem(
    item: GatePassDetails,
    onClick: (Int) -> Unit,
) {
    // The whole row is clickable and calls onClick with item.id, the same call the trailing
    // IconButton makes.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clickable { onClick(item.id) }
            .fillMaxWidth()
            .padding(vertical = getPaddingSize(PaddingSize.SMALL))
    ) {
        // Weight 1f gives this inner row all the width left over after the arrow button has been
        // measured.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.weight(1f)
        ) {
            // The text column and the status column have weights 0.8 and 0.3, which split the
            // inner row's width about 73% to 27% (0.8/1.1 and 0.3/1.1).
            Column(
                modifier = Modifier.weight(0.8f)
            ) {
                // When type is null the prefix is an empty string, so the line reads ": " followed
                // by the purpose.
                Text(
                    text = "${item.type?.apiValue ?: ""}: ${item.purpose}",
                    style = TextStyle(
                        color = AppColors.midnightSky,
                        fontSize = getTextSize(TextSize.BODY1),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = avenirFontFamily
                    )
                )
                Text(
                    text = "${item.buildingCode}, ${item.unitCode}",
                    style = TextStyle(
                        color = AppColors.deepSeaBlue,
                        fontSize = getTextSize(TextSize.BODY2),
                        fontWeight = FontWeight.Medium,
                        fontFamily = avenirFontFamily
                    )
                )

                VerticalSpacer(SpacerSize.SMALL)

                // This line repeats the type's apiValue on its own, in a different colour. A null
                // type gives an empty line.
                Text(
                    text = "${item.type?.apiValue ?: ""}",
                    style = TextStyle(
                        color = AppColors.limeGreen,
                        fontSize = getTextSize(TextSize.BODY2),
                        fontWeight = FontWeight.Medium,
                        fontFamily = avenirFontFamily
                    )
                )

                Text(
                    text = "${item.startDate} - ${item.endDate}",
                    style = TextStyle(
                        color = AppColors.electricBlue,
                        fontSize = getTextSize(TextSize.OVERLINE),
                        fontWeight = FontWeight.Medium,
                        fontFamily = avenirFontFamily
                    )
                )
            }
            // Icon and status label are centred horizontally and spaced by SpacerSize.SMALL.
            Column(
                verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.weight(0.3f)
            ) {
                // The icon is chosen from the status. Any value other than APPROVED or DENIED,
                // including null, falls back to the pending icon.
                Image(
                    painter = when (item.status) {
                        ApprovalStatus.APPROVED -> painterResource(R.drawable.ic_approved)
                        ApprovalStatus.DENIED -> painterResource(R.drawable.ic_denied)
                        ApprovalStatus.PENDING -> painterResource(R.drawable.ic_pending)
                        else -> painterResource(R.drawable.ic_pending)
                    },
                    contentDescription = "",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .size(getIconSize(IconSize.LARGE))
                )
                Text(
                    text = item.status!!.name,
                    style = TextStyle(
                        color = when (item.status) {
                            // The label colour follows the same mapping as the icon above: lime
                            // for approved, dark red for denied and ash gray for everything else.
                            ApprovalStatus.APPROVED -> AppColors.limeGreen
                            ApprovalStatus.DENIED -> AppColors.darkRed
                            ApprovalStatus.PENDING -> AppColors.ashGray
                            else -> AppColors.ashGray
                        },
                        fontSize = getTextSize(TextSize.CAPTION),
                        fontWeight = FontWeight.Medium,
                        fontFamily = avenirFontFamily
                    ),
                )
            }
        }

        // Tapping the arrow does the same thing as tapping the row, calling onClick with the gate
        // pass id.
        IconButton(
            onClick = { onClick(item.id) }
        ) {
            Icon(
                imageVector = Icons.Rounded.KeyboardArrowRight,
                contentDescription = null,
                tint = AppColors.midnightSky
            )
        }
    }
}

@Composable
@Preview
fun GatePassDetailsItemPreview() {
    // GatePassDetails is built with no arguments, so the preview renders whatever default values
    // that class provides.
    GatePassDetailsItem(
        item = GatePassDetails(),
        onClick = {}
    )
}
