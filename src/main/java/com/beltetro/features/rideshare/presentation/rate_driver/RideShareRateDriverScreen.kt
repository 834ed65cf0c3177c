/*
 * Renders the screen where a rider rates the driver of one booking and sends that rating through
 * the shared ride-share action callback. On entry it asks for the rating categories once, then
 * collects one-off events to stop the submit loader and either show an error toast or pop the
 * screen. The star value, chosen category chips and feedback text are remembered locally and are
 * only read when the button calls submitRating, which packs them into one OnRateDriver action. The
 * button stays disabled until all three inputs are filled. A keyboard-visibility state scrolls the
 * form to its bottom whenever the keyboard opens.
 */
package com.beltetro.features.rideshare.presentation.rate_driver

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.rating_bar.StarRatingBar
import com.beltetro.components.textfield.DefaultTextFieldDefaults
import com.beltetro.components.textfield.TextAreaField
import com.beltetro.components.toolbar.ToolBar
import com.beltetro.features.rideshare.domain.model.Booking
import com.beltetro.features.rideshare.domain.model.RatingCategory
import com.beltetro.features.rideshare.presentation.RideShareAction
import com.beltetro.features.rideshare.presentation.RideShareEvent
import com.beltetro.features.rideshare.presentation.RideShareState
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius
import com.beltetro.ui.theme.toolbarPadding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows a full-screen spinner while uiState.isLoading is true, otherwise the driver header, stars,
 * category chips, feedback field and submit button. The rating, chip selection and feedback are
 * remembered above the loading branch, so they survive while the spinner replaces the form.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RideShareRateDriverScreen(
    navController: NavController,
    uiState: RideShareState,
    uiEvent: Flow<RideShareEvent>,
    onAction: (RideShareAction) -> Unit,
    booking: Booking
) {
    val focusManager = LocalFocusManager.current
    val lifeCycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // A constant key makes this request run once when the screen enters composition, not again on
    // each recomposition.
    LaunchedEffect(key1 = true) {
        onAction(
            RideShareAction.OnGetRatingCategories
        )
    }

    // Local to this screen and separate from uiState.isLoading. It only drives the submit button's
    // loader, which is set in submitRating and cleared by the event handlers below.
    val loadingState = remember { mutableStateOf(false) }

    // flowWithLifecycle collects only while the lifecycle is at least STARTED, so events are not
    // handled while the screen is in the background. collectLatest cancels handling of an older
    // event when a newer one arrives.
    LaunchedEffect(Unit) {
        uiEvent.flowWithLifecycle(lifeCycleOwner.lifecycle)
            .collectLatest { event ->
                when (event) {
                    is RideShareEvent.ShowErrorMessage -> {
                        // Stops the loader after a failed submit, so the user can press the button
                        // again with the same inputs.
                        loadingState.value = false
                        Toast.makeText(context, event.errorMessage, Toast.LENGTH_SHORT).show()
                    }

                    is RideShareEvent.NavigateUp -> {
                        loadingState.value = false
                        // Runs once a rating has gone through, leaving this screen.
                        navController.popBackStack()
                    }

                    else -> {

                    }
                }
            }
    }

    // Zero means no star has been picked yet, and the button's enabled check treats it that way.
    val rating = remember { mutableFloatStateOf(0f) }
    // A snapshot list, so add and remove trigger recomposition of the chips and the button.
    // contains checks use RatingCategory equality.
    val selectedRatingCategories = remember { mutableStateListOf<RatingCategory>() }
    val feedback = remember { mutableStateOf("") }
    // True while the keyboard takes up any bottom inset, from keyboardAsState below.
    val keyboardVisible by keyboardAsState()
    val scrollState = rememberScrollState()

    // Keep the bottom of the form visible while the keyboard is open
    LaunchedEffect(key1 = keyboardVisible) {
        // maxValue already includes the keyboard padding added by imePadding on the scrolling
        // column, so this brings the button up above the keyboard.
        if (keyboardVisible){
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
    ) {
        // The spinner is placed at the Box's default top-start position.
        if (uiState.isLoading) {
            CircularProgressIndicator()
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Stretched over the whole toolbar with FillBounds, so the background image fills
                // the toolbar at any width.
                val painter = painterResource(id = R.drawable.background_top_bar)

                ToolBar(
                    modifier = Modifier
                        .fillMaxWidth(
                            1f
                        )
                        .paint(painter, contentScale = ContentScale.FillBounds),
                    title = rideShareRateDriverTitle,
                    subTitle = emptyComposableLambda,
                    navigationIcon = {
                        val interactionSource = remember {
                            // A remembered source with an unbounded ripple of radius 20dp gives a
                            // circular touch effect around the small arrow.
                            MutableInteractionSource()
                        }
                        Icon(
                            painter = painterResource(id = R.drawable.ic_white_left_arrow),
                            contentDescription = stringResource(R.string.back_icon_description),
                            modifier = Modifier.clickable(
                                interactionSource = interactionSource,
                                indication = ripple(bounded = false, radius = 20.dp)
                            ) {
                                // Leaves without submitting. Any rating, chips or feedback typed
                                // here are dropped with the screen.
                                navController.popBackStack()
                            },
                            tint = Color.White
                        )
                    },
                    actions = emptyRowComposableLambda,
                    contentPadding = toolbarPadding()
                )

                // verticalScroll comes before imePadding, so the keyboard height is added as
                // padding inside the scrollable content. That padding raises scrollState.maxValue
                // while the keyboard is open.
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(scrollState).imePadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Column(
                        modifier = Modifier.padding(top = 23.dp).fillMaxWidth(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Shows the placeholder drawable until the driver picture loads, cropped
                        // to a circle with a 1dp border.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(booking.driver.driverPicture)
                                .build(),
                            contentDescription = "Driver Profile Photo",
                            modifier = Modifier
                                .size(103.dp)
                                .border(1.dp, AppColors.electricBlue, CircleShape)
                                .clip(CircleShape),
                            placeholder = painterResource(id = R.drawable.ic_profile_cirlce),
                            contentScale = ContentScale.FillBounds
                        )
                        Spacer(modifier = Modifier.height(16.dp))

                        Text(
                            text = booking.tripRouteName,
                            style = MaterialTheme.typography.headlineSmall
                                .copy(color = AppColors.deepSeaBlue)
                        )

                        // Sets the plate number in a thin 28sp face so it stands out from the
                        // surrounding text.
                        Text(
                            text = booking.shuttle.shuttlePlateNumber,
                            style = TextStyle(
                                color = AppColors.midnightSky,
                                fontSize = 28.sp,
                                fontWeight = FontWeight.Thin,
                                fontFamily = avenirFontFamily
                            )
                        )
                        Text(
                            text = booking.shuttle.shuttleDetails,
                            style = MaterialTheme.typography.bodyLarge
                                .copy(color = AppColors.deepSeaBlue)
                        )

                        // Joins the first and last name with one space; for example, "Ana" and
                        // "Li" give "Ana Li".
                        Text(
                            text = "${booking.driver.driverFirstName} ${booking.driver.driverLastName}",
                            style = MaterialTheme.typography.bodyLarge
                                .copy(color = AppColors.deepSeaBlue)
                        )

                        // The star bar below is capped at 5, and each change goes through
                        // updateRating, which also closes the keyboard.
                        Spacer(modifier = Modifier.height(24.dp))

                        // rating bar
                        StarRatingBar(
                            maxRating = 5,
                            rating = rating.floatValue,
                            onRatingChanged = {
                                updateRating(focusManager, it, rating)
                            },
                        )

                        // Ends the centred header block; the divider and chips below span the full
                        // width.
                        Spacer(modifier = Modifier.height(19.dp))
                    }

                    // Divider
                    Divider(modifier = Modifier.fillMaxWidth(1f), thickness = 1.dp, color = Color(0xFFE5EFF7))

                    // Flow Row
                    FlowRow(
                        modifier = Modifier
                            .padding(vertical = 13.dp)
                            .fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.Center,
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        maxItemsInEachRow = 3,
                        maxLines = 3
                    ) {
                        // With maxItemsInEachRow = 3 and maxLines = 3, at most nine chips can be
                        // laid out. For example, with eleven categories the last two have no line
                        // to go on.
                        for (i in uiState.ratingCategories.indices) {
                            // Worked out again on every recomposition from the snapshot list, so a
                            // tap that changes the list redraws this chip in its new style.
                            val isSelected = selectedRatingCategories.contains(uiState.ratingCategories[i])

                            // Padding comes before clip and background, so the 4dp gap on each
                            // side stays uncoloured and sits outside the pill shape.
                            val boxModifier = Modifier
                                .padding(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 0.dp)
                                .height(30.dp)
                                .then(
                                    if (isSelected) {
                                        // A selected chip is a filled pill with no border.
                                        Modifier
                                            .clip(RoundedCornerShape(100.dp))
                                            .background(AppColors.midnightSky, RoundedCornerShape(100.dp))
                                    } else {
                                        // An unselected chip is a white pill with a 1dp outline.
                                        Modifier
                                            .clip(RoundedCornerShape(100.dp))
                                            .background(Color.White, RoundedCornerShape(100.dp))
                                            .border(1.dp, AppColors.morningMist, RoundedCornerShape(100.dp))
                                    }
                                )

                            // indication = null turns off the ripple, so only the colour swap
                            // shows a tap. Each loop pass remembers its own interaction source,
                            // keyed by its call position.
                            Box(
                                modifier = boxModifier
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = {
                                            if (isSelected) {
                                                // Removes the category by equality, matching the
                                                // contains check that set isSelected.
                                                selectedRatingCategories.remove(uiState.ratingCategories[i])
                                            } else {
                                                // Reached only when the category is not already in
                                                // the list, so one category cannot be added twice.
                                                selectedRatingCategories.add(uiState.ratingCategories[i])
                                            }

                                            focusManager.clearFocus()
                                        }
                                    )

                            ) {
                                // The text colour flips with the background so the label stays
                                // readable: white on the filled pill, dark blue on the white one.
                                Text(
                                    text = uiState.ratingCategories[i].name,
                                    modifier = Modifier
                                        .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
                                    style = MaterialTheme.typography.headlineSmall
                                        .copy(color = if (isSelected) Color.White else AppColors.deepSeaBlue)
                                )
                            }
                        }
                    }
                    // Divider
                    Divider(modifier = Modifier.fillMaxWidth(1f), thickness = 1.dp, color = Color(0xFFE5EFF7))

                    // singleLine keeps the feedback on one line, so pressing Enter on the keyboard
                    // adds no newline to the text.
                    TextAreaField(
                        modifier = Modifier
                            .padding(start = 19.dp, top = 21.dp, end = 19.dp, bottom = 21.dp)
                            .fillMaxWidth(1f),
                        placeholder = "Tell us something about your experience",
                        value = feedback.value,
                        onValueChange = {
                            feedback.value = it
                        },
                        singleLine = true,
                        colors = DefaultTextFieldDefaults.colors(
                            focusedTextColor = AppColors.rosewaterBlush,
                            unfocusedIndicatorColor = AppColors.lightIceBlue,
                            focusedIndicatorColor = AppColors.lightIceBlue,
                            focusedLabelColor = AppColors.midnightSky,
                            unfocusedLabelColor = AppColors.morningMist,
                        )
                    )

                    // enabled needs a non-zero rating, at least one chip and non-empty feedback. A
                    // feedback of only spaces counts as non-empty. The loader shown here follows
                    // loadingState, not uiState.isLoading.
                    HorizontalFilledButton(
                        modifier = Modifier
                            .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp)
                            .fillMaxWidth(1f)
                            .height(48.dp),
                        text = "RATE DRIVER",
                        onClick = {
                            submitRating(focusManager, onAction, booking, selectedRatingCategories, loadingState, feedback, rating)
                        },
                        containerColor = AppColors.midnightSky,
                        contentColor = Color.White,
                        enabled = rating.floatValue != 0f && selectedRatingCategories.isNotEmpty() && feedback.value.isNotEmpty(),
                        cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
                        isLoading = loadingState.value,
                        disabledContainerColor = AppColors.midnightSky.copy(alpha = 0.2f)
                    )
                }
            }
        }
    }
}

