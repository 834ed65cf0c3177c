/*
 * Renders a navigation drawer as a stack: a property image at the back, then a scrollable column
 * with a gradient, the user's profile, the property logo, a search field and a fixed list of menu
 * entries. All data comes in through the nullable `user` and `unit` parameters and the search
 * text. Every action goes back out through callbacks: menu and search taps through
 * `onMenuItemClick`, the back arrow through `onCloseClick`, the swap icon through `onSwapClick`
 * and typing through `onSearchValueChange`. The only state it holds is the scroll position, so the
 * caller owns the search text and acts on every route.
 */
package com.beltetro.components.navigation_drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.beltetro.R
import com.beltetro.components.textfield.DefaultTextFieldDefaults
import com.beltetro.components.textfield.SearchTextField
import com.beltetro.shared.enums.ResidentType
import com.beltetro.shared.models.PropertyUnit
import com.beltetro.shared.models.User
import com.beltetro.shared.routes.BillsPaymentPinScreenRoute
import com.beltetro.shared.routes.CommunityScreenRootRoute
import com.beltetro.shared.routes.LoginScreenRoute
import com.beltetro.shared.routes.ResidentCareScreenRoute
import com.beltetro.shared.routes.ServicesMenuScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily

/**
 * Any null `user` or `unit` field is shown as an empty string or a placeholder image rather than
 * causing a failure, so the drawer can be drawn before the data loads.
 */
