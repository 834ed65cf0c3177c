/*
 * Draws the placeholder row of a lazy visitor list when there are no expected visitors. It picks
 * one of three states from the registration state: a centred spinner while loading, a no-results
 * message when the list came from a filter or search, or an introductory message otherwise. The
 * class keeps the state it was built with, so it has to be rebuilt with each new state to show
 * changes. Nothing is drawn when the list holds any visitors.
 */
package com.beltetro.features.visitor_management.presentation.visitor_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltetro.R
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily

/**
 * Keeps one state instance, and only its expectedVisitors, isLoading, isFromFilter and
 * isFromSearch values are read.
 */
class EmptyVisitorListItem(
    private val uiState: VisitorRegistrationState
) {
    /**
     * Declared as an extension on LazyItemScope so it can use fillParentMaxWidth, which sizes each
     * state to the full width of the enclosing lazy list rather than to the item; it can therefore
     * only be called inside a lazy list item.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // A non-empty list emits no UI, so callers can place this item unconditionally and it
        // disappears once visitors exist.
        if (uiState.expectedVisitors.isEmpty()) {
            // Branch order sets precedence: loading wins over filter or search, so an empty
            // filtered result still shows the spinner while isLoading is true.
            when {
                uiState.isLoading -> {
                    Box(
                        modifier = Modifier.fillParentMaxWidth(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }

                // Either flag selects the no-results message; for example isFromFilter true with
                // isFromSearch false still lands here, as long as isLoading is false.
                uiState.isFromFilter || uiState.isFromSearch -> {
                    Column(
                        modifier = Modifier.fillParentMaxWidth(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Color.Unspecified skips tinting, so the vector drawable keeps its own
                        // colours.
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_visitor_management_search),
                            contentDescription = "Search icon",
                            modifier = Modifier
                                .padding(vertical = 24.dp)
                                .size(101.dp),
                            tint = Color.Unspecified
                        )
                        Text(
                            text = "No Matching Results",
                            style = TextStyle(
                                color = AppColors.deepSeaBlue,
                                fontSize = 23.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = avenirFontFamily,
                            )
                        )
                        VerticalSpacer(8.dp)
                        // Horizontal padding plus full width makes the centred text wrap within 20
                        // dp of each edge.
                        Text(
                            text = "Looks like there's nothing matching your search. Try adjusting your input or filters",
                            modifier = Modifier
                                .padding(horizontal = 20.dp)
                                .fillMaxWidth(1f),
                            style = TextStyle(
                                color = AppColors.deepSeaBlue,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = avenirFontFamily,
                                textAlign = TextAlign.Center,
                                lineHeight = 22.sp,
                            )
                        )
                    }
                }

                else -> {
                    // Default empty state, reached when the list is empty, nothing is loading, and
                    // the list was not reached through a filter or search.
                    Column(
                        modifier = Modifier.fillParentMaxWidth(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_visitor_management_v2),
                            contentDescription = "Visitor icon",
                            modifier = Modifier
                                .size(141.dp),
                            tint = Color.Unspecified
                        )
                        // The 40 dp gap under the 141 dp icon differs from the no-results layout,
                        // which instead pads its 101 dp icon by 24 dp above and below.
                        VerticalSpacer(40.dp)
                        Text(
                            text = "Visitor Registration",
                            style = TextStyle(
                                color = AppColors.deepSeaBlue,
                                fontSize = 23.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = avenirFontFamily,
                            )
                        )
                        VerticalSpacer(11.dp)
                        Text(
                            text = "You can find your scheduled visitors here. To add more, tap the \u201c+\u201d button.",
                            modifier = Modifier
                                .padding(horizontal = 20.dp)
                                .fillMaxWidth(1f),
                            style = TextStyle(
                                color = AppColors.deepSeaBlue,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = avenirFontFamily,
                                textAlign = TextAlign.Center,
                                lineHeight = 22.sp,
                            )
                        )
                    }
                }
            }
        }
    }
}