/**
 * Called only from the button, so its enabled check has already ensured a rating, at least one
 * category and some feedback. It reads the current values at the moment of the tap.
 */
private fun submitRating(
    focusManager: FocusManager,
    onAction: (RideShareAction) -> Unit,
    booking: Booking,
    selectedRatingCategories: SnapshotStateList<RatingCategory>,
    loadingState: MutableState<Boolean>,
    feedback: MutableState<String>,
    rating: MutableFloatState
) {
    // Set before dispatching, so the button shows its loader at once. In this file the flag is
    // cleared by the NavigateUp and ShowErrorMessage event handlers.
    loadingState.value = true

    // Closes the keyboard so the loader and any toast are not hidden behind it.
    focusManager.clearFocus()
    // toInt drops any fractional part, so 4.0f is sent as 4 and 4.5f would also be sent as 4.
    // Category codes are sent in the order the chips were selected.
    onAction(
        RideShareAction.OnRateDriver(
            bookingReference = booking.bookingId,
            feedback = feedback.value,
            rating = rating.floatValue.toInt(),
            ratingCategoryCode = selectedRatingCategories.map { it.code }
        )
    )
}

/**
 * Stores the new star value, which re-renders the bar and re-checks the button's enabled state,
 * then clears focus so the keyboard closes when the user turns to the stars.
 */
private fun updateRating(
    focusManager: FocusManager,
    it: Float,
    rating: MutableFloatState
) {
    rating.floatValue = it
    focusManager.clearFocus()
}

/**
 * Reads the keyboard's bottom inset in pixels for the current density; any value above zero counts
 * as visible. Reading WindowInsets.ime during composition recomposes the caller when the inset
 * changes, and rememberUpdatedState hands back a State holding the newest result.
 */
@Composable
fun keyboardAsState(): State<Boolean> {
    val isImeVisible = WindowInsets.ime
    val density = LocalDensity.current
    return rememberUpdatedState(isImeVisible.getBottom(density) > 0)
}
