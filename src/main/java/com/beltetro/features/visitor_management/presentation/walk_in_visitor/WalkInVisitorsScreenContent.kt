/*
 * Renders the walk-in visitors tab from a VisitorRegistrationState plus state holders that the
 * caller owns and passes in. With no pending visitors it shows a full-screen spinner while
 * loading, and an empty-state icon and message otherwise. With visitors it stacks a count header,
 * a lazy list of rows and an actions button. The rows come from the companion's
 * populateVisitorList, which gives every VisitorListItemContent the same selection list,
 * selected-visitor holder and detail-sheet flag. The button only sets the take-action sheet flag
 * to true, so the caller must watch that flag to show a sheet.
 */
package com.beltetro.features.visitor_management.presentation.walk_in_visitor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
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
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius

/**
 * uiState is a plain constructor value, so the content only reflects a new state when the caller
 * builds a new instance with it. The other parameters are Compose state holders, and reading them
 * during composition makes this content recompose when they change.
 */
class WalkInVisitorsScreenContent(
    private val uiState: VisitorRegistrationState,
    private val selectedVisitors: SnapshotStateList<Visitor>,
    private val selectedVisitor: MutableState<Visitor?>,
    private val showVisitorDetailBottomSheet: MutableState<Boolean>,
    private val showTakeActionBottomSheet: MutableState<Boolean>){
    /**
     * The invoke operator lets a caller write WalkInVisitorsScreenContent(...)() inside a
     * composable, as if the instance were a composable function.
     */
    @Composable
    operator fun invoke() {

        // --- Empty state when there are no pending visitors ---
        if (uiState.pendingVisitors.isEmpty()) {
            // The spinner is shown only when the list is empty. When visitors are already listed,
            // isLoading is passed to the button instead, so the list stays visible during a load.
            if(uiState.isLoading){
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }else{
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(1f),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Tint Color.Unspecified keeps the drawable's own colours rather than
                        // tinting the icon with the current content colour.
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_pending_visitor_empty),
                            contentDescription = "Empty visitor icon",
                            modifier = Modifier.size(100.dp),
                            tint = Color.Unspecified
                        )
                        VerticalSpacer(24.dp)
                        Text(
                            text = "You Don\u2019t Have Visitors Yet",
                            style = TextStyle(
                                color = AppColors.deepSeaBlue,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = avenirFontFamily
                            )
                        )
                        VerticalSpacer(16.dp)
                        Text(
                            text = "Your visitor list will appear here once recorded.",
                            modifier = Modifier.padding(horizontal = 60.dp).fillMaxWidth(1f),
                            style = TextStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = avenirFontFamily,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                }
            }
        } else {
            // The noun is plural only above one, so a size of 1 gives "Pending Visitor - 1" and a
            // size of 3 gives "Pending Visitors - 3".
            val label = "Pending " + (if (uiState.pendingVisitors.size > 1) "Visitors" else "Visitor") + " - " + uiState.pendingVisitors.size
            // The header and the button keep their natural height, and the list's weight(1f) gives
            // it all the height left between them, which keeps the button pinned at the bottom.
            // The button is enabled only while selectedVisitors holds at least one visitor.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            ) {
                // Header
                Text(
                    modifier = Modifier.padding(vertical = 24.dp),
                    text = label, style = TextStyle(
                        color = AppColors.deepSeaBlue,
                        fontSize = 23.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = avenirFontFamily
                    )
                )

                // Visitor list
                LazyColumn(modifier = Modifier.fillMaxWidth(1f).weight(1f)) {
                    // Adds the rows to this LazyColumn's LazyListScope, passing along the caller's
                    // selection and sheet state so each row works on the same holders.
                    populateVisitorList(
                        uiState,
                        selectedVisitors,
                        selectedVisitor,
                        showVisitorDetailBottomSheet,
                        this
                    )
                }

                // Bottom action button
                HorizontalFilledButton(
                    modifier = Modifier
                        .padding(bottom = 35.dp)
                        .fillMaxWidth(1f)
                        .height(48.dp),
                    onClick = remember { { openTakeActionSheet(showTakeActionBottomSheet) } },
                    isLoading = uiState.isLoading,
                    enabled = selectedVisitors.isNotEmpty(),
                    text = "ACTIONS TO TAKE",
                    cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
                    containerColor = AppColors.midnightSky,
                    contentColor = Color.White,
                    disabledContainerColor = AppColors.midnightSky.copy(alpha = 0.2f),
                    disabledContentColor = Color.White,
                )
            }
        }
    }

    /**
     * This is called from an onClick lambda that is remembered without keys. The lambda built in
     * the first composition, and the instance it captured, are reused on every later
     * recomposition.
     */
    private fun openTakeActionSheet(showTakeActionBottomSheet: MutableState<Boolean>){
        showTakeActionBottomSheet.value = true
    }

    /**
     * populateVisitorList is a private extension on LazyListScope, so it can call items directly
     * inside the LazyColumn block.
     */
    companion object{
        // Adds one item for each pending visitor
        private fun LazyListScope.populateVisitorList(
            uiState: VisitorRegistrationState,
            selectedVisitors: SnapshotStateList<Visitor>,
            selectedVisitor: MutableState<Visitor?>,
            showVisitorDetailBottomSheet: MutableState<Boolean>,
            scope: LazyListScope
        ) {
            // The row count is fixed from this snapshot of pendingVisitors, so a changed list is
            // picked up only when the list block runs again.
            val visitorList = uiState.pendingVisitors
            // With key null, Compose keys each row by its position, and with contentType null
            // every row is treated as the same type. Each row builds a VisitorListItemContent and
            // invokes it with the item scope and the row index.
            items(
                count = visitorList.size,
                key = null,
                contentType = { null }
            ) { index ->
                // Selection is checked by Visitor equality, not by row index, so a visitor keeps
                // its tick when the list reorders.
                VisitorListItemContent(
                    visitorList,
                    selectedVisitors,
                    selectedVisitor,
                    showVisitorDetailBottomSheet
                )(this, index)
            }
        }
    }
}
