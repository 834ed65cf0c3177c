/*
 * Renders a scrolling list of single-choice rows for a list of Item values, showing placeholder
 * rows while a loading flag is set, and defines a moving gradient modifier. The loading flag
 * starts from initiallyLoading and a one-time effect clears it after 5000 ms. While the flag is
 * set, the column emits one placeholder per item. Otherwise each item gets a selected and an
 * unselected content lambda, which are passed to CheckboxWithLabelAndIconListItem with its
 * isSelected value. All rows share one selected index, and a tap on either lambda's box writes
 * that row's index to it.
 */
package com.beltetro.components.list_of_checkbox_with_shimmer

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.beltetro.shared.models.Item
import com.beltetro.ui.theme.colorTertiary
import com.beltetro.ui.theme.selectedCheckboxLabel
import com.beltetro.ui.theme.unselectedCheckboxLabel
import kotlinx.coroutines.delay

@Composable
fun ListOfCheckBoxWithShimmer(
    modifier: Modifier,
    initiallyLoading: Boolean = false,
    list: List<Item>
) {
    // Holds the column's scroll position across recompositions.
    val state = rememberLazyListState()
    // One index shared by every row. The value -1 never equals an itemsIndexed index, which starts
    // at 0, so no row is selected at first. A tap overwrites the value, so at most one row is
    // selected at a time.
    val selectedItemIndex = remember {
        mutableIntStateOf(-1)
    }
    // Seeded once from initiallyLoading. Because remember has no keys, a later change to that
    // parameter is ignored.
    var isLoading by remember {
        mutableStateOf(initiallyLoading)
    }
    // The constant key makes this run once when the composable enters composition. If it leaves
    // composition within 5000 ms, the coroutine is cancelled and the flag is never cleared. When
    // initiallyLoading is false, the assignment changes nothing.
    LaunchedEffect(key1 = true) {
        delay(5000) // To fake loading
        isLoading = false
    }
    // Insets the content away from system bars and display cutouts.
    Box(
        modifier = modifier.safeDrawingPadding()
    ) {
        LazyColumn(
            state = state,
            contentPadding = PaddingValues(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The placeholder count equals list.size, so an empty list shows no rows in either
            // state.
            if (isLoading) {
                // The index is not used; every placeholder has the same 48.dp height as a real
                // row.
                items(list.size) { index ->
                    // when Fetch data
                    CheckboxWithLabelAndIconListItemShimmer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                    )
                }
            } else {
                // Actual data
                itemsIndexed(
                    items = list
                ) { index: Int, item: Item ->
                    val isSelected by remember {
                        // With derivedStateOf, a row's isSelected changes only when its own match
                        // flips. For example, moving the selection from 2 to 5 changes only rows 2
                        // and 5.
                        derivedStateOf { selectedItemIndex.intValue == index }
                    }
                    // Both content lambdas are built for every row, and isSelected is passed along
                    // with them.
                    CheckboxWithLabelAndIconListItem(modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                        isSelected = isSelected,
                        selectedStateContent = {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(
                                        Color(0xFF0ED4B3),
                                        RoundedCornerShape(20.dp)
                                    )
                                    .clickable { selectedItemIndex.intValue = index }
                            ) {
                                // Places the icon and label at the start edge, vertically centered
                                // in the 48.dp box.
                                Row(
                                    modifier = Modifier.align(Alignment.CenterStart),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Color.Unspecified leaves the vector's own colors instead of
                                    // applying a tint.
                                    Icon(
                                        modifier = Modifier.padding(start = 15.dp),
                                        imageVector = Icons.Filled.Check, contentDescription = "Check icon",
                                        tint = Color.Unspecified
                                    )
                                    // Gap between the check icon and the label.
                                    Spacer(Modifier.width(10.dp))
                                    Text(
                                        text = item.name,
                                        style = selectedCheckboxLabel
                                    )
                                }
                            }
                        },
                        unselectedStateContent = {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(
                                        Color(0xFFF2F7FD),
                                        shape = RoundedCornerShape(20.dp)
                                    )
                                    .border(
                                        width = 1.dp,
                                        shape = RoundedCornerShape(20.dp),
                                        color = colorTertiary
                                    )
                                    .clickable { selectedItemIndex.intValue = index }
                            ) {
                                // The same start-aligned layout as the selected variant, with an
                                // outlined circle in place of the check icon.
                                Row(
                                    modifier = Modifier.align(Alignment.CenterStart),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                ) {
                                    // An empty 18.dp circle with a 1.dp outline marks the
                                    // unchecked state. It has the same 15.dp start padding as the
                                    // check icon.
                                    Box(
                                        modifier = Modifier
                                            .padding(start = 15.dp)
                                            .size(18.dp)
                                            .background(
                                                color = Color(0xFFF2F7FD),
                                                shape = CircleShape
                                            )
                                            .border(
                                                1.dp,
                                                colorTertiary,
                                                CircleShape
                                            )
                                    )
                                    // Gap between the circle and the label.
                                    Spacer(Modifier.width(10.dp))
                                    Text(
                                        text = item.name,
                                        style = unselectedCheckboxLabel
                                    )
                                }
                            }
                        })
                }
            }
        }
    }
}

/**
 * With an empty list and initiallyLoading left false, this preview renders an empty column.
 */
@Preview(showBackground = true, name = "Non scrollable Screen")
@Composable
fun ListOfCheckBoxWithShimmerPreview() {
    ListOfCheckBoxWithShimmer(modifier = Modifier, list = listOf())
}

/**
 * composed gives each element that uses this modifier its own remembered size and transition.
 */
fun Modifier.shimmerEffect(): Modifier = composed {
    // Stays IntSize.Zero until the first layout, so both animation bounds are 0 until then.
    var size by remember {
        mutableStateOf(IntSize.Zero)
    }
    val transition = rememberInfiniteTransition(label = "shimmerTransition")
    // The gradient start sweeps from two widths left of the element to two widths right of it,
    // restarting every 1000 ms. For a width of 300 px it runs from -600 to 600.
    val startOffsetX by transition.animateFloat(
        initialValue = -2 * size.width.toFloat(),
        targetValue = 2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(animation = tween(1000)), label = "animatedFloat"
    )

    // Grey-white-grey, so the white middle stop is the band that moves.
    val shimmerColors = listOf(
        Color(0xFFD5D5D5),
        Color.White,
        Color(0xFFD5D5D5)
    )

    // The end point sits one width right of the start and at the full height, so the band runs
    // diagonally. For a width of 300 px and a start of -600, the band spans x = -600 to -300,
    // outside the element.
    background(
        brush = Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(startOffsetX, 0f),
            end = Offset(startOffsetX + size.width.toFloat(), size.height.toFloat())
        )
    ).onGloballyPositioned {
        // Stores the measured pixel size. Writing this state recomposes the modifier with the new
        // animation bounds.
        size = it.size
    }
}
