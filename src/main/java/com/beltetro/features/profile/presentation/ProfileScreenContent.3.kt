package com.beltetro.features.profile.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.beltetro.R
import com.beltetro.shared.routes.ElectronicHistoryScreenRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ProfileScreenContent(
    pagerState: PagerState,
    navController: NavController,
    scope: CoroutineScope,
    drawerState: DrawerState,
    isSwitchingUnit: MutableState<Boolean>,
    uiState: ProfileScreenState,
    onAction: (ProfileScreenAction) -> Unit
) {
    // Layout is pinned to left-to-right so the back arrow stays on the left, the menu stays on the
    // right and pager swipes keep their direction in right-to-left locales.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {
            Column(
                modifier = Modifier
                    .safeDrawingPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painterResource(R.drawable.ic_white_left_arrow),
                        contentDescription = stringResource(R.string.back_icon_description),
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 20.dp)
                        ) {
                            // Back simply pops this screen off the navigation stack.
                            navController.popBackStack()
                        },
                        tint = Color.White
                    )

                    // Weight 1 fills the space between the two icons, so the tab titles stay
                    // centred between them.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            modifier = Modifier.height(IntrinsicSize.Max),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            Text(
                                text = "Electronic ID",
                                style = MaterialTheme.typography.titleLarge.copy(
                                    color = Color.White
                                )
                            )

                            Spacer(modifier = Modifier.height(5.dp))

                            // The underline marks Electronic ID as the current tab.
                            HorizontalDivider(
                                modifier = Modifier.fillMaxWidth(),
                                thickness = 1.dp,
                                color = Color.White
                            )
                        }

                        Spacer(modifier = Modifier.width(35.dp))

                        // Half-transparent white marks History as the tab that is not selected.
                        // Tapping it opens the history screen instead of switching in place.
                        Text(
                            text = "History",
                            modifier = Modifier.clickable {
                                navController.navigate(ElectronicHistoryScreenRoute)
                            },
                            style = MaterialTheme.typography.titleLarge.copy(
                                color = Color.White.copy(alpha = 0.5f)
                            )
                        )
                    }



                    Icon(
                        painterResource(R.drawable.ic_more_menu),
                        contentDescription = "More menu icon",
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 20.dp)
                        ) {
                            // Opening the drawer is a suspend call, so it runs in the given scope
                            // rather than in the click handler.
                            scope.launch { drawerState.open() }
                        },
                        tint = Color.White
                    )
                }


                // Side padding of 35dp lets the neighbouring pages show at the edges. Swiping is
                // turned off while a unit switch is in progress, so the visible page cannot change
                // mid-switch.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 35.dp),
                    pageSpacing = 20.dp,
                    userScrollEnabled = !isSwitchingUnit.value
                ) {
                    // Every page receives the same arguments; the page index is not passed on.
                    ProfileScreenPageContent(
                        pagerState,
                        navController,
                        uiState,
                        onAction,
                        isSwitchingUnit
                    )
                }


            }
        }
    }

}
