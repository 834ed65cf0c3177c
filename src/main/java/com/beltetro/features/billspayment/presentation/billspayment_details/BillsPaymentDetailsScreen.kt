/*
 * Shows the stored details of one bills payment, picked by id, inside a titled service container.
 * On first composition it sends a RequestDetails event through onEvent, then redraws from
 * state.billsPaymentDetails whenever that value changes. Error events collected from eventChannel
 * appear as snackbar messages, while Success events change nothing here. Each labelled row is
 * drawn only when both the details object and that field are non-null, and the attached image
 * block only when imageUrl is present.
 */
package com.beltetro.features.billspayment.presentation.billspayment_details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.features.billspayment.presentation.components.BillsPaymentDetailsItem
import com.beltetro.shared.base.BaseUIEvent
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize
import kotlinx.coroutines.flow.Flow

@Composable
fun BillsPaymentDetailsScreen(
    id: Int,
    navController: NavController,
    state: BillsPaymentDetailsState,
    onEvent: (BillsPaymentDetailsEvent) -> Unit,
    eventChannel: Flow<BaseUIEvent>
) {
    // Remembered so the same host survives recompositions; it is handed to ServiceContainer for
    // display and used by the event collector below to show messages.
    val snackBarState = remember { SnackbarHostState() }

    // Shared by the top bar back arrow and the BackHandler; the Boolean returned by popBackStack
    // is ignored, so an empty back stack simply leaves the screen in place.
    fun handleBack(controller: NavController) {
        controller.popBackStack()
    }

    // Keyed on Unit, so the request is sent once while this screen stays in composition; a
    // different id passed on a later recomposition does not trigger a new request.
    LaunchedEffect(Unit) {
        onEvent(BillsPaymentDetailsEvent.RequestDetails(id))
    }

    // Re-runs whenever the details value changes, and only prints it to standard output when it is
    // non-null.
    LaunchedEffect(state.billsPaymentDetails) {
        state.billsPaymentDetails?.let {
            println("State ===> $it")
        }
    }

    // Keyed on the flow instance, so passing a different Flow cancels this collector and starts a
    // new one. showSnackbar suspends until the snackbar is dismissed or times out, so the next
    // event is not handled until then.
    LaunchedEffect(eventChannel) {
        eventChannel.collect {event ->
            when (event) {
                is BaseUIEvent.Error -> {
                    // An Error whose message is null is dropped without showing anything.
                    event.message?.let {
                        snackBarState.showSnackbar(it)
                    }
                }

                // Success events are received but leave this screen unchanged.
                BaseUIEvent.Success -> {


                }
            }
        }
    }

    // With enabled set to false this lambda is never invoked; the system back gesture is left to
    // other handlers, and only the top bar arrow goes through handleBack.
    BackHandler(enabled = false) {
        handleBack(navController)
    }

    ServiceContainer(
        title = "Transaction History",
        onBackPress = { handleBack(navController) },
        snackBarHostState = snackBarState,
        navController = navController
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(height = SpacerSize.MEDIUM)


            // Every row follows this pattern: if details are still null or the field is null the
            // row is skipped, yet the divider after it is always drawn, so before loading finishes
            // the column shows seven stacked dividers.
            state.billsPaymentDetails?.transactionId?.let {
                BillsPaymentDetailsItem(
                    value = it,
                    label = "Online Transaction ID"
                )
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.lavenderBlue
            )

            state.billsPaymentDetails?.customerNumber?.let {
                BillsPaymentDetailsItem(
                    value = it,
                    label = "Customer Number"
                )
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.lavenderBlue
            )

            state.billsPaymentDetails?.paymentDate?.let {
                BillsPaymentDetailsItem(
                    value = it,
                    label = "Payment Date"
                )
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.lavenderBlue
            )

            state.billsPaymentDetails?.propertyName?.let {
                BillsPaymentDetailsItem(
                    value = it,
                    label = "Property Name"
                )
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.lavenderBlue
            )

            state.billsPaymentDetails?.buildingName?.let {
                BillsPaymentDetailsItem(
                    value = it,
                    label = "Building"
                )
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.lavenderBlue
            )

            state.billsPaymentDetails?.unitName?.let {
                BillsPaymentDetailsItem(
                    value = it,
                    label = "Unit"
                )
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.lavenderBlue
            )

            state.billsPaymentDetails?.paymentType?.let {
                BillsPaymentDetailsItem(
                    value = it,
                    label = "Payment Type"
                )
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.lavenderBlue
            )


            // The whole image block, including the caption, appears only when imageUrl is
            // non-null.
            state.billsPaymentDetails?.imageUrl?.let {
                Column(
                    modifier = Modifier.padding(getPaddingSize(PaddingSize.MEDIUM)),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Built from the current context on each recomposition; crossfade fades the
                    // loaded picture in, and allowHardware(false) makes Coil decode into software
                    // bitmaps instead of hardware ones.
                    val imageRequest = ImageRequest.Builder(LocalContext.current).data(it)
                        .crossfade(true)
                        .allowHardware(false)
                        .build()
                    // Fixed at 100dp with a 1:1 ratio so the box is square; Crop fills the square
                    // and trims overflow. The background is drawn behind the picture, the border
                    // is drawn over it, and the trailing clip rounds the picture's corners to the
                    // same 8dp shape.
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = "Image",
                        modifier = Modifier
                            .size(100.dp)
                            .aspectRatio(1f)
                            .border(
                                2.dp,
                                AppColors.electricBlue,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .background(AppColors.lightBlue, shape = RoundedCornerShape(8.dp))
                            .clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop
                    )
                    // Fixed caption shown under the thumbnail, whatever the attachment is.
                    Text(
                        text = "Attached File",
                        style = TextStyle(
                            color = AppColors.deepSeaBlue,
                            fontSize = getTextSize(TextSize.CAPTION),
                            fontWeight = FontWeight.Medium,
                            fontFamily = avenirFontFamily
                        )
                    )
                }
            }
        }
    }
}