@Composable
fun HomeDrawerMenu(
    modifier: Modifier = Modifier,
    user: User?,
    unit: PropertyUnit?,
    onMenuItemClick: (route: Any) -> Unit,
    onCloseClick: () -> Unit,
    onSwapClick: () -> Unit,
    searchValue: String,
    onSearchValueChange: (String) -> Unit,
) {
    // Remembered so the scroll offset survives recomposition; it drives only the `verticalScroll`
    // on the content column.
    val scrollState = rememberScrollState()

    val context = LocalContext.current
    val density = LocalDensity.current
    // The request is rebuilt on every recomposition. `Size.ORIGINAL` asks Coil for the image at
    // full resolution instead of scaling it to the view. The data is null when `unit` or its
    // property is missing.
    val imageRequest = ImageRequest.Builder(context)
        .data(unit?.property?.featured)
        .size(coil.size.Size.ORIGINAL)
        .build()

    // `placeholder_property` is used both while the image loads and when it fails. This painter
    // feeds only the background `Image` below.
    val croppedImagePainter = rememberAsyncImagePainter(
        model = imageRequest,
        placeholder = painterResource(R.drawable.placeholder_property),
        error = painterResource(R.drawable.placeholder_property)
    )

    // Vertical gradient over the full height of the drawer
    val overlayBrush = Brush.linearGradient(
        colorStops = *arrayOf(
            0f to Color(0x00135FA7),
            0.3f to Color(0xFF135FA7),
            1f to Color(0xFF135FA7)
        ),
        start = Offset(0f, 0f),
        end = Offset(
            0f,
            Float.POSITIVE_INFINITY
        )
    )

    // Icon sizes are kept in pixels and converted back to dp when drawn
    val menuDrawerItemList: List<DrawerMenuItem> = with(density) {
        // Each `route` is typed `Any` and can be a route object, a `LoginScreenRoute` instance or
        // an empty string. Announcement always gets "". Bills Payment gets
        // `BillsPaymentPinScreenRoute` only when `user?.isServiceEnabled()` is exactly true, so a
        // null user also gives "". The caller receives that value unchanged.
        listOf(
            DrawerMenuItem(
                icon = ImageVector.vectorResource(R.drawable.ic_announcements),
                iconSize = Size(30.dp.toPx(), 16.dp.toPx()),
                horizontalSpacing = 15.dp,
                title = "Announcement",
                route = "",
            ),
            DrawerMenuItem(
                icon = ImageVector.vectorResource(R.drawable.ic_resident_care),
                iconSize = Size(24.dp.toPx(), 26.dp.toPx()),
                horizontalSpacing = 22.dp,
                title = "Resident Care",
                route = ResidentCareScreenRoute,
            ),
            DrawerMenuItem(
                icon = ImageVector.vectorResource(R.drawable.ic_services_filled_white),
                iconSize = Size(24.dp.toPx(), 24.dp.toPx()),
                horizontalSpacing = 22.dp,
                title = "Services",
                route = ServicesMenuScreenRoute,
            ),
            DrawerMenuItem(
                icon = ImageVector.vectorResource(R.drawable.ic_bills_payment),
                iconSize = Size(25.dp.toPx(), 16.dp.toPx()),
                horizontalSpacing = 22.dp,
                title = "Bills Payment",
                route = if (user?.isServiceEnabled() == true) BillsPaymentPinScreenRoute else "",
            ),
            DrawerMenuItem(
                icon = ImageVector.vectorResource(R.drawable.ic_community),
                iconSize = Size(21.dp.toPx(), 18.dp.toPx()),
                horizontalSpacing = 27.dp,
                title = "Community",
                route = CommunityScreenRootRoute,
            ),
            DrawerMenuItem(
                icon = ImageVector.vectorResource(R.drawable.ic_logout),
                iconSize = Size(27.dp.toPx(), 23.dp.toPx()),
                horizontalSpacing = 22.dp,
                title = "Logout",
                route = LoginScreenRoute(true),
            )
        )
    }

    // Children are stacked in order, so the image sits behind the column and shows through the
    // transparent top of its gradient.
    Box(
        modifier = modifier,
    ) {
        // The offset moves only the drawing up by 58dp and does not change layout, so only about
        // 242dp of the 300dp image shows below the top edge. `FillBounds` stretches the image to
        // fill that box without keeping its aspect ratio.
        Image(
            painter = croppedImagePainter,
            contentDescription = "",
            modifier = Modifier
                .offset(y = (-58).dp)
                .fillMaxWidth()
                .height(300.dp),
            contentScale = ContentScale.FillBounds,
        )

        // Read on each composition from the current status bar inset, so it follows changes in
        // window insets.
        val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

        // Offsetting by the status bar height pulls the content up under the status bar. Because
        // `background` comes before `verticalScroll`, the gradient is sized to the visible
        // viewport rather than to the scrolled content. Its end at infinite y resolves to the
        // bottom of that area. Example: in an 800px-tall column the blue rises from transparent at
        // 0px to opaque at 240px (30%) and stays solid below that.
        Column(
            modifier = Modifier
                .offset(y = -statusBarHeight)
                .fillMaxSize()
                .background(overlayBrush)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .padding(top = 38.dp)
                    .fillMaxWidth(),
            ) {
                // Order matters here: the size is fixed at 78dp, the circular border is drawn, and
                // then the photo is clipped to the circle. No placeholder is set, so nothing shows
                // while the photo loads; a failed or null photo falls back to `ic_profile_cirlce`.
                AsyncImage(
                    model =
                        ImageRequest.Builder(context)
                            .data(user?.profilePhoto)
                            .build(),
                    contentDescription = "Profile Photo",
                    modifier =
                        Modifier
                            .align(Alignment.Center)
                            .size(78.dp)
                            .border(1.dp, AppColors.electricBlue, CircleShape)
                            .clip(CircleShape),
                    error = painterResource(R.drawable.ic_profile_cirlce),
                    contentScale = ContentScale.Crop,
                )

                // The unbounded 20dp ripple spreads past the icon's bounds. `Color.Unspecified`
                // keeps the vector's own colors instead of tinting it.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_white_left_arrow),
                    contentDescription = "Back icon",
                    modifier = Modifier
                        .padding(top = 15.dp, end = 21.dp)
                        .align(Alignment.TopEnd)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 20.dp),
                        ) { onCloseClick() },
                    tint = Color.Unspecified,
                )
            }

            Spacer(Modifier.height(8.dp))

            // Each missing name part becomes "", so with a null user this shows a single space
            // rather than hiding the line.
            Text(text = "${user?.firstName ?: ""} ${user?.lastName ?: ""}",
                style = TextStyle(
                    color = Color.White,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                ))
            Text(text = user?.email?.toString() ?: "",
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                ))
            // The raw `residentType` is mapped through `ResidentType.getValue`. Either a null user
            // or a null type leaves the line empty.
            val residentType = user?.residentType?.let { ResidentType.getValue(it) } ?: ""
            Text(text = residentType,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                ))
            Spacer(Modifier.height(41.dp))

            Box(Modifier.fillMaxWidth()) {
                // `aspectRatio` comes before `padding`, so the box takes the full width at a 4:1
                // ratio and the padding then narrows the image area. Example: a 360dp-wide drawer
                // gives a 360×90dp box and a 200×90dp image area. `Inside` never scales a logo up.
                AsyncImage(
                    model =
                        ImageRequest.Builder(context)
                            .data(unit?.property?.logoHeader)
                            .build(),
                    contentDescription = "Logo header",
                    modifier =
                        Modifier
                            .aspectRatio(4f)
                            .padding(horizontal = 80.dp),
                    placeholder = painterResource(R.drawable.placeholder_building),
                    error = painterResource(R.drawable.placeholder_building),
                    contentScale = ContentScale.Inside,
                )

                // Centered vertically on the logo row's end edge, so it lines up with the logo
                // whatever height the ratio gives.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_swap),
                    contentDescription = "Swap icon",
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .align(Alignment.CenterEnd)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 20.dp),
                        ) { onSwapClick() },
                    tint = Color.Unspecified,
                )
            }

            Spacer(Modifier.height(54.dp))

            // Taps on the field report the literal string "Search" through `onMenuItemClick`,
            // while typing is sent separately to `onSearchValueChange`. The field shows
            // `searchValue`, so the caller must store the new text for it to appear.
            SearchTextField(
                modifier =
                    Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                        .clickable {
                            onMenuItemClick("Search")
                        },
                readOnly = false,
                enabled = true,
                placeholder = "Search DMCI Communities...",
                value = searchValue,
                onValueChange = {
                    onSearchValueChange(it)
                },
                colors = DefaultTextFieldDefaults.colors(
                    focusedTextColor = AppColors.cloudKissed,
                    focusedContainerColor = Color(0xFF144676),
                    unfocusedContainerColor = Color(0xFF144676),
                    focusedLeadingIconColor = Color.White,
                    focusedTrailingIconColor = Color.White,
                    unfocusedPlaceholderColor = AppColors.cloudKissed,
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
            )

            Spacer(Modifier.height(20.dp))

            Column (
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                // The padding is applied before `clickable`, so the tap area excludes the 44dp
                // side and 17dp vertical margins. A tap passes the item's `route` to the caller
                // unchanged, including the empty strings.
                menuDrawerItemList.forEachIndexed { index, item ->
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 44.dp, vertical = 17.dp)
                                .clickable {
                                    onMenuItemClick(item.route)
                                },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(item.horizontalSpacing),
                    ) {
                        // The pixel size stored in the item is converted back with the same
                        // density, so it returns to the declared dp. Example: 24dp at density 2.75
                        // is 66px, which converts back to 24dp.
                        Icon(
                            imageVector = item.icon,
                            contentDescription = item.title,
                            modifier = Modifier.size(
                                with(density) { item.iconSize.width.toDp() },
                                with(density) { item.iconSize.height.toDp() },
                            ),
                            tint = Color.White,
                        )
                        Text(
                            text = item.title,
                            style = MaterialTheme.typography.bodyLarge.copy(color = Color.White),
                        )
                    }
                    // A divider is drawn only between rows: the six items get five dividers and
                    // none after Logout.
                    if (index < menuDrawerItemList.size - 1) {
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp,
                            color = AppColors.midnightSky
                        )
                    }
                }
            }
        }
    }
}
