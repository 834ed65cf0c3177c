/*
 * Builds a shareable household card: a stretched header background, the property banner, the unit
 * and building, the profile picture, the resident's name and type, a generated QR code and a fixed
 * validity note. All of it sits inside a ServiceContainer whose toolbar shows the user's property
 * and goes back with navigateUp. Three remembered Boolean states record when the banner, the
 * profile picture and the QR image are ready, and ShareQR receives all three together as
 * recordPicture. The QR bitmap is made in a LaunchedEffect from householdDetails, so the QR flag
 * cannot turn true before those details arrive. The flags only move from false to true, and
 * nothing here resets them.
 */
package com.beltetro.features.household.presentation.householde_shareqr

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.beltetro.AppEntryPoint
import com.beltetro.R
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.qr.ShareQR
import com.beltetro.components.textfield.CircularImage
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.features.household.presentation.household_details.HouseholdDetailsEvent
import com.beltetro.features.household.presentation.household_details.HouseholdDetailsState
import com.beltetro.shared.base.BaseUIEvent
import com.beltetro.shared.enums.ToolBarDesignType
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.Flow

@Composable
fun HouseHoldShareQRDetailsScreen(
    navController: NavController,
    detailsStates: HouseholdDetailsState,
    onDetailsEvent: (HouseholdDetailsEvent) -> Unit,
    eventFlow: Flow<BaseUIEvent>
) {
    val context = LocalContext.current
    // The entry point lookup is remembered, so it runs once while this screen stays in composition
    // instead of on every recomposition; qrHelper below is still read from it on each
    // recomposition.
    val appEntryPoint = remember {
        EntryPointAccessors.fromApplication(context, AppEntryPoint::class.java)
    }
    val qrHelper = appEntryPoint.qrCodeHelper()
    // Track the load state of each image
    var isBannerImageReady = remember {
        mutableStateOf(false)
    }
    // Unlike the two image flags, this one is set when the QR Image is laid out, not when an image
    // load finishes.
    var isQRImageReady = remember {
        mutableStateOf(false)
    }
    var isProfileImageReady = remember {
        mutableStateOf(false)
    }
    // Holds the generated QR code; while it is null, the QR Image is not composed at all, so its
    // readiness flag cannot be set.
    val qrCodeBitmap = remember { mutableStateOf<Bitmap?>(null) }

    // Generate QR code bitmap when householdDetails are available
    LaunchedEffect(detailsStates.householdDetails) {
        detailsStates.householdDetails?.let { details ->
            qrCodeBitmap.value = qrHelper.generate(details.qrDetails, 500)
        }
    }

    ServiceContainer(
        title = detailsStates.userDetails?.property.orEmpty(),
        subtitle = detailsStates.userDetails?.let { "${it.unit}, ${it.building}" }.orEmpty(),
        onBackPress = { handleBack(navController) },
        toolBarDesignType = ToolBarDesignType.DUSKY_BLUE,
        navController = navController
    ) {
        // recordPicture is true only once all three flags are set. For example, a banner that
        // failed to load, a loaded profile picture and a laid-out QR image together give true,
        // while a QR bitmap that is still null keeps it false.
        ShareQR(recordPicture = isBannerImageReady.value && isQRImageReady.value && isProfileImageReady.value) {
            // Background header image
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp + 70.dp)
                    .paint(
                        painterResource(id = R.drawable.background_top_bar),
                        contentScale = ContentScale.FillBounds
                    )
            )

            // Main content column
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier
                        .padding(top = getPaddingSize(PaddingSize.EXTRA_LARGE))
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    VerticalSpacer(SpacerSize.MEDIUM)

                    // Property Header Image
                    val propertyHeaderImageUrl =
                        detailsStates.householdDetails?.propertyHeaderImageUrl
                            ?: R.drawable.img_property_placeholder

                    val propertyImageRequest: ImageRequest = ImageRequest.Builder(context)
                        .data(propertyHeaderImageUrl)
                        .allowHardware(false)
                        .build()
                    AsyncImage(
                        model = propertyImageRequest,
                        contentDescription = "Icon Share QR",
                        modifier = Modifier
                            .height(50.dp)
                            .aspectRatio(4f),
                        onSuccess = { onBannerImageLoaded(isBannerImageReady, it) },
                        // A header that fails to load leaves its space empty; the card can still
                        // be shared.
                        onError = { isBannerImageReady.value = true },
                        contentScale = ContentScale.FillBounds
                    )

                    VerticalSpacer(SpacerSize.EXTRA_SMALL)  // Adjust space between image and text

                    // Address Text
                    val address = "${detailsStates.householdDetails?.unit}, ${detailsStates.householdDetails?.building}"

                    Text(
                        text = address,
                        style = TextStyle(
                            color = AppColors.white,
                            fontSize = getTextSize(TextSize.SUBTITLE1),
                            fontWeight = FontWeight.Thin,
                            fontFamily = avenirFontFamily,
                        )
                    )

                    VerticalSpacer(SpacerSize.EXTRA_SMALL)  // Adjust space between text and image

                    // Falls back to the profile icon drawable when the household has no image URL,
                    // so the circular image always has something to load.
                    val profilePicUrl =
                        detailsStates.householdDetails?.imageUrl ?: R.drawable.ic_profile_cirlce

                    val profilePicRequest: ImageRequest = ImageRequest.Builder(context)
                        .data(profilePicUrl)
                        .allowHardware(false)
                        .build()

                    // Profile Picture (Circular)
                    CircularImage(
                        request = profilePicRequest,
                        size = 150.dp,
                        onClick = { doNothing() },
                        onImageLoaded = { onProfileImageLoaded(isProfileImageReady) })
                }
                // Column for displaying additional information
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = getPaddingSize(PaddingSize.LARGE)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // When their values are null, the name and resident type lines are left out
                    // rather than shown blank; the resident type shows its apiValue, not the enum
                    // name.
                    detailsStates.householdDetails?.name?.let {
                        Text(
                            text = it,
                            style = TextStyle(
                                color = AppColors.deepSeaBlue,
                                fontSize = getTextSize(TextSize.HEADLINE5),
                                fontWeight = FontWeight.Thin,
                                fontFamily = avenirFontFamily
                            )
                        )
                    }

                    detailsStates.householdDetails?.residentType?.let {
                        Text(
                            text = it.apiValue,
                            style = TextStyle(
                                color = AppColors.electricBlue,
                                fontSize = getTextSize(TextSize.SUBTITLE1),
                                fontWeight = FontWeight.Thin,
                                fontFamily = avenirFontFamily
                            )
                        )
                    }

                    // The bitmap from the effect is drawn into a 250 dp square, whatever the size
                    // argument of 500 it was generated with.
                    qrCodeBitmap.value?.let {
                        Image(
                            bitmap = it.asImageBitmap(),
                            contentDescription = "QR Code",
                            modifier = Modifier
                                .size(250.dp)
                                .onGloballyPositioned { coordinates ->
                                    onQrImagePositioned(isQRImageReady, coordinates)
                                }
                        )
                    }
                    Text(
                        text = "This identification card is only valid for\nNorthwind residents and their households.",
                        style = TextStyle(
                            color = AppColors.deepSeaBlue,
                            fontSize = getTextSize(TextSize.SUBTITLE2),
                            fontWeight = FontWeight.Normal,
                            fontFamily = avenirFontFamily
                        )
                    )
                }
            }
        }
    }
}


/**
 * Called from onGloballyPositioned, which runs after each layout pass of the QR Image; once the
 * flag is already true, setting it again changes nothing and triggers no recomposition.
 */
private fun onQrImagePositioned(
    isQRImageReady: MutableState<Boolean>,
    coordinates: LayoutCoordinates
) {
    isQRImageReady.value = true
}

/**
 * Runs from Coil's success callback and marks the banner as ready for recording.
 */
private fun onBannerImageLoaded(
    isBannerImageReady: MutableState<Boolean>,
    it: AsyncImagePainter.State.Success
) {
    isBannerImageReady.value = true
}

/**
 * Marks the profile picture as ready; this is the third of the flags that recordPicture waits for.
 */
private fun onProfileImageLoaded(isProfileImageReady: MutableState<Boolean>): Unit {
    isProfileImageReady.value = true
}

/**
 * Click handler for the profile picture, so tapping it has no effect.
 */
private fun doNothing() {}

/**
 * navigateUp returns to the previous destination in the navigation graph; its Boolean result,
 * which is false when there is nowhere to go, is ignored here.
 */
private fun handleBack(navController: NavController) {
    navController.navigateUp()
}
