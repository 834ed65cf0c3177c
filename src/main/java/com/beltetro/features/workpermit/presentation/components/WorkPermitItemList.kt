/*
 * Shows a paged, scrollable list of work permits from LazyPagingItems. While a refresh is loading,
 * ten placeholder rows are emitted ahead of any loaded rows. Once a refresh has finished with no
 * items, EmptyList is drawn above the LazyColumn. Each loaded row is drawn by WorkPermitItem,
 * which shows the permit text, its date range and its status. Both a tap on the row and a tap on
 * its chevron button pass the permit id to the same onClick callback.
 */
package com.beltetro.features.workpermit.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.beltetro.R
import com.beltetro.components.list.EmptyList
import com.beltetro.components.spacer.HorizontalSpacer
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus
import com.beltetro.features.workpermit.presentation.WorkPermitDetailsUiState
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
fun WorkPermitItemList(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<WorkPermitDetailsUiState>,
    onClick: (Int) -> Unit
) {
    // The two checks keep the empty view away from the first load: while that load runs, refresh
    // is Loading, so placeholders appear instead. The LazyColumn below is still composed either
    // way.
    if (items.itemCount == 0 && items.loadState.refresh is LoadState.NotLoading) {
        EmptyList()
    }
    LazyColumn(
        modifier = modifier.fillMaxSize()
    ) {
        // Placeholder rows while the list is refreshing
        if (items.loadState.refresh is LoadState.Loading) {
            // These rows come before the real rows, so if older items are still held during a
            // refresh, the placeholders and those items show together.
            items(10, itemContent = workPermitItemLoadingPlaceholder)
        }

        // A null (not yet loaded) entry falls back to its index so every key stays distinct.
        // LazyColumn rejects duplicate keys, so loaded ids must be unique across the list.
        items(
            count = items.itemCount,
            key = { index ->
                items[index]?.id ?: "placeholder_$index"
            }
        ) { index ->
            val item = items[index]
            // A null entry emits nothing, so an unloaded position takes no height until its data
            // arrives.
            if (item != null) {
                WorkPermitItem(
                    onClick = onClick,
                    workPermit = item
                )

                HorizontalSpacer(SpacerSize.SMALL)

                // Dividers go only between rows. With three items, indices 0 and 1 get one and
                // index 2 does not.
                if (index < items.itemCount - 1) {
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = AppColors.LavenderBlue
                    )
                }
            }
        }
    }
}

@Composable
private fun WorkPermitItem(
    onClick: (Int) -> Unit,
    workPermit: WorkPermitDetailsUiState
) {
    // The whole row is clickable and has only vertical padding, so its content runs edge to edge.
    Row(
        modifier = Modifier
            .clickable { onClick(workPermit.id) }
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = getPaddingSize(PaddingSize.SMALL)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives this inner row all the width the trailing IconButton leaves over.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights 0.8 and 0.3 add up to 1.1, so this text column gets about 73% of the
            // inner width (0.8/1.1) and the status column about 27%.
            Column(
                modifier = Modifier.weight(0.8f)
            ) {
                Text(
                    text = workPermit.description,
                    style = TextStyle(
                        color = AppColors.MidnightSky,
                        fontSize = getTextSize(TextSize.BODY1),
                        fontWeight = FontWeight.Bold,
                        fontFamily = avenirFontFamily
                    )
                )
                Text(
                    text = "${workPermit.building}, ${workPermit.unit}",
                    style = TextStyle(
                        color = AppColors.DeepSeaBlue,
                        fontSize = getTextSize(TextSize.BODY2),
                        fontWeight = FontWeight.Medium,
                        fontFamily = avenirFontFamily
                    )
                )
                VerticalSpacer(SpacerSize.SMALL)
                Text(
                    text = "Work Permit",
                    style = TextStyle(
                        color = AppColors.LimeGreen,
                        fontSize = getTextSize(TextSize.BODY2),
                        fontWeight = FontWeight.Medium,
                        fontFamily = avenirFontFamily
                    )
                )
                Text(
                    text = "${workPermit.validDateFrom} - ${workPermit.validDateTo}",
                    style = TextStyle(
                        color = AppColors.ElectricBlue,
                        fontSize = getTextSize(TextSize.OVERLINE),
                        fontWeight = FontWeight.Medium,
                        fontFamily = avenirFontFamily
                    )
                )
            }
            Column(
                modifier = Modifier.weight(0.3f),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL)
            ) {
                // This `when` covers every ApprovalStatus. A new status value needs a branch here
                // and in the colour `when` below. FOR_CONFIRMATION uses the same icon as APPROVED.
                val painter = when (workPermit.status) {
                    ApprovalStatus.APPROVED -> painterResource(R.drawable.ic_approved)
                    ApprovalStatus.FOR_CONFIRMATION -> painterResource(R.drawable.ic_approved)
                    ApprovalStatus.DENIED -> painterResource(R.drawable.ic_denied)
                    ApprovalStatus.PENDING -> painterResource(R.drawable.ic_pending)
                }
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier.size(getIconSize(IconSize.LARGE)),
                    contentScale = ContentScale.Fit
                )
                // The label is the raw enum constant name, so FOR_CONFIRMATION shows with its
                // underscore.
                Text(
                    text = workPermit.status.name,
                    style = TextStyle(
                        color = when (workPermit.status) {
                            ApprovalStatus.APPROVED -> AppColors.LimeGreen
                            ApprovalStatus.FOR_CONFIRMATION -> AppColors.LimeGreen
                            ApprovalStatus.DENIED -> AppColors.DarkRed
                            ApprovalStatus.PENDING -> AppColors.AshGray
                        },
                        fontSize = getTextSize(TextSize.CAPTION),
                        fontWeight = FontWeight.Medium,
                        fontFamily = avenirFontFamily
                    )
                )
            }
        }
        // The chevron calls the same onClick with the same id as the row's clickable, so both
        // targets lead to the same place.
        IconButton(
            onClick = {
                onClick(workPermit.id)
            },
            content = workPermitItemChevronIcon
        )
    }
}
