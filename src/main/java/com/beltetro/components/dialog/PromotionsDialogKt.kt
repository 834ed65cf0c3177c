/*
 * Shows a list of promotions in a modal dialog: one image at a time in a pager, a close icon above
 * it, and, when there is more than one promotion, previous and next arrows around an "N of M"
 * counter. Swiping is turned off, so the page changes only through goToPreviousPage and
 * goToNextPage. Those helpers share a remembered page counter and a coroutine scope with the
 * composable, and they call scrollToPage to move the pager. Tapping an image passes that
 * promotion's banner URL to the caller, but only when the URL is present.
 */
package com.beltetro.components.dialog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import com.beltetro.R
import com.beltetro.features.home.domain.model.Promotion
import com.beltetro.ui.theme.avenirFontFamily
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The modifier parameter is applied to the inner Column, not to the dialog or its full-size Box,
 * so callers control the content's width and padding. Closing is split in two: onDismissRequest is
 * the dialog's own dismiss path, and onCloseClick is the icon tap.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PromotionsDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onCloseClick: () -> Unit,
    onBannerClick: (String) -> Unit,
    promotions: List<Promotion>
) {
    val scope = rememberCoroutineScope()
    // The page count is read from promotions.size through a lambda each time it is needed, so an
    // empty list gives a pager with no pages.
    val pagerState = rememberPagerState(pageCount = { promotions.size })
    // This counter is the target for scrollToPage, and only the navigation helpers change it. The
    // tints and the "N of M" label read pagerState.currentPage instead, so the pager is what the
    // user sees.
    val currentPage = remember { mutableIntStateOf(0) }
    // With the default DialogProperties, a back press or a tap outside the dialog calls
    // onDismissRequest.
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties()
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Top arrangement stacks the close row, then the card, then the optional navigation
            // row, all centred horizontally.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Color.Unspecified as the tint draws the vector in its own colours. The
                    // unbounded 15.dp ripple gives the small icon a circular touch effect.
                    Icon(
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(
                                    bounded = false,
                                    radius = 15.dp
                                ),
                                onClick = { onCloseClick() }
                            ),
                        imageVector = ImageVector.vectorResource(R.drawable.close_icon),
                        contentDescription = "Close icon",
                        tint = Color.Unspecified
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFFFFFFFF)),
                    elevation = CardDefaults.cardElevation()
                ) {
                    // userScrollEnabled = false blocks swiping. Each page fills the card width and
                    // shows promotions[index]; the image click has no visual indication.
                    HorizontalPager(
                        state = pagerState,
                        pageSize = PageSize.Fill,
                        modifier = Modifier
                            .fillMaxWidth(),
                        userScrollEnabled = false,
                    ) { index ->
                        AsyncImage(
                            model = promotions[index].imageUrl,
                            contentDescription = "Promotions",
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = {
                                        promotions[index].bannerUrl?.let(onBannerClick)

                                    },
                                ),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
                // The navigation row is shown only for two or more promotions. This is also why
                // the helpers' guards never see a one-item list from this screen.
                if (promotions.size > 1) {
                    Spacer(modifier = Modifier.height(32.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Prev Icon
                        Icon(
                            modifier = Modifier
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(
                                        bounded = false,
                                        radius = 20.dp
                                    ),
                                    onClick = {
                                        goToPreviousPage(
                                            pagerState,
                                            promotions,
                                            scope,
                                            currentPage
                                        )
                                    }
                                ),
                            imageVector = ImageVector.vectorResource(R.drawable.prev_icon),
                            contentDescription = "Previous icon",
                            tint = if (pagerState.currentPage == 0) {
                                // On the first page the previous arrow is tinted a pale grey at
                                // half alpha. Its click still reaches goToPreviousPage, whose
                                // guard returns early.
                                Color(0xFFE8EAED).copy(alpha = 0.5f)
                            } else {
                                Color.Unspecified
                            },
                        )
                        Spacer(modifier = Modifier.size(15.dp))
                        // Shows the page as 1-based. For example, pager page 2 of 3 promotions
                        // reads "3 of 3".
                        Text(
                            text = "${pagerState.currentPage + 1} of ${promotions.size}",
                            style = TextStyle(
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                fontSize = 14.sp,
                                fontFamily = avenirFontFamily
                            ),
                        )
                        Spacer(modifier = Modifier.size(15.dp))
                        // Next icon
                        Icon(
                            modifier = Modifier
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(
                                        bounded = false,
                                        radius = 20.dp
                                    ),
                                    onClick = {
                                        goToNextPage(
                                            pagerState,
                                            promotions,
                                            scope,
                                            currentPage
                                        )
                                    }
                                ),
                            imageVector = ImageVector.vectorResource(R.drawable.next_icon),
                            contentDescription = "Next icon",
                            tint = if (pagerState.currentPage == promotions.size - 1) {
                                // The same half-alpha grey marks the next arrow on the last page,
                                // where promotions.size - 1 is the last index.
                                Color(0xFFE8EAED).copy(alpha = 0.5f)
                            } else {
                                Color.Unspecified
                            },
                        )
                    }
                }

            }

        }
    }
}

/**
 * Moves back one page by lowering the shared counter and then scrolling the pager to the counter's
 * new value.
 */
private fun goToPreviousPage(
    pagerState: PagerState,
    promotions: List<Promotion>,
    scope: CoroutineScope,
    currentPage: MutableIntState
) {
    // Returns only when the pager is on page 0 and there are at least two promotions. With three
    // promotions on page 0 it returns; on page 2 it goes on.
    if (pagerState.currentPage == 0 && pagerState.currentPage < promotions.size - 1)
        return
    // The counter is changed at once, before the scroll coroutine runs. For example, going from
    // page 2 the counter drops to 1 and the pager is then asked for page 1.
    currentPage.intValue -= 1
    // scrollToPage suspends, so it runs in the composable's remembered scope. That scope is
    // cancelled when the dialog leaves composition.
    scope.launch {
        // Call scroll to on pagerState
        pagerState.scrollToPage(currentPage.intValue)
    }
}

/**
 * Moves forward one page, the mirror of goToPreviousPage: it raises the shared counter and then
 * scrolls the pager to it.
 */
private fun goToNextPage(
    pagerState: PagerState,
    promotions: List<Promotion>,
    scope: CoroutineScope,
    currentPage: MutableIntState
) {
    // Returns when the pager is on the last index and that index is not 0. With three promotions,
    // page 2 returns; page 1 goes on. A single-item list, whose last index is 0, does not return
    // here.
    if (pagerState.currentPage != 0 && pagerState.currentPage >= promotions.size - 1)
        return
    // Going from page 1 of 3 raises the counter from 1 to 2, and the launched scroll then moves
    // the pager to page 2, the last one.
    currentPage.intValue += 1
    scope.launch {
        // Call scroll to on pagerState
        pagerState.scrollToPage(currentPage.intValue)
    }
}
