/*
 * Renders notifications with Compose and Paging. The paged overload reads the refresh state first.
 * When no refresh is running and no items came back, it shows NotificationEmptyList for the
 * selected category and stops. Otherwise it builds one LazyColumn: shimmer rows from
 * notificationDetailsShimmerItems during a refresh, or keyed NotificationDetailsItem rows followed
 * by a single shimmer while the next page appends. The isLoading overload shows standalone
 * placeholders, and each row passes its NotificationListDetails back through onClick.
 */
package com.beltetro.features.notification_list.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

import com.beltetro.R
import com.beltetro.components.shimmer.ShimmerBox
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.features.notification_list.domain.enum_.NotificationListCategoryType
import com.beltetro.features.notification_list.presentation.NotificationListDetails
import com.beltetro.features.notification_list.presentation.NotificationListState
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

// Shimmer placeholders shown while the notifications are loading.
@Composable
fun NotificationDetailsList(isLoading: Boolean) {
    // AnimatedVisibility animates the placeholders in and out as isLoading flips, instead of
    // swapping them abruptly.
    AnimatedVisibility(visible = isLoading) {
        LazyColumn {
            // All five boxes sit inside one lazy item, so they compose together as one entry,
            // unlike notificationDetailsShimmerItems, which emits one item per box.
            item {
                repeat(5) {
                    ShimmerBox(
                        modifier = Modifier
                            .height(height = 100.dp)
                            .clip(shape = RoundedCornerShape(size = getCornerRadius(CornerRadiusSize.LARGE)))
                            .fillMaxWidth(fraction = 1f)
                    )
                    VerticalSpacer(height = SpacerSize.SMALL)
                }
            }
        }
    }
}

/**
 * An extension on LazyListScope, so placeholder rows can be added inside an existing LazyColumn.
 * The callers use count 5 to fill a refresh and count 1 to mark a page append. Each item is a
 * 100dp rounded box followed by a small spacer.
 */
fun LazyListScope.notificationDetailsShimmerItems(count: Int) {
    items(count) {
        ShimmerBox(
            modifier = Modifier
                .height(height = 100.dp)
                .clip(shape = RoundedCornerShape(size = getCornerRadius(CornerRadiusSize.LARGE)))
                .fillMaxWidth(fraction = 1f)
        )
        VerticalSpacer(height = SpacerSize.SMALL)
    }
}

/**
 * The paged notifications: shimmer rows while the first page loads (and one more while a next page
 * loads), the empty state of the selected category when nothing came back, otherwise one row per
 * notification. A click hands the row's details to onClick.
 */
@Composable
fun NotificationDetailsList(
    list: LazyPagingItems<NotificationListDetails>,
    state: NotificationListState,
    onClick: (NotificationListDetails) -> Unit
) {
    // Only the refresh state matters here; an append in progress leaves the loaded rows visible.
    val isRefreshing = list.loadState.refresh is LoadState.Loading
    // Both conditions are needed. While the first page loads, itemCount is also 0, so without the
    // refresh check the empty message would show before any data arrived.
    if (!isRefreshing && list.itemCount == 0) {
        // Services and ride share have their own empty state; All and Announcement share one.
        when (state.notificationTypes) {
            // The when matches string values, so a null notificationTypes, All's value or any
            // unlisted value falls to the else branch.
            NotificationListCategoryType.Services.apiValue -> NotificationEmptyList(
                imageRes = R.drawable.icon_empty_services,
                emptyListTitle = stringResource(R.string.notification_list_empty_services_title),
                emptyListDescription = stringResource(R.string.notification_list_empty_services_description)
            )

            NotificationListCategoryType.RideShare.apiValue -> NotificationEmptyList(
                imageRes = R.drawable.icon_empty_rideshare,
                emptyListTitle = stringResource(R.string.notification_list_empty_rideshare_title),
                emptyListDescription = stringResource(R.string.notification_list_empty_rideshare_description)
            )

            else -> NotificationEmptyList(
                imageRes = R.drawable.ic_empty_announcement,
                emptyListTitle = stringResource(R.string.notification_list_empty_announcement_title),
                emptyListDescription = stringResource(R.string.notification_list_empty_announcement_description)
            )
        }
        // Returning here keeps the LazyColumn out, so the empty state is the only content.
        return
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // During a refresh, any previously loaded rows are hidden, and only five shimmers show
        // until the refresh ends.
        if (isRefreshing) {
            notificationDetailsShimmerItems(count = 5)
        } else {
            // itemKey maps each loaded item to its id through detailsItem. Ids must be unique
            // across all pages, because a LazyColumn rejects duplicate keys. Reading list[index]
            // also tells Paging which position is visible, and that is what triggers loading
            // further pages.
            items(
                count = list.itemCount,
                key = list.itemKey { detailsItem(it) }
            ) { index ->
                list[index]?.let { details ->
                    NotificationDetailsItem(details = details, onClick = onClick)
                    // The spacer is added only with a real row; a null at this index renders
                    // nothing.
                    VerticalSpacer(height = SpacerSize.SMALL)
                }
            }
            // While the next page loads, one shimmer sits after the last row.
            if (list.loadState.append is LoadState.Loading) {
                notificationDetailsShimmerItems(count = 1)
            }
        }
    }
}

