/*
 * Renders the action button at the foot of the visitor details list, with a label and click result
 * that depend on the selected tab. On click it first dispatches an action carrying the visitor
 * mapped to a history model. It then navigates to the visitor selection route when tab 0 is
 * selected, or raises the caller's bottom-sheet flag otherwise. The tab index and the sheet flag
 * are both state owned by the caller, and both are read again at click time.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.features.visitor_management.data.mapper.mapToVisitorHistoryModel
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import com.beltetro.shared.routes.VisitorSelectionScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.getCornerRadius

@Composable
fun LazyItemScope.VisitorActionButtonItem(
    uiState: VisitorRegistrationState,
    onAction: (VisitorRegistrationScreenAction) -> Unit,
    visitor: Visitor,
    navController: NavController,
    selectedTabIndex: MutableIntState,
    showEditVisitorBottomSheet: MutableState<Boolean>
) {
    // Index 0 gets the scheduling label, and any other index gets the edit label, which matches
    // the branch taken in onClick below.
    val buttonText = if (selectedTabIndex.intValue == 0) {
        "SCHEDULE NEW VISIT"
    } else {
        "EDIT INFORMATION"
    }

    // The loading state comes straight from uiState.isLoading, so the button follows the screen
    // state rather than holding its own.
    HorizontalFilledButton(
        modifier = Modifier
            .padding(top = 32.dp, bottom = 72.dp)
            .fillMaxWidth()
            .height(48.dp),
        onClick = {
            onAction(
                VisitorRegistrationScreenAction.OnAddToSelectedVisitor(
                    visitor.mapToVisitorHistoryModel()
                )
            )
            if (selectedTabIndex.intValue == 0) {
                // The add action is dispatched before this call on both branches, so the visitor
                // is always sent whichever way the click goes.
                navController.navigate(route = VisitorSelectionScreenRoute)
            } else {
                // This only sets the shared flag, and the composable that owns this MutableState
                // decides how the sheet is shown and reset.
                showEditVisitorBottomSheet.value = true
            }
        },
        text = buttonText,
        cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
        containerColor = AppColors.midnightSky,
        disabledContainerColor = AppColors.midnightSky.copy(alpha = 0.2f),
        isLoading = uiState.isLoading,
    )
}
