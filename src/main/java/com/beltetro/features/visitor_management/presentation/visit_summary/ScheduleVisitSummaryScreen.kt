/*
 * Shows a read-only summary of a pending visitor appointment and lets the user submit it. The
 * composable reads visitor and vehicle counts, date, time, purpose and contact number from the
 * caller's uiState, and sends OnScheduleVisit through onAction when the button is pressed. The
 * outcome comes back on uiEvent: a Success event opens a success dialog, and an error event shows
 * a snackbar. Confirming the dialog resets the request and navigates to the registration main
 * screen. The screen keeps only the dialog flag and the snackbar state itself; all request data is
 * owned by the caller's state.
 */
package com.beltetro.features.visitor_management.presentation.visit_summary

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.dialog.SuccessDialog
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenEvent
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import com.beltetro.shared.helpers.DateTimeHelperImpl
import com.beltetro.shared.routes.ServicesMenuScreenRoute
import com.beltetro.shared.routes.VisitorRegistrationMainScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * The caller must keep uiState current, because the summary, the loading flag and the header are
 * all read from it on each recomposition; onAction receives OnScheduleVisit from the button and
 * OnResetVisitRequest from the dialog.
 */
@Composable
fun ScheduleVisitSummaryScreen(
    navController: NavController,
    uiState: VisitorRegistrationState,
    uiEvent: Flow<VisitorRegistrationScreenEvent>,
    onAction: (VisitorRegistrationScreenAction) -> Unit){

    // The owner's lifecycle is used below so that events are collected only while the screen is at
    // least started, which is flowWithLifecycle's default.
    val owner = LocalLifecycleOwner.current
    // Remembered so the snackbar queue survives recomposition; it is handed to ServiceContainer as
    // its snackBarHostState, so messages shown here appear in that container.
    val snackBarState = remember { SnackbarHostState() }
    // Not remembered, so a new helper is made on each recomposition; it is used only to format the
    // date and time texts below.
    val dateTimeHelper = DateTimeHelperImpl()
    // Held with remember rather than rememberSaveable, so it survives recomposition but not a
    // configuration change.
    val showSuccessDialog = remember {
        mutableStateOf(false)
    }
    // The dialog is drawn on top of the container whenever the flag is true, and it is opened only
    // by a Success event.
    if (showSuccessDialog.value) {
        SuccessDialog(
            Modifier.fillMaxWidth().padding(
                start = 20.dp, top = 24.dp, end = 20.dp
            ),
            {
                // The flag is cleared first so the dialog is not drawn again if this composable
                // recomposes before navigation takes effect.
                showSuccessDialog.value = false
                // The reset happens before the navigation, so the shared request is cleared while
                // this summary is still visible.
                onAction(VisitorRegistrationScreenAction.OnResetVisitRequest)
                // Go back to the registration main screen, clearing everything up to the services menu
                navController.navigate(VisitorRegistrationMainScreenRoute){
                    // With inclusive set, the services menu entry itself is also popped, so
                    // pressing back on the new main screen goes to whatever lies below it.
                    popUpTo(ServicesMenuScreenRoute){
                        inclusive = true
                    }
                }
            },
            ImageVector.vectorResource(R.drawable.ic_success_check),
            "Successfully scheduled visitor appointment",
            "")
    }

    // Keyed on Unit, so collection starts once when the screen enters composition and is not
    // restarted by recomposition. collectLatest cancels the handling of an earlier event when a
    // new one arrives.
    LaunchedEffect(Unit) {
        uiEvent.flowWithLifecycle(owner.lifecycle)
            .collectLatest { event ->
                when (event) {
                    is VisitorRegistrationScreenEvent.Success -> {
                        showSuccessDialog.value  = true
                    }
                    is VisitorRegistrationScreenEvent.ShowErrorSnackBar -> {
                        // showSnackbar suspends until the snackbar is dismissed, so a newer event
                        // arriving meanwhile cancels that wait through collectLatest.
                        snackBarState.showSnackbar(event.message.toString())
                    }

                }
            }

    }

    // The system back gesture pops the back stack just like the toolbar arrow; neither path resets
    // the visit request.
    BackHandler {
       navController.popBackStack()
    }

    // The subtitle joins unit and building with a dash, for example unit "4B" and building
    // "Tower 2" give "4B - Tower 2".
    return ServiceContainer(
        onBackPress = { navController.popBackStack() }, title = uiState.userDetails?.property.orEmpty(), subtitle = uiState.userDetails?.let { "${it.unit} - ${it.building}" }.orEmpty(),
        snackBarHostState =  snackBarState
    ){
        // The content column takes all height left over by its weight, which pins the schedule
        // button to the bottom of the white area.
        Column(modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape)) {
            // weight(1f) gives this column every bit of height not used by the button, and the 40
            // dp spacing separates the heading from the card.
            Column(modifier = Modifier.fillMaxWidth(1f).weight(1f).padding(vertical = 31.dp),
                verticalArrangement = Arrangement.spacedBy(40.dp),
                horizontalAlignment = Alignment.CenterHorizontally) {

                Text("Scheduled Visit Summary",
                    style = TextStyle(
                        color = AppColors.deepSeaBlue,
                        fontSize = 23.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = avenirFontFamily
                    ))

                // The clip is applied before the border and padding, so both the content and the 1
                // dp outline follow the same 12 dp rounded corners.
                Column(
                    modifier = Modifier.fillMaxWidth(1f).clip(RoundedCornerShape(12.dp))
                        .border(1.dp, AppColors.electricBlue, shape = RoundedCornerShape(12.dp))
                        .padding(horizontal = 24.dp, vertical = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(32.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    Row(modifier = Modifier.fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.spacedBy(39.dp),
                        verticalAlignment = Alignment.CenterVertically) {

                        // Each field column has weight 1 with fill, so the two fields in a row
                        // split the width equally after the 39 dp gap.
                        Column(modifier = Modifier.weight(1f, fill = true),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start) {

                            Text(
                                "Visitors",
                                style = TextStyle(
                                    fontFamily = avenirFontFamily,
                                    color = AppColors.electricBlue,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 12.sp
                                )
                            )

                            // The plural form is used only when the count is above one: 3 ids give
                            // "3 visitors", while 1 gives "1 visitor" and an empty list gives "0
                            // visitor".
                            Text("${uiState.visitRequest.visitorIds.size} ${if (uiState.visitRequest.visitorIds.size > 1) "visitors" else "visitor"}",
                                style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.rosewaterBlush))
                        }

                        Column(modifier = Modifier.weight(1f, fill = true),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start) {

                            Text("Vehicle",
                                style = TextStyle(
                                    fontFamily = avenirFontFamily,
                                    color = AppColors.electricBlue,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 12.sp
                                ))

                            // An empty vehicle list shows "No vehicle" instead of a count; 1 entry
                            // gives "1 vehicle" and 2 give "2 vehicles".
                            Text(text = if (uiState.visitRequest.vehicle.isEmpty()) "No vehicle"
                            else  "${uiState.visitRequest.vehicle.size} ${if (uiState.visitRequest.vehicle.size > 1) "vehicles" else "vehicle"}",
                                style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.rosewaterBlush))
                        }
                    }

                    Row(modifier = Modifier.fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.spacedBy(39.dp),
                        verticalAlignment = Alignment.CenterVertically) {

                        Column(modifier = Modifier.weight(1f, fill = true),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start) {

                            Text("Date of Visit",
                                style = TextStyle(
                                    fontFamily = avenirFontFamily,
                                    color = AppColors.electricBlue,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 12.sp
                                ))

                            // dateOfVisit is parsed and then formatted as an abbreviated month, a
                            // two-digit day and a four-digit year.
                            // The success dialog resets the request while this screen is still shown; an empty date shows nothing.
                            Text(uiState.visitRequest.dateOfVisit.ifEmpty { null }?.let { dateTimeHelper.formatDateTime(dateTimeHelper.parseDateTime(it), "MMM dd, yyyy") }.orEmpty(),
                                style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.rosewaterBlush))
                        }

                        Column(modifier = Modifier.weight(1f, fill = true),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start) {

                            Text("Expected Time",
                                style = TextStyle(
                                    fontFamily = avenirFontFamily,
                                    color = AppColors.electricBlue,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 12.sp
                                ))

                            // The same parsed date is formatted with "hh:mm a", a 12-hour clock
                            // with an AM/PM marker in the common date-pattern syntax; for example,
                            // 14:05 would read "02:05 PM". An empty date again shows nothing.
                            Text(uiState.visitRequest.dateOfVisit.ifEmpty { null }?.let { dateTimeHelper.formatDateTime(dateTimeHelper.parseDateTime(it), "hh:mm a") }.orEmpty(),
                                style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.rosewaterBlush))
                        }
                    }

                    Row(modifier = Modifier.fillMaxHeight(),
                        horizontalArrangement = Arrangement.spacedBy(39.dp),
                        verticalAlignment = Alignment.CenterVertically) {

                        // weight(1f) without the fill argument defaults to fill, so this row
                        // splits its width the same way as the rows above.
                        Column(modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start) {

                            Text("Purpose of Visit",
                                style = TextStyle(
                                    fontFamily = avenirFontFamily,
                                    color = AppColors.electricBlue,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 12.sp
                                ))

                            // The stored purpose id is matched against the purposeOfVisit list in
                            // the state, and the first entry with that id supplies the title; no
                            // match or an empty list leaves the field blank.
                            Text( uiState.purposeOfVisit.firstOrNull { it.id == uiState.visitRequest.purposeOfVisit }?.title.orEmpty(),
                                style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.rosewaterBlush))
                        }

                        Column(modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start) {

                            Text("Contact Number",
                                style = TextStyle(
                                    fontFamily = avenirFontFamily,
                                    color = AppColors.electricBlue,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 12.sp
                                ))

                            // The mobile number is shown exactly as stored in the request, with no
                            // formatting.
                            Text(uiState.visitRequest.mobileNumber,
                                style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.rosewaterBlush))
                        }
                    }
                }

            }

            // While isLoading is true the button is disabled and shows its loading state, so a
            // second OnScheduleVisit cannot be sent before the first finishes. The disabled
            // colours equal the enabled ones, so only the loading indicator marks that state. The
            // result arrives later as an event on uiEvent, not from this callback.
            HorizontalFilledButton(modifier = Modifier.padding(bottom = 46.dp,).fillMaxWidth()
                .height(48.dp), onClick = { onAction(VisitorRegistrationScreenAction.OnScheduleVisit) }, enabled = !uiState.isLoading, text = "SCHEDULE VISIT",
                cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
                containerColor = AppColors.midnightSky, contentColor = Color.White,
                disabledContainerColor = AppColors.midnightSky, disabledContentColor = Color.White,
                isLoading = uiState.isLoading)

        }

    }
}
