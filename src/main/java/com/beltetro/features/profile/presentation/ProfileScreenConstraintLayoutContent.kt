/*
 * Draws one profile page's header and menu inside a ConstraintLayout scope that the caller
 * supplies. The page has a featured backdrop, a wave overlay, the profile photo picker, the user's
 * name and resident type, an optional QR code, and a row of three menu cells. Every unit-specific
 * value is read from uiState.profileUnits[page], so page must index an existing entry. Content
 * reads the scope's helper hash, resets the scope and creates eight references. It then chains
 * each child's top constraint to the element above it, and finally calls onHelpersChanged if the
 * helper hash differs from the value read before the reset. Taps go to handler objects built from
 * onAction, uiState, page or navController rather than to inline lambdas.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.beltetro.features.profile.presentation

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.beltetro.R
import com.beltetro.components.textfield.ImageAttachmentField
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.AvenirFontFamily
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * All fields are read-only vals, so Content always renders the state, page and callbacks given
 * when the instance was built.
 */
class ProfileScreenConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val uiState: ProfileScreenState,
    private val page: Int,
    private val onAction: (ProfileScreenAction) -> Unit,
    private val navController: NavController,
){
    @Composable
    fun Content() {
        // The hash is read before reset() because the check at the end of Content needs the value
        // from before this composition's constraints were declared.
        val previousHelpersHashCode = scope.helpersHashCode
        // Clearing the scope first lets createRefs and constrainAs below start from an empty set
        // rather than adding to references left by an earlier pass.
        scope.reset()
        with(scope) {
                // All eight references are created even though qrCodeRef gets constraints only
                // when a QR bitmap exists.
                val (imageRef, waveRef, photoRef, nameRef, residentTypeRef, menuRowRef, dividerRef, qrCodeRef) = createRefs()
                // The backdrop is pinned to the parent's top at full width and 130dp tall; the
                // wave, the photo and the name all position themselves relative to this box.
                val topMod = Modifier
                    .constrainAs(imageRef) {
                        top.linkTo(parent.top)
                    }
                    .fillMaxWidth()
                    .height(130.dp)

                // Styled backdrop when the featured image URL is missing or invalid
                val modifier = if (!uiState.profileUnits[page].property?.featured.isNullOrEmpty()) {
                    // toHttpUrl throws IllegalArgumentException on a string it cannot parse, and
                    // the catch turns that into null, so a malformed address falls into the styled
                    // branch instead of failing composition.
                    val url = try {
                        uiState.profileUnits[page].property?.featured?.toHttpUrl()
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    // A value that parses but contains the text null anywhere is treated the same
                    // as an unparseable one and gets the padded, rounded surface backdrop.
                    if (url == null || (uiState.profileUnits[page].property?.featured?.contains("null") == true)) {
                        Modifier
                            .padding(start = 1.dp, top = 1.dp, end = 1.dp)
                            .background(
                                MaterialTheme.colorScheme.surface,
                                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                            )
                            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    } else {
                        // A usable URL gets no extra styling, so the loaded image fills the 130dp
                        // box edge to edge.
                        Modifier
                    }
                } else {
                    // A null or empty featured value takes this branch, which is the same styling
                    // as the invalid-URL case above.
                    Modifier
                        .padding(start = 1.dp, top = 1.dp, end = 1.dp)
                        .background(
                            MaterialTheme.colorScheme.surface,
                            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                        )
                        .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                }

                // The request asks for the original image size, and ContentScale.Crop then fits it
                // to the box. The placeholder and the error painter are the same drawable, so
                // loading and failure look the same. topMod comes first in the chain so the
                // constraints and height apply before the optional padding and clip.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(uiState.profileUnits[page].property?.featured).size(
                        Size.ORIGINAL).build(),
                    contentDescription = "",
                    modifier = topMod.then(modifier),
                    placeholder = painterResource(R.drawable.svg_blue_backdrop),
                    error = painterResource(R.drawable.svg_blue_backdrop),
                    contentScale = ContentScale.Crop
                )

                Image(
                    painter = painterResource(id = R.drawable.white_wave),
                    contentDescription = "",
                    modifier = Modifier
                        .constrainAs(waveRef) {
                            // Only the bottom edge is linked, so the wave sits across the lower
                            // edge of the backdrop, and FillBounds stretches it to the full width.
                            bottom.linkTo(imageRef.bottom)
                        }
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillBounds
                )
                ImageAttachmentField(
                    modifier = Modifier.constrainAs(photoRef) {
                        // The photo's top meets the wave's top, so the 110dp picker overlaps the
                        // bottom of the backdrop while staying centred horizontally on the parent.
                        top.linkTo(waveRef.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    imageUrl = uiState.user?.profilePhoto,
                    onChangeUri = ProfilePhotoPickedHandler(onAction),
                    size = 110.dp
                )
                // When both names are null the text is a single space, because each part falls
                // back to an empty string around the literal space.
                Text(
                    modifier = Modifier.constrainAs(nameRef) {
                        top.linkTo(photoRef.bottom)
                        start.linkTo(imageRef.start)
                        end.linkTo(imageRef.end)
                    },
                    text = "${uiState.user?.firstName ?: ""} ${uiState.user?.lastName ?: ""}",
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AvenirFontFamily,
                    )
                )

                // The resident type is centred under the name, using the name's start and end, and
                // shows an empty string when the unit has none.
                Text(
                    modifier = Modifier.constrainAs(residentTypeRef) {
                        top.linkTo(nameRef.bottom)
                        start.linkTo(nameRef.start)
                        end.linkTo(nameRef.end)
                    },
                    text = uiState.profileUnits[page].residentType ?: "",
                    style = TextStyle(
                        color = AppColors.electricBlue,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AvenirFontFamily,
                    )
                )

                val qrCodeImage: Bitmap? = uiState.profileUnits[page].qrCode
                // With no bitmap the QR image is not composed at all, and qrCodeRef gets no
                // constraints of its own, so the divider below then follows the resident type.
                if (qrCodeImage != null) {
                    // The bitmap is converted on every composition that reaches this line; the
                    // 200dp size with ContentScale.Fit keeps the code's aspect ratio.
                    val imageBitmap = qrCodeImage.asImageBitmap()
                    Image(
                        bitmap = imageBitmap,
                        contentDescription = "",
                        modifier = Modifier
                            .constrainAs(qrCodeRef) {
                                top.linkTo(residentTypeRef.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            }
                            .size(200.dp),
                        contentScale = ContentScale.Fit
                    )
                }

                HorizontalDivider(
                    modifier = Modifier.constrainAs(dividerRef) {
                        // This uses the same null test as the QR block, so the divider links to
                        // qrCodeRef only when that reference has been placed. Its start and end
                        // follow menuRowRef, which fills the width.
                        top.linkTo(if (qrCodeImage != null) qrCodeRef.bottom else residentTypeRef.bottom)
                        start.linkTo(menuRowRef.start)
                        end.linkTo(menuRowRef.end)
                    },
                    thickness = 1.dp,
                    color = Color(0xFFE5EFF7)
                )

                // The row is constrained only at the top and fills the width. IntrinsicSize.Min
                // height means the fillMaxHeight vertical dividers stretch to the tallest cell
                // instead of expanding without limit.
                Row(
                    modifier = Modifier
                        .constrainAs(menuRowRef) {
                            top.linkTo(dividerRef.bottom)
                        }
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each of the three cells uses weight 1 with fill = true, so the width is
                    // split into equal thirds. Because clickable follows padding here, the tap
                    // area excludes the 14dp vertical padding.
                    Column(modifier = Modifier
                        .weight(1F, true)
                        .padding(vertical = 14.dp)
                        .clickable(onClick = ProfileScreenFetchFormsAction(onAction, uiState, page))
                        ,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            modifier = Modifier.size(34.dp),
                            contentAlignment =  Alignment.TopStart
                        ) {
                            // The warning badge shows when progress exists and its integer part is
                            // below 100. For example, 99.9 becomes 99 and shows the badge, while
                            // 100.0 hides it. The -4dp offset moves it left past the box's start
                            // edge.
                            if (uiState.profileUnits[page].cResFormProgress != null &&
                                uiState.profileUnits[page].cResFormProgress?.percentage!!.toInt() < 100
                            ) {
                                Icon(
                                    modifier = Modifier
                                        .offset(-4.dp, 0.dp),
                                    imageVector = ImageVector.vectorResource(R.drawable.ic_error),
                                    contentDescription = "",
                                    tint = Color.Unspecified
                                )
                            }
                            // The ring is a 7dp border at 20% alpha clipped to a circle. The text
                            // is aligned to the end at 10 or more and centred below that, so 5
                            // uses Center and 42 uses CenterEnd.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(CircleShape)
                                    .border(7.dp, Color(0xFF8E71FF).copy(alpha = 0.2f), CircleShape),
                                contentAlignment = if (uiState.profileUnits[page].cResFormProgress != null &&
                                    uiState.profileUnits[page].cResFormProgress?.percentage!!.toInt() >= 10
                                ) Alignment.CenterEnd else Alignment.Center
                            ) {
                                Row(
                                    modifier = Modifier,
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // The number falls back to "0" when progress or percentage is
                                    // null, and toInt truncates rather than rounds, so 42.8 shows
                                    // as 42.
                                    Text(
                                        text = "${uiState.profileUnits[page].cResFormProgress?.percentage?.toInt() ?: "0"}",
                                        style = TextStyle(
                                            color = AppColors.rosewaterBlush,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = AvenirFontFamily,
                                        )
                                    )
                                    // The percent sign is a separate, smaller Text placed in the
                                    // same top-aligned row so it sits beside the number rather
                                    // than scaling with it.
                                    Text(
                                        text = "%",
                                        style = TextStyle(
                                            color = AppColors.rosewaterBlush,
                                            fontSize = 10.sp,
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = AvenirFontFamily,
                                        )
                                    )
                                }
                            }
                        }
                        Spacer(Modifier.height(5.dp))
                        Text(
                            text = "Profile Completion",
                            style = TextStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = AvenirFontFamily,
                            )
                        )
                    }

                    // fillMaxHeight works here only because the parent row measures at its minimum
                    // intrinsic height.
                    VerticalDivider(
                        modifier = Modifier.fillMaxHeight(),
                        thickness = 1.dp,
                        color = Color(0xFFE5EFF7)
                    )

                    // The alpha is 1 only when the user's building and unit both equal the
                    // selected unit's values and isServiceEnabled() returns true, and 0.5
                    // otherwise. The dimming is visual only: clickable is still attached, so taps
                    // reach ProfileScreenPaymentNavigation in both states.
                    Column(modifier = Modifier
                        .weight(1F, true)
                        .alpha(
                            // Dimmed unless the selected unit is the user's own unit with services enabled
                            if (uiState.user?.building == uiState.profileUnits[page].building &&
                                uiState.user?.unit == uiState.profileUnits[page].unitName &&
                                uiState.user?.isServiceEnabled() == true
                            ) 1f else 0.5f
                        )
                        .padding(vertical = 14.dp)
                        .clickable(onClick = ProfileScreenPaymentNavigation(uiState, page, navController))
                        ,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Tint is Unspecified so the bordered vector keeps its own colours.
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_bills_payment_with_border),
                            contentDescription = "",
                            tint = Color.Unspecified
                        )
                        Spacer(Modifier.height(5.dp))
                        Text(
                            text = "Bills Payment",
                            style = TextStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = AvenirFontFamily,
                            )
                        )
                    }

                    VerticalDivider(
                        modifier = Modifier.fillMaxHeight(),
                        thickness = 1.dp,
                        color = Color(0xFFE5EFF7)
                    )

                    // Unlike the other two cells, clickable comes before padding here, so this
                    // cell's tap area includes the 14dp vertical padding. Weight is parent data
                    // and applies wherever it sits in the chain.
                    Column(modifier = Modifier
                        .clickable(onClick = NavigateToMatchingUnit(uiState, page, navController))
                        .weight(1F, true)
                        .padding(vertical = 14.dp)
                        ,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Same as the other icons, the vector is drawn untinted and the cell's
                        // content is centred horizontally.
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_household_with_border),
                            contentDescription = "",
                            tint = Color.Unspecified
                        )
                        Spacer(Modifier.height(5.dp))
                        Text(
                            text = "Household",
                            style = TextStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = AvenirFontFamily,
                            )
                        )
                    }
                }
        }

        // Notify the layout when helper constraints changed during this composition
        if (scope.helpersHashCode != previousHelpersHashCode) {
            // The check runs after the whole body has composed, so helpers declared anywhere above
            // count, and the callback fires only when the hash actually moved from its pre-reset
            // value.
            onHelpersChanged()
        }
    }
}
