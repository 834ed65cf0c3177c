/*
 * Shows one announcement picked by id: the view model is asked once to load it, and its state is
 * read with the lifecycle to draw a badge, the title, the publish date, the content and, when
 * there is an image URL, a thumbnail that opens a full-screen zoomable viewer. Events from the
 * view model go to showErrorSnackbar, which posts snackbars on this screen's coroutine scope. One
 * MutableState flag for the viewer is shared by the thumbnail, the viewer's close icon, the
 * toolbar arrow and the system back handler. Through onBackClick, a back press closes an open
 * viewer before it navigates away.
 */
package com.beltetro.features.announcement.presentation

import android.content.Context
import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.beltetro.R
import com.beltetro.components.image.ZoomableImage
import com.beltetro.components.snackbar.DefaultSnackBar
import com.beltetro.components.toolbar.ToolBar
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AnnouncementDetailScreen(
	announcementId: Int,
	viewModel: AnnouncementDetailsViewModel = hiltViewModel(),
	onNavigationAction: (AnnouncementDetailsNavigationAction) -> Unit,
) {
	// This scope lives as long as the screen is composed, so showErrorSnackbar can call the
	// suspending showSnackbar from a plain callback.
	val scope = rememberCoroutineScope()
	// Collection pauses while the lifecycle is below STARTED, so a hidden screen does not
	// recompose.
	val stateWithLifecycle = viewModel.announcementDetailsState.collectAsStateWithLifecycle()
	val context = LocalContext.current
	val snackbarHostState = remember { SnackbarHostState() }
	val state = stateWithLifecycle.value
	val announcementDetails = state.announcementDetailsState.announcementDetails
	// It is keyed on Unit, so the load request is sent once when the screen enters composition and
	// is not sent again if announcementId changes while the screen stays.
	LaunchedEffect(Unit) { viewModel.onAction(AnnouncementDetailsAction.OnGetAnnouncementDetails(announcementId)) }
	// The viewer flag is remembered here so the thumbnail, the close icon and both back paths read
	// and write the same state object.
	val showImageViewer = remember { mutableStateOf(false) }
	ObserveAsEvents(viewModel.announcementDetailsEvent) { event ->
		showErrorSnackbar(scope, snackbarHostState, context, event)
	}
	val scroll = rememberScrollState()
	// While the flag is true, the Popup draws on a black background over the page and shows the
	// same imageUrl the thumbnail uses.
	if (showImageViewer.value) {
		Popup {
			Box(
				modifier = Modifier
					.systemBarsPadding()
					.fillMaxSize()
					.background(color = Color.Black)
			) {
				ZoomableImage(
					modifier = Modifier
						.align(Alignment.CenterStart)
						.fillMaxWidth(1f),
					imageUrl = announcementDetails.imageUrl
				)
				val interactionSource = remember { MutableInteractionSource() }
				// With no key, the first lambda is kept for good. That works because it only
				// captures showImageViewer, which is the same remembered object on every
				// recomposition.
				val onClose = remember { { showImageViewer.value = false } }
				Icon(
					modifier = Modifier
						.align(Alignment.TopEnd)
						.padding(all = 15.dp)
						.size(30.dp)
						.clickable(
							interactionSource = interactionSource,
							indication = ripple(radius = 20.dp, bounded = false),
							onClick = onClose
						),
					imageVector = ImageVector.vectorResource(R.drawable.ic_close),
					contentDescription = "Close icon",
					tint = Color.White
				)
			}
		}
	}
	// Keying on onNavigationAction rebuilds the lambda if the caller passes a new callback.
	// BackHandler then sends system back presses through the same viewer-first rule as the toolbar
	// arrow.
	val backClick = remember(onNavigationAction) { { onBackClick(onNavigationAction, showImageViewer) } }
	BackHandler(onBack = backClick)
	Box(
		modifier = Modifier
			.fillMaxSize()
			.background(
				color = Color.White,
				shape = RectangleShape
			)
	) {
		Column(
			modifier = Modifier.fillMaxSize(),
			verticalArrangement = Arrangement.Top
		) {
			// The toolbar sits outside the scrolling column, so it stays fixed while the content
			// scrolls.
			ToolBar(
				modifier = Modifier
					.fillMaxWidth(1f)
					.paint(
						painter = painterResource(R.drawable.background_top_bar),
						contentScale = ContentScale.FillBounds
					),
				{},
				{},
				navigationIcon = {
					val interactionSource = remember { MutableInteractionSource() }
					val onClick = remember(onNavigationAction) { { onBackClick(onNavigationAction, showImageViewer) } }
					Icon(
						modifier = Modifier.clickable(
							interactionSource = interactionSource,
							indication = ripple(radius = 20.dp, bounded = false),
							onClick = onClick
						),
						painter = painterResource(R.drawable.ic_white_left_arrow),
						contentDescription = stringResource(R.string.back_icon_description),
						tint = Color.White
					)
				},
				{},
				PaddingValues(start = 20.dp, top = 47.dp, bottom = 37.dp)
			)
			// Only this inner column scrolls. The padding gives 20dp at the sides and leaves 40dp
			// at the bottom for the end of the text.
			Column(
				modifier = Modifier
					.verticalScroll(scroll)
					.fillMaxWidth(1f)
					.padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 40.dp),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// The badge label is a fixed string, not a resource, so it is not translated.
				Text(
					text = "ANNOUNCEMENT",
					modifier = Modifier
						.clip(
							shape = RoundedCornerShape(6.dp)
						)
						.background(
							color = AppColors.electricBlue,
							shape = RectangleShape
						)
						.padding(all = 6.dp),
					style = TextStyle(
						color = Color.White,
						fontSize = 10.sp,
						fontFamily = avenirFontFamily,
						fontWeight = FontWeight.Bold
					),
				)
				Spacer(
					modifier = Modifier.height(24.dp)
				)
				Text(
					text = announcementDetails.title,
					modifier = Modifier.fillMaxWidth(1f),
					style = TextStyle(
						fontSize = 28.sp,
						lineHeight = 32.sp,
						fontFamily = avenirFontFamily,
						fontWeight = FontWeight.Normal,
						color = AppColors.rosewaterBlush,
						textAlign = TextAlign.Center
					)
				)
				Spacer(
					modifier = Modifier.height(24.dp)
				)
				Text(
					text = announcementDetails.publishedAt,
					style = TextStyle(
						fontSize = 14.sp,
						fontFamily = avenirFontFamily,
						fontWeight = FontWeight.Normal,
						color = AppColors.cloudKissed
					)
				)
				Spacer(
					modifier = Modifier.height(24.dp)
				)
				Text(
					text = announcementDetails.content!!,
					modifier = Modifier.fillMaxWidth(1f),
					style = MaterialTheme.typography.bodyLarge.copy(
						color = AppColors.rosewaterBlush,
						textAlign = TextAlign.Start
					)
				)
				// An empty URL hides the thumbnail, its spacing and the divider. Because the
				// thumbnail is the only thing that opens the viewer, the viewer cannot open
				// without an image.
				if (announcementDetails.imageUrl.isNotEmpty()) {
					Spacer(
						modifier = Modifier.height(15.dp)
					)
					Box(
						modifier = Modifier.fillMaxWidth(1f),
						contentAlignment = Alignment.CenterStart
					) {
						// Setting the flag makes the next recomposition show the Popup.
						val onOpen = remember { { showImageViewer.value = true } }
						// Size.ORIGINAL loads the full image instead of one sized to 100dp.
						// ContentScale.Inside then shrinks it to fit the 80dp left inside the 10dp
						// padding on each side, and never enlarges it. Because clickable comes
						// after padding, only that inner 80dp square takes taps. The placeholder
						// painter replaces the image if loading fails.
						AsyncImage(
							model = ImageRequest.Builder(LocalContext.current)
								.data(announcementDetails.imageUrl)
								.size(Size.ORIGINAL)
								.build(),
							contentDescription = "Thumbnail",
							modifier = Modifier
								.size(100.dp)
								.clip(shape = RoundedCornerShape(12.dp))
								.background(
									color = AppColors.electricBlue,
									shape = RectangleShape
								)
								.padding(all = 10.dp)
								.clickable(onClick = onOpen),
							error = painterResource(R.drawable.ic_announcement_thumbnail_placeholder),
							contentScale = ContentScale.Inside
						)
					}
					Spacer(
						modifier = Modifier.height(15.dp)
					)
					Divider(
						modifier = Modifier.fillMaxWidth(1f),
						thickness = 1.5.dp,
						color = AppColors.electricBlue
					)
				}
			}
		}
		// Load errors, such as an unknown id, show here over the bottom of the page.
		Box(modifier = Modifier.align(Alignment.BottomCenter)) {
			DefaultSnackBar(snackbarHostState)
		}
	}
}

// Closes the image viewer if it is open, otherwise navigates back.
private fun onBackClick(
	onNavigationAction: (AnnouncementDetailsNavigationAction) -> Unit,
	showImageViewer: MutableState<Boolean>
) {
	// For example, a back press while the viewer is open only clears the flag, and a second press
	// sends OnBack.
	if (showImageViewer.value) {
		showImageViewer.value = false
	} else {
		onNavigationAction(AnnouncementDetailsNavigationAction.OnBack)
	}
}

/**
 * Only Error events show anything: each one shows its message resolved against the current
 * Context. Success needs no message.
 */
private fun showErrorSnackbar(
	scope: CoroutineScope,
	state: SnackbarHostState,
	context: Context,
	event: AnnouncementDetailsEvent
) {
	when (event) {
		is AnnouncementDetailsEvent.Error -> {
			// Each Error gets its own coroutine because showSnackbar suspends until the snackbar
			// is dismissed. SnackbarHostState shows them one at a time, so two quick errors appear
			// one after the other rather than together.
			scope.launch { state.showSnackbar(event.error.asString(context)) }
		}
		is AnnouncementDetailsEvent.Success -> Unit
	}
}
