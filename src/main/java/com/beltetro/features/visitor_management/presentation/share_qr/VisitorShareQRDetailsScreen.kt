/*
 * Lays out a shareable visitor pass from the registration state, stacked top to bottom in a
 * ConstraintLayout: a stretched backdrop with the property header logo and the unit-building line,
 * a circular profile area, the visitor's name, the QR bitmap and a fixed disclaimer. A one-time
 * effect sorts the visitor into photo, initials or unknown from the name and image fields. That
 * choice selects the photo or the initials circle and the displayed name. Three readiness flags
 * are raised by image-load callbacks or by layout, and their conjunction is passed to ShareQR,
 * which wraps the whole card.
 */
package com.beltetro.features.visitor_management.presentation.share_qr

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.beltetro.R
import com.beltetro.components.qr.ShareQR
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenEvent
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily
import kotlinx.coroutines.flow.Flow

@Composable
fun VisitorShareQRDetailsScreen(navController: NavController, uiState: VisitorRegistrationState, uiEvent: Flow<VisitorRegistrationScreenEvent>, onAction: (VisitorRegistrationScreenAction) -> Unit) {
    val owner = LocalLifecycleOwner.current
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    // Profile-kind flags start false, so until the effect below runs the initials circle is shown.
    // remember keeps them across recompositions but not after the composable leaves composition.
    var isImageProfile by remember { mutableStateOf(false) }
    var isCharacterProfile by remember { mutableStateOf(false) }
    var isUnknownVisitor by remember { mutableStateOf(false) }

    // Readiness flags, one per visual that may appear late: header logo, QR image and profile
    // circle.
    var isBannerImageReady by remember { mutableStateOf(false) }
    var isQRImageReady by remember { mutableStateOf(false) }
    var isProfileImageReady by remember { mutableStateOf(false) }

    // The constant key runs this block once, on first composition. If visitDetails changes
    // afterwards, the flags still reflect the first value, and a null visitDetails leaves all
    // three false.
    LaunchedEffect(true) {

        // isImageProfile and isCharacterProfile exclude each other, one needing a non-empty
        // imageUrl and the other an empty one. Example: imageUrl "x", firstName "", middleName
        // "A", lastName "" makes both false, so the initials branch is used and the initial falls
        // back to "V".
        uiState.visitDetails?.let {
            // Check if image profile
            isImageProfile = it.imageUrl.isNotEmpty() && (it.firstName.isNotEmpty() || (it.middleName.isNotEmpty() && it.lastName.isNotEmpty()))

            // Check if character profile
            isCharacterProfile = it.imageUrl.isEmpty() && (it.firstName.isNotEmpty() || it.middleName.isNotEmpty() || it.lastName.isNotEmpty())

            //Check if unknown visitor
            isUnknownVisitor = it.firstName.isEmpty() && it.middleName.isEmpty() && it.lastName.isEmpty()
        }
    }


    // Only the conjunction reaches ShareQR, so it turns true once the logo has finished loading
    // (or failed), the QR image has been laid out and the profile circle is ready.
    ShareQR(isBannerImageReady && isQRImageReady && isProfileImageReady) {
        ConstraintLayout(modifier = Modifier
            .fillMaxSize()
            .background(Color.Unspecified)) {
            // Five references for the vertical stack. Each later element is anchored to the one
            // before it.
            val (backgroundContainer, profilePhoto, name, qrImage, disclaimer) = createRefs()

            // paint comes before padding, so the backdrop also covers the 50dp top padding.
            // fillMaxHeight(0.35f) gives it 35% of the card's height.
            Column(
                modifier = Modifier
                    .constrainAs(backgroundContainer) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .paint(
                        painterResource(R.drawable.svg_blue_backdrop), contentScale = ContentScale.FillBounds
                    )
                    .fillMaxHeight(0.35f)
                    .padding(top = 50.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Shared size for the header logo: full width, 50dp tall, inset 50dp on each side.
                val modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .padding(horizontal = 50.dp)

                // allowHardware(false) stops Coil from decoding into hardware bitmaps, which
                // cannot be drawn into a software canvas. Loading or empty states set the flag
                // back to false.
                Image(
                    painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current).data(uiState.activeUnit?.property?.logoHeader).allowHardware(false).build(), onState = { state ->
                        // A header that fails to load leaves its space empty and the card can
                        // still be shared.
                        isBannerImageReady = state is AsyncImagePainter.State.Success || state is AsyncImagePainter.State.Error
                    }),
                    contentDescription = "Logo header",
                    modifier = modifier,
                    contentScale = ContentScale.Fit
                )

                // Null parts become empty strings. For example, unit "12B" with building null
                // gives "12B - ".
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = buildString {
                        append(uiState.userDetails?.unit.orEmpty())
                        append(" - ")
                        append(uiState.userDetails?.building.orEmpty())
                    },
                    style = MaterialTheme.typography.bodyLarge.copy(color = Color.Unspecified, fontSize = 18.sp, textAlign = TextAlign.Center),
                )
            }

            // Reached only with a non-empty imageUrl and at least one usable name part. The photo
            // loads asynchronously, so readiness comes from the painter's terminal state.
            if (isImageProfile && !isCharacterProfile) {
                Image(
                    modifier = Modifier
                        .constrainAs(profilePhoto) {
                            // Linking both top and bottom to the backdrop's bottom centres the
                            // 162dp circle on that edge, so half of it overlaps the backdrop.
                            top.linkTo(backgroundContainer.bottom)
                            bottom.linkTo(backgroundContainer.bottom)
                            start.linkTo(backgroundContainer.start)
                            end.linkTo(backgroundContainer.end)
                        }
                        .size(162.dp)
                        .border(1.dp, AppColors.electricBlue, CircleShape)
                        .clip(CircleShape),
                    painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current).data(uiState.visitDetails?.imageUrl).allowHardware(false).build(), onState = { state ->
                        isProfileImageReady = state is AsyncImagePainter.State.Success || state is AsyncImagePainter.State.Error
                    }),
                    contentDescription = "Visitor Profile Photo",
                    contentScale = ContentScale.Crop
                )
            } else {
                // The initials circle needs no download, so being laid out is enough to mark the
                // profile ready.
                Box(
                    modifier = Modifier
                        .constrainAs(profilePhoto) {
                            top.linkTo(backgroundContainer.bottom)
                            bottom.linkTo(backgroundContainer.bottom)
                            start.linkTo(backgroundContainer.start)
                            end.linkTo(backgroundContainer.end)
                        }
                        .size(162.dp)
                        .border(1.dp, AppColors.cloudKissed, CircleShape)
                        .clip(CircleShape)
                        .background(Color.Unspecified, CircleShape)
                        .onGloballyPositioned {
                            isProfileImageReady = true
                        }, contentAlignment = Alignment.Center
                ) {
                    // Takes the first letter of firstName in upper case, e.g. "ana" gives "A". It
                    // falls back to "V" when visitDetails is null or firstName is empty, which
                    // includes a visitor with only a last name.
                    val firstNameInitial = uiState.visitDetails?.firstName?.firstOrNull()?.toString()?.uppercase()
                        ?: "V" // Unknown visitor
                    Text(text = firstNameInitial, style = TextStyle(color = AppColors.electricBlue, fontSize = 80.sp, fontWeight = FontWeight.Bold, fontFamily = avenirFontFamily))
                }
            }

            // Placed 10dp under the profile circle, whichever branch drew it.
            Text(
                modifier = Modifier.constrainAs(name) {
                    top.linkTo(profilePhoto.bottom, margin = 10.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                text = if (isUnknownVisitor) "Visitor" else buildString {
                    append("${uiState.visitDetails?.firstName} ")
                    append("${uiState.visitDetails?.middleName?.let { if (it.isEmpty()) "" else it }} ")
                    append("${uiState.visitDetails?.lastName}")
                },
                style = TextStyle(color = AppColors.deepSeaBlue, fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = avenirFontFamily, textAlign = TextAlign.Center)
            )

            // When visitDetails or its qrCode is null, no image is placed and isQRImageReady stays
            // false, so the flag given to ShareQR cannot become true.
            uiState.visitDetails?.qrCode?.asImageBitmap()?.let { qrEncode ->
                Image(
                    modifier = Modifier
                        .constrainAs(qrImage) {
                            top.linkTo(name.bottom, margin = 10.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .size(140.dp)
                        .onGloballyPositioned {
                            isQRImageReady = true
                        },
                    bitmap = qrEncode,
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds
                )
            }

            // Fixed two-line disclaimer, anchored 10dp below the QR image at the bottom of the
            // stack.
            Text(
                modifier = Modifier.constrainAs(disclaimer) {
                    top.linkTo(qrImage.bottom, margin = 10.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                text = "This identification card is only valid for\nNorthwind residents and their guests.",
                style = TextStyle(color = AppColors.deepSeaBlue, fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = avenirFontFamily, textAlign = TextAlign.Center)
            )
        }
    }
}
