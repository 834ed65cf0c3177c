/*
 * Shows a paged list of electronic history entries under a toolbar, with a side drawer for
 * filtering the list by an acquired property. The caller owns the data: it passes in the screen
 * state, a one-off event and the paging items, and receives user intent back through onAction. On
 * entering the screen it requests the acquired properties, which fill the drawer's dropdown
 * options. APPLY sends the chosen value back as a filter action. The list body picks rows, shimmer
 * placeholders, a loading footer, an empty message or error text from the paging load states.
 */
package com.beltetro.features.electronic_history.presentation

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.list_item.ElectronicHistoryListItem
import com.beltetro.components.navigation_drawer.NavigationDrawer
import com.beltetro.components.textfield.DropdownField
import com.beltetro.components.toolbar.ToolBar
import com.beltetro.features.electronic_history.domain.model.ElectronicHistoryItem
import com.beltetro.shared.models.Item
import com.beltetro.shared.routes.ElectronicHistoryDetailScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius
import com.beltetro.ui.theme.toolbarPadding
import kotlinx.coroutines.launch

@Composable
fun ElectronicHistoryScreen(
    navController: NavController,
    uiState: ElectronicHistoryScreenState,
    event: ElectronicHistoryScreenEvent?,
    electronicHistoryItems: LazyPagingItems<ElectronicHistoryItem>,
    onAction: (ElectronicHistoryScreenAction) -> Unit
) {
    // Drawer open and close are suspend calls, so click callbacks launch them in this
    // composition-bound scope, which is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // Current dropdown value; plain remember keeps it across recompositions but not across
    // configuration changes. Until the user picks an option, APPLY sends this initial value
    // unchanged.
    var selectedProperty by remember { mutableStateOf("") }

    // Read during composition so the effect below can build a Toast with it.
    val context = LocalContext.current

    // Keyed on `event`, so the toast is shown once per ShowErrorMessage event rather than on every
    // recomposition while the same event stays in `event`.
    LaunchedEffect(event) {
        // Any other event type is ignored here.
        if (event is ElectronicHistoryScreenEvent.ShowErrorMessage) {
            Toast.makeText(context, event.errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    // The constant key makes this run once when the screen enters composition, not on
    // recompositions; it runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(true) {
        onAction(ElectronicHistoryScreenAction.OnGetUserAcquiredProperty)
    }

    // The RTL direction reaches the drawer component itself, but both the drawer content and the
    // main content reset to LTR below. So only the drawer's own placement sees the flipped
    // direction, while the text and rows inside keep normal order.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        NavigationDrawer(
            drawerState = drawerState,
            gesturesEnabled = true,
            drawerContent = {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // White full-height panel; safeDrawingPadding keeps its contents clear of
                    // system bars and cutouts.
                    Column(
                        modifier = Modifier
                            .safeDrawingPadding()
                            .fillMaxSize()
                            .background(color = Color.White, RectangleShape),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The close arrow and the title share one box: the arrow is pinned to the
                        // start edge and the title to the centre, so the title stays centred
                        // regardless of the arrow's width.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 15.dp, top = 35.dp, end = 15.dp, bottom = 28.dp)
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_white_left_arrow),
                                contentDescription = "Close drawer icon",
                                modifier = Modifier
                                    .align(Alignment.CenterStart)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple(bounded = false, radius = 20.dp)
                                    ) {
                                        // close() animates the drawer, so it has to run in a
                                        // coroutine rather than directly in the click handler.
                                        scope.launch {
                                            drawerState.close()
                                        }
                                    },
                                tint = Color(0xFF0B447C)
                            )
                            Text(
                                text = "Filters",
                                modifier = Modifier.align(Alignment.Center),
                                style = TextStyle(
                                    color = Color(0xFF0B447C),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = avenirFontFamily
                                )
                            )
                        }
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp,
                            color = Color(0xFFE5EFF7)
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 15.dp)
                        ) {
                            // Recomputed on each recomposition of this column from whatever
                            // uiState holds at that moment, so an empty property list gives a
                            // dropdown with no options.
                            val list =
                                uiState.userAcquiredProperty.map { item ->
                                    Item(
                                        code = item.code,
                                        id = item.id,
                                        name = item.name
                                    )
                                }

                            // Two-way binding: the field shows selectedProperty and writes each
                            // change back to it, and that value is what APPLY sends.
                            DropdownField(
                                modifier = Modifier.fillMaxWidth(),
                                options = list,
                                label = "Properties",
                                placeholder = "Select one that applies",
                                value = selectedProperty,
                                onValueChange = { selectedProperty = it },
                                isRequired = true,
                                hasError = false,
                            )

                            Spacer(modifier = Modifier.height(40.dp))

                            HorizontalFilledButton(
                                modifier = Modifier.fillMaxWidth(),
                                onClick = {
                                    scope.launch {
                                        // The close is launched and not awaited, so the filter
                                        // action below is dispatched straight away while the
                                        // drawer is still animating shut.
                                        drawerState.close()
                                    }
                                    onAction(
                                        ElectronicHistoryScreenAction.OnFilterList(selectedProperty)
                                    )
                                },
                                text = "APPLY",
                                cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
                                containerColor = AppColors.MidnightSky,
                                contentColor = Color.White,
                            )
                        }
                    }
                }
            }) {
            // Main content: toolbar on top, with the list filling the remaining height.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.White, RectangleShape)
                ) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        // The top bar image is stretched to the toolbar's bounds with FillBounds,
                        // so it is distorted rather than cropped at other widths.
                        ToolBar(
                            modifier = Modifier
                                .fillMaxWidth()
                                .paint(
                                    painter = painterResource(R.drawable.background_top_bar),
                                    contentScale = ContentScale.FillBounds
                                ),
                            title = {
                                Text(text = "Electronic History", color = Color.White)
                            },
                            {},
                            navigationIcon = {
                                Icon(
                                    painter = painterResource(R.drawable.ic_white_left_arrow),
                                    contentDescription = stringResource(R.string.back_icon_description),
                                    modifier = Modifier.clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple(bounded = false, radius = 20.dp)
                                    ) { navController.popBackStack() },
                                    tint = Color.White
                                )
                            },
                            actions = {
                                Icon(
                                    painter = painterResource(R.drawable.ic_filter),
                                    contentDescription = "Filter icon",
                                    modifier = Modifier.clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple(bounded = false, radius = 20.dp)
                                    ) {
                                        // Besides the enabled swipe gesture, this icon is the only
                                        // control on the screen that opens the drawer.
                                        scope.launch {
                                            drawerState.open()
                                        }
                                    },
                                    tint = Color.White
                                )
                            },
                            contentPadding = toolbarPadding(),
                        )

                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = rememberLazyListState(),
                            contentPadding = PaddingValues(vertical = 25.dp)
                        ) {

                            // Rows are emitted only once refresh has finished without error.
                            // During a refresh load or after a refresh error, any already-loaded
                            // items are hidden and the when block below shows shimmers or the
                            // error instead.
                            if (electronicHistoryItems.loadState.refresh is LoadState.NotLoading) {
                                // itemKey uses each entry's id, so ids must be unique across all
                                // loaded pages, because LazyColumn throws on duplicate keys. All
                                // rows share one content type, so their compositions can be reused
                                // for one another.
                                items(
                                    count = electronicHistoryItems.itemCount,
                                    key = electronicHistoryItems.itemKey { it.id },
                                    contentType = electronicHistoryItems.itemContentType { "Electronic History" }
                                ) { index ->
                                    val item = electronicHistoryItems[index]
                                    // Indexing the paging items also signals access, which lets
                                    // Paging load further pages. A null result is a placeholder
                                    // that has not loaded yet, and it renders nothing.
                                    if (item != null) {
                                        // Tapping a row navigates to the detail route, passing the
                                        // whole item.
                                        ElectronicHistoryListItem(
                                            item = item,
                                            onClick = {
                                                navController.navigate(
                                                    ElectronicHistoryDetailScreenRoute(item)
                                                )
                                            }
                                        )

                                        // A divider follows every row, the last one included.
                                        HorizontalDivider(
                                            modifier = Modifier.fillMaxWidth(),
                                            thickness = 1.dp,
                                            color = Color(0xFFE5EFF7)
                                        )
                                    }
                                }
                            }

                            when {
                                // Only the first matching branch below runs, so the order matters.
                                // If refresh and append are both Loading, the single footer
                                // spinner wins over the ten shimmers. If refresh is Error while
                                // append is Loading, the spinner shows and the refresh error text
                                // does not.
                                electronicHistoryItems.loadState.append is LoadState.Loading -> {
                                    item {
                                        // Appended beneath the rows already shown while the next
                                        // page loads.
                                        loadingItem()
                                    }
                                }

                                electronicHistoryItems.loadState.refresh is LoadState.Loading -> {
                                    // Ten fixed shimmer rows stand in for the list during the
                                    // initial or refreshed load; the index is passed to each.
                                    items(10) {
                                        shimmerItem(it)
                                    }
                                }

                                // Refresh has finished and produced zero items. If append is also
                                // Error in this case, the empty message is shown and the append
                                // error branch below is never reached.
                                electronicHistoryItems.loadState.refresh is LoadState.NotLoading && electronicHistoryItems.itemCount == 0 -> {
                                    item {
                                        emptyResultItem()
                                    }
                                }

                                // Refresh failed, so no rows were emitted above and this message
                                // stands alone in the list.
                                electronicHistoryItems.loadState.refresh is LoadState.Error -> {
                                    item {
                                        // The cast matches the condition of this branch.
                                        val error =
                                            (electronicHistoryItems.loadState.refresh as LoadState.Error).error
                                        // If the throwable has no localized message, the item
                                        // renders nothing and the list looks blank.
                                        error.localizedMessage?.let {
                                            Text(
                                                text = it,
                                                modifier = Modifier.fillMaxWidth(),
                                                style = MaterialTheme.typography.headlineSmall.copy(
                                                    color = MaterialTheme.colorScheme.secondaryContainer,
                                                    fontSize = 14.sp,
                                                    textAlign = TextAlign.Center
                                                )
                                            )
                                        }
                                    }
                                }

                                // Append failed after earlier pages loaded, so the message appears
                                // below the existing rows; this screen offers no retry control.
                                electronicHistoryItems.loadState.append is LoadState.Error -> {
                                    item {
                                        val error =
                                            (electronicHistoryItems.loadState.append as LoadState.Error).error
                                        // As above, a null message leaves this footer empty.
                                        error.localizedMessage?.let {
                                            Text(
                                                text = it,
                                                modifier = Modifier.fillMaxWidth(),
                                                style = MaterialTheme.typography.headlineSmall.copy(
                                                    color = MaterialTheme.colorScheme.secondaryContainer,
                                                    fontSize = 14.sp,
                                                    textAlign = TextAlign.Center
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
