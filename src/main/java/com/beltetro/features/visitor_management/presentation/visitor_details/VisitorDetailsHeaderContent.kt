/*
 * Renders the header of a visitor details list as a column of composables drawn inside one
 * lazy-list item: a profile photo or initial badge, the visitor's name, the user's unit and
 * building, an optional QR image, a share button, a hint line and a tab row. The class is built
 * with the screen's state objects, and each invoke reads uiState and the three profile flags to
 * choose what to draw. The selected tab index is shared mutable state. The tab row reads it to
 * place its indicator and writes it when a tab is clicked, so whoever owns that state sees the
 * change. The share button does nothing but navigate to the share-QR route.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.beltetro.R
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import com.beltetro.shared.routes.VisitorShareQRDetailsScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily

/**
 * Keeps the passed state objects themselves, so a write here, such as a tab click, changes the
 * caller's state and a caller's write triggers recomposition here.
 */
class VisitorDetailsHeaderContent(
    private val uiState: VisitorRegistrationState,
    private val isImageProfileState: MutableState<Boolean>,
    private val isCharacterProfileState: MutableState<Boolean>,
    private val isUnknownVisitorState: MutableState<Boolean>,
    private val navController: NavController,
    private val selectedTabIndexState: MutableIntState,
    private val tabItems: List<String>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        when {
            isImageProfileState.value &&
                !isCharacterProfileState.value -> {
                // The photo is loaded only when the image flag is set and the character flag is
                // not. Every other combination, including both flags set, falls to the initial
                // badge. If the request fails, the profile drawable is shown in its place.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(uiState.visitDetails?.imageUrl)
                        .build(),
                    contentDescription = "Visitor Profile Photo",
                    modifier = Modifier
                        .size(162.dp)
                        .border(1.dp, AppColors.electricBlue, CircleShape)
                        .clip(CircleShape),
                    error = painterResource(id = R.drawable.ic_profile_cirlce),
                    contentScale = ContentScale.Crop,
                )
            }

            else -> {
                // Display image placeholder when visitor profile image is not available
                Box(
                    modifier = Modifier
                        .size(162.dp)
                        .border(1.dp, AppColors.cloudKissed, CircleShape)
                        .clip(CircleShape)
                        .background(
                            Color.White,
                            CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Uppercases the first character of the first name, so "anna" gives "A". A
                    // missing visit, a null name or an empty name all give "V", because
                    // firstOrNull returns null on an empty string.
                    Text(
                        text = uiState.visitDetails?.firstName?.firstOrNull()?.toString()
                            ?.uppercase() ?: "V",
                        style = TextStyle(
                            color = AppColors.electricBlue,
                            fontSize = 80.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = avenirFontFamily
                        )
                    )
                }
            }
        }

        // Unknown visitors show only "Visitor". Otherwise the first, middle and last names are
        // joined with single spaces, and an empty middle name becomes an empty segment between the
        // two spaces.
        Text(
            text = if (isUnknownVisitorState.value) "Visitor"
            else "${uiState.visitDetails?.firstName} ${
                uiState.visitDetails?.middleName?.let { 
                    if (it.isNullOrEmpty()) "" else it 
                }
            } ${uiState.visitDetails?.lastName}",
            modifier = Modifier.padding(top = 10.dp),
            style = TextStyle(
                color = AppColors.deepSeaBlue,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily
            )
        )

        // Formats the line as "unit - building", so unit 4B in building North gives "4B - North".
        // Without user details the text is empty but keeps its top padding.
        Text(
            text = uiState.userDetails?.let { "${it.unit} - ${it.building}" }.orEmpty(),
            modifier = Modifier.padding(top = 3.dp),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = AppColors.deepSeaBlue
            )
        )

        // Display QR code if available
        uiState.visitDetails?.qrCode?.asImageBitmap()?.let { imageBitmap ->
            androidx.compose.foundation.Image(
                bitmap = imageBitmap,
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 10.dp)
                    .size(140.dp),
                contentScale = ContentScale.Fit
            )
        }

        // The negative y offset draws the button 15dp up into the space of the element above it.
        // The transparent container leaves only the icon visible.
        Button(
            onClick = { navigateToShareQrDetails(navController) },
            modifier = Modifier.offset(y = (-15).dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = AppColors.midnightSky
            )
        ) {
            // The explicit tint colours the icon, so the button's midnightSky contentColor does
            // not reach it.
            Icon(
                Icons.Default.Share,
                contentDescription = "Share QR",
                modifier = Modifier.size(32.dp),
                tint = AppColors.electricBlue
            )
        }

        Text(
            text = "QR code will be used for Visitor's Verification",
            modifier = Modifier.padding(bottom = 15.dp),
            style = TextStyle(
                color = AppColors.deepSeaBlue,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = avenirFontFamily
            )
        )

        // The selected index must stay within tabItems' bounds. The indicator indexes tabPositions
        // with it, and there is one position per tab, so an index of 3 with three tabs would
        // throw. The empty divider lambda removes the row's default divider line.
        TabRow(
            selectedTabIndex = selectedTabIndexState.intValue,
            modifier = Modifier.fillMaxWidth(),
            containerColor = Color.White,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndexState.intValue]),
                    color = AppColors.electricBlue
                )
            },
            divider = {},
            tabs = {
                tabItems.forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTabIndexState.intValue == index,
                        onClick = { selectedTabIndexState.intValue = index },
                        text = { Text(text = title) }
                    )
                }
            }
        )

    }

    companion object {
        /**
         * Each call pushes the share-QR route object onto the NavController's back stack.
         */
        private fun navigateToShareQrDetails(navController: NavController) {
            navController.navigate(VisitorShareQRDetailsScreenRoute)
        }
    }
}
