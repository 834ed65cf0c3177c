/*
 * Renders the passenger step of a ride-share booking pager as one composable. It reads
 * RideShareState, reports every edit through onAction, and moves on only through onGoToNextPage. A
 * local flag first shows two cards for booking for oneself or for someone else. Picking one sends
 * OnSetIsSubstitute and swaps to a details view, whose capsule button brings the cards back. The
 * details view holds a name field for substitutes only, a minus/plus passenger counter,
 * passenger-type chips and the summary button. The counter and chip picks are also kept in local
 * state that is sent after each tap, while the shown count, chip highlights and button state come
 * from uiState.bookingRequest.
 */
package com.beltetro.features.rideshare.presentation.booking

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.textfield.DefaultTextFieldDefaults
import com.beltetro.components.textfield.PlainTextField
import com.beltetro.features.rideshare.presentation.RideShareAction
import com.beltetro.features.rideshare.presentation.RideShareState
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius

/**
 * Holds no booking data of its own beyond the counter and chip list below; every change the user
 * makes leaves through onAction, and onGoToNextPage is called only from the summary button.
 */
@Composable
internal fun PassengersPagerItem(uiState: RideShareState, onAction: (action: RideShareAction) -> Unit, onGoToNextPage: () -> Unit) {

    // Each click handler below calls clearFocus first, so focus leaves the passenger name field
    // and the keyboard closes before that tap's action is sent.
    val focusManager = LocalFocusManager.current
    val passengerName = remember { mutableStateOf("") }
    // Local counter that the minus and plus buttons change and then send with OnSetPassengerCount.
    // It starts at 1 and is kept with rememberSaveable, while the number shown between the buttons
    // is read from uiState.bookingRequest.passengers instead.
    var passengerCount by rememberSaveable { mutableIntStateOf(1) }
    // Fixed chip labels in display order; these exact strings are what get added to
    // selectedPassengerTypes and matched against bookingRequest.passengerType to highlight a chip.
    val passengerTypes = listOf(
        "Pregnant",
        "PWD",
        "Elderly",
        "Child",
        "Pet"
    )
    // True shows the two booking-mode cards and false shows the passenger details; it starts true,
    // so a mode is picked before any details appear.
    var showPassengerTypePicker by rememberSaveable { mutableStateOf(true) }
    // Chip picks in tap order, capped by the chip handler at the current passenger count; the
    // whole list is sent with OnSetSelectedPassengerType after every chip tap.
    val selectedPassengerTypes = remember { mutableStateListOf<String>() }


    // The page has a fixed 300dp height with vertical scrolling, so any content taller than that
    // scrolls inside the pager page instead of making it taller.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp)
            .verticalScroll(rememberScrollState())
            .background(Color.White)
            .padding(
                start = 20.dp,
                top = 16.dp,
                end = 20.dp
            )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "PASSENGERS",
                style = TextStyle(
                    color = AppColors.cloudKissed,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                )
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                Icon( imageVector = ImageVector.vectorResource(R.drawable.ic_passengers), contentDescription = "Passengers icon", tint = AppColors.limeGreen)

                // Shows booked over maximum seats for the selected schedule, with each side
                // falling back to 0. With no schedule it reads 0/0; with 3 booked on a 14-seat
                // shuttle it reads 3/14.
                Text(
                    text = "${uiState.selectedSchedule?.bookedPassengers ?: 0}/${uiState.selectedSchedule?.shuttle?.maxPassengers ?: 0}",
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = AppColors.limeGreen
                    )
                )
            }

        }

        Spacer(modifier = Modifier.height(16.dp))

        // Only one of the two views is composed at a time; the other branch's layout is dropped
        // until the flag flips back.
        if (showPassengerTypePicker) {

            Text(
                text = "Who do you want to book for?",
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = AppColors.deepSeaBlue
                )
            )

            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(23.dp)
            ) {

                // The card is highlighted when the request's isSubstitute is 0, so the saved mode
                // stays visible when the cards are reopened.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .height(109.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(if(uiState.bookingRequest.isSubstitute == 0) AppColors.lightIceBlue else Color.White)
                        .border(1.dp, AppColors.cloudKissed, RoundedCornerShape(6.dp))
                        .clickable {
                            // Steps run in this order: clear focus, hide the cards, then send the
                            // mode.
                            focusManager.clearFocus()
                            showPassengerTypePicker = false
                            onAction(RideShareAction.OnSetIsSubstitute(0))

                            // This check reads the uiState captured by this composition, so it
                            // sees the mode from before the tap. Switching from Someone else to
                            // Myself resets the counter to 1, clears the chips and sends
                            // OnResetPassengerData. Tapping the card that is already active keeps
                            // the current passenger data.
                            if(uiState.bookingRequest.isSubstitute == 1) {
                                passengerCount = 1
                                selectedPassengerTypes.clear()
                                onAction(RideShareAction.OnResetPassengerData)
                            }

                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Myself",
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = AppColors.deepSeaBlue
                        )
                    )
                    Spacer(modifier = Modifier.height(3.dp))
                    Text(
                        text = "(including few people)",
                        style = TextStyle(
                            color = AppColors.deepSeaBlue,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = avenirFontFamily
                        )
                    )
                }

                // This card is highlighted when isSubstitute is 1 and works like the first card
                // with 0 and 1 swapped.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .height(109.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(if(uiState.bookingRequest.isSubstitute == 1) AppColors.lightIceBlue else Color.White)
                        .border(1.dp, AppColors.cloudKissed, RoundedCornerShape(6.dp))
                        .clickable {
                            focusManager.clearFocus()
                            showPassengerTypePicker = false
                            onAction(RideShareAction.OnSetIsSubstitute(1))

                            // Resets only when the mode before the tap was Myself, which clears
                            // the counter, the chip picks and the stored passenger data together.
                            if(uiState.bookingRequest.isSubstitute == 0) {
                                passengerCount = 1
                                selectedPassengerTypes.clear()
                                onAction(RideShareAction.OnResetPassengerData)
                            }
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Someone else",
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = AppColors.deepSeaBlue
                        )
                    )
                    Spacer(modifier = Modifier.height(3.dp))
                    Text(
                        text = "(including myself)",
                        style = TextStyle(
                            color = AppColors.deepSeaBlue,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = avenirFontFamily
                        )
                    )
                }
            }

        } else {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = "Booking for",
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = AppColors.deepSeaBlue
                    )
                )

                // Reopens the two cards without touching any booking data; data is reset only if
                // the other card is then picked.
                OutlinedButton(
                    onClick = {
                        focusManager.clearFocus()
                        showPassengerTypePicker = true
                    },
                    shape = RoundedCornerShape(100),  // Custom shape for rounded capsule button
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = AppColors.lightIceBlue,
                        contentColor = AppColors.deepSeaBlue
                    ),
                    border = BorderStroke(1.dp, AppColors.morningMist), // Custom border color
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_edit),
                            contentDescription = "Edit icon"
                        )
                        // Any isSubstitute value other than 0 is labelled Someone else here.
                        Text(
                            text = if (uiState.bookingRequest.isSubstitute == 0) "Myself" else "Someone else",
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }

            }

            // The name field exists only in substitute mode, which is also the only mode where the
            // summary button requires a name.
            if(uiState.bookingRequest.isSubstitute == 1) {

                Spacer(modifier = Modifier.height(24.dp))

                // The text comes from uiState, and each keystroke is sent as OnSetPassengerName,
                // so what is typed appears only once the caller's state holds the new name.
                PlainTextField(
                    modifier = Modifier.fillMaxWidth(),
                    label = "Passenger Name",
                    placeholder = "For groups, who's your point person?",
                    value = uiState.bookingRequest.passengerName,
                    colors = DefaultTextFieldDefaults.colors(
                        focusedTextColor = AppColors.rosewaterBlush,
                        unfocusedContainerColor = AppColors.lightIceBlue,
                        focusedIndicatorColor = AppColors.midnightSky,
                        unfocusedIndicatorColor = AppColors.morningMist,
                        unfocusedPlaceholderColor = AppColors.cloudKissed
                    ),
                    onValueChange = { value ->
                        onAction(RideShareAction.OnSetPassengerName(value))
                    },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done)
                )
            }


            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = "No. of Passengers",
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = AppColors.deepSeaBlue
                    )
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {

                    Button(
                        onClick = {
                            focusManager.clearFocus()

                            if(passengerCount > 0) {
                                // The passengerCount > 0 guard lets the count drop to 0 but not
                                // below it. For example, one tap from 1 gives 0 and sends
                                // OnSetPassengerCount(0), and the summary button then turns
                                // disabled.
                                passengerCount -= 1

                                // The value is sent after the decrement, so the caller always
                                // receives the new count, never the old one.
                                onAction(RideShareAction.OnSetPassengerCount(passengerCount))
                            }

                        },
                        modifier = Modifier.size(32.dp),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                        border = BorderStroke(1.dp, AppColors.morningMist), // Custom border color
                        contentPadding = PaddingValues(bottom = 2.dp)
                    ) {
                        Text(text = "-")
                    }

                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .clip(shape = CircleShape)
                            .background(AppColors.lightIceBlue)
                            .border(1.dp, AppColors.morningMist, CircleShape),
                        contentAlignment = Alignment.Center // Center the count inside the box
                    ) {
                        // Displays the count from the request state rather than the local counter,
                        // so it shows whatever the caller last stored.
                        Text(
                            text = "${uiState.bookingRequest.passengers}",
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = avenirFontFamily,
                                textAlign = TextAlign.Center
                            )
                        )
                    }

                    Button(
                        onClick = {
                            focusManager.clearFocus()

                            if(passengerCount < uiState.selectedSchedule?.shuttle?.maxPassengers ?: 0) {
                                // The upper limit is the shuttle's maxPassengers, not the seats
                                // left after bookedPassengers. With no schedule or shuttle the
                                // limit is 0, so this button does nothing. For example, with a
                                // maximum of 14, a tap at 13 sends 14 and the next tap is ignored.
                                passengerCount += 1

                                onAction(RideShareAction.OnSetPassengerCount(passengerCount))
                            }
                        },
                        modifier = Modifier.size(32.dp),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                        border = BorderStroke(1.dp, AppColors.morningMist), // Custom border color
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(text = "+")
                    }

                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The chips sit in a horizontally scrolling row, so all five labels stay reachable on
            // narrow screens.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {

                // Builds one chip per label. Both the tap handler and the highlight use the same
                // index, but the highlight and border read uiState.bookingRequest.passengerType
                // rather than the local list.
                items(passengerTypes.size) { index ->
                    FilterChip(
                        onClick = {
                            focusManager.clearFocus()

                            if(!selectedPassengerTypes.contains(passengerTypes[index]) && selectedPassengerTypes.size != uiState.bookingRequest.passengers) {
                                // A label is added only if it is not yet picked and the number of
                                // picks differs from the passenger count. For example, with 2
                                // passengers and Pregnant and PWD picked, tapping Child falls to
                                // the removal branch and changes nothing, while tapping PWD
                                // unpicks it. With 0 passengers and no picks, nothing can be
                                // added.
                                selectedPassengerTypes.add(passengerTypes[index])
                            } else {
                                // This also handles taps on unpicked chips once the cap is
                                // reached; removing an absent label leaves the list unchanged.
                                selectedPassengerTypes.remove(passengerTypes[index])
                            }

                            onAction(RideShareAction.OnSetSelectedPassengerType(selectedPassengerTypes))
                        },
                        label = {
                            Text(
                                text = passengerTypes[index],
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = avenirFontFamily
                                )
                            )
                        },
                        selected = uiState.bookingRequest.passengerType.contains(passengerTypes[index]),
                        enabled = true,
                        shape = RoundedCornerShape(100),
                        modifier = Modifier.height(39.dp),
                        colors = FilterChipDefaults.filterChipColors(
                            containerColor = Color.White,
                            labelColor = AppColors.deepSeaBlue,
                            selectedContainerColor = AppColors.turquoiseGlow,
                            selectedLabelColor = Color.White
                        ),
                        elevation = null,
                        border = FilterChipDefaults.filterChipBorder(
                            enabled = true,
                            selected = uiState.bookingRequest.passengerType.contains(passengerTypes[index]),
                            borderColor = AppColors.morningMist,
                            selectedBorderColor = Color.White,
                            borderWidth = 1.dp
                        )
                    )
                }
            }

            Spacer(modifier = Modifier.height(30.dp))


            // Uses the shared medium corner radius so this button matches the app's other filled
            // buttons.
            val cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM)
            // Myself mode needs a nonzero passenger count; Someone else mode also needs a
            // non-empty passenger name. For example, a substitute booking with 2 passengers and a
            // blank name stays disabled until a name is typed.
            val enabledButton = if(uiState.bookingRequest.isSubstitute == 0) {
                uiState.bookingRequest.passengers != 0
            } else {
                uiState.bookingRequest.passengers != 0 && uiState.bookingRequest.passengerName.isNotEmpty()
            }
            // The only way forward from this page; focus is cleared before the pager moves on, and
            // while disabled the button uses a faded version of its normal colour.
            HorizontalFilledButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    focusManager.clearFocus()
                    onGoToNextPage()
                },
                enabled = enabledButton,
                text = "SEE SUMMARY",
                cornerRadius = cornerRadius,
                containerColor = AppColors.midnightSky,
                contentColor = Color.White,
                disabledContainerColor = AppColors.midnightSky.copy(alpha = 0.2f),
                disabledContentColor = Color.White
            )

        }


    }
}