/**
 * Rows are keyed by notification id, so a row keeps its state when pages are added.
 */
private fun detailsItem(details: NotificationListDetails): Any = details.id

/**
 * One notification: icon, title, description and date. Unread rows get a tinted background and a
 * dot at the end.
 */
@Composable
private fun NotificationDetailsItem(
    details: NotificationListDetails,
    onClick: (NotificationListDetails) -> Unit
) {
    // clip comes before background and clickable, so both the tint and the ripple follow the
    // rounded corners. padding comes last, so the whole padded area is tinted and clickable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(size = getCornerRadius(CornerRadiusSize.LARGE)))
            .background(if (details.isRead) AppColors.white else AppColors.lightIceBlue)
            .clickable { onClick(details) }
            .padding(getPaddingSize(PaddingSize.MEDIUM)),
        horizontalArrangement = Arrangement.spacedBy(getPaddingSize(PaddingSize.MEDIUM)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon's content description is the notification's type string.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_notification_blue),
            contentDescription = details.notificationType,
            tint = AppColors.midnightSky
        )
        // weight(1f) gives the text column the width left over after the icon and the dot. Long
        // text then wraps instead of pushing the dot off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(SpacerSize.EXTRA_SMALL),
            horizontalAlignment = Alignment.Start
        ) {
            // An unread title is drawn Bold and a read one Medium, together with the background
            // tint.
            Text(
                text = details.title,
                style = TextStyle(
                    color = AppColors.deepSeaBlue,
                    fontSize = getTextSize(TextSize.BODY1),
                    fontWeight = if (details.isRead) FontWeight.Medium else FontWeight.Bold,
                    fontFamily = avenirFontFamily
                )
            )
            Text(
                text = details.description,
                style = TextStyle(
                    color = AppColors.rosewaterBlush,
                    fontSize = getTextSize(TextSize.BODY2),
                    fontWeight = FontWeight.Normal,
                    fontFamily = avenirFontFamily
                )
            )
            // The date line appears only when createdAt is non-null and non-empty; otherwise the
            // column holds just the title and the description.
            details.createdAt?.takeIf { it.isNotEmpty() }?.let { createdAt ->
                Text(
                    text = createdAt,
                    style = TextStyle(
                        color = AppColors.ashGray,
                        fontSize = getTextSize(TextSize.BODY2),
                        fontWeight = FontWeight.Light,
                        fontFamily = avenirFontFamily
                    )
                )
            }
        }
        // The unread marker is an empty 8dp Row clipped to a circle and filled dark red, placed at
        // the row's end.
        if (!details.isRead) {
            Row(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(AppColors.darkRed)
            ) {}
        }
    }
}
