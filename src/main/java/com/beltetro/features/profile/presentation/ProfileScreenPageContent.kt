/*
 * Draws one page of the profile pager. The final page is a tap target that navigates to the
 * add-unit route. Every earlier page shows the entry of uiState.profileUnits at the same index. A
 * unit page stacks a logo header, a unit-and-building label, a white rounded card filled by
 * ProfileScreenConstraintLayoutContent, and a status button. That button is chosen by comparing
 * the unit with the user's current building and unit: a match gets a disabled ACTIVE button,
 * anything else gets a switch button that sets the shared isSwitchingUnit flag and sends
 * OnSwitchUnit through onAction.
 */
package com.beltetro.features.profile.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.button.HorizontalOutlinedButton
import com.beltetro.components.button.defaultButtonColors
import com.beltetro.features.profile.domain.model.ProfileUnit
import com.beltetro.shared.enums.ButtonArrangement
import com.beltetro.shared.models.Property
import com.beltetro.shared.routes.AddUnitScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.getCornerRadius

/**
 * Declared on PagerScope so it is called from a pager's page lambda. Here page is the index being
 * drawn and pagerState only supplies the total page count.
 */
@Composable
internal fun PagerScope.ProfileScreenPageContent(
    page: Int,
    pagerState: PagerState,
    navController: NavController,
    uiState: ProfileScreenState,
    onAction: (ProfileScreenAction) -> Unit,
    isSwitchingUnit: MutableState<Boolean>,
) {
    // Taken from the pager rather than from profileUnits, so the pager is expected to have one
    // more page than there are units. With pageCount 4, pages 0 to 2 show units and page 3 is the
    // add page.
    val lastPaneIndex = pagerState.pageCount - 1
    
    // The last page offers adding a new unit; every other page shows one profile unit.
    when (page) {
        // This branch is matched before any index lookup, so with pageCount 1 and an empty
        // profileUnits list the only page is the add page and nothing reads profileUnits.
        lastPaneIndex -> {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Only this column, meaning the icon and its label, reacts to taps, not the whole
                // centered box. indication = null removes the ripple, and the interaction source
                // is remembered so it survives recomposition.
                Column(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            navController.navigate(AddUnitScreenRoute)
                        },
                    ),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_white_plus),
                        contentDescription = "Add icon",
                        modifier = Modifier.size(40.dp),
                        tint = Color.White,
                    )
                    Text(
                        text = "Add Unit",
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = Color.White,
                        ),
                    )
                }
            }
        }
        
        else -> {
            // The bottom padding sits outside the scroll modifier, so it stays fixed while the
            // unit's content scrolls when it is taller than the page.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 10.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // page is below lastPaneIndex here, so the lookup is in range only while pageCount
                // equals profileUnits.size + 1. A larger pageCount would make this index throw
                // IndexOutOfBoundsException.
                val unitInfo: ProfileUnit = uiState.profileUnits[page]
                // property is nullable. When it is null, the image request below is built with
                // null data instead of a logo address.
                val property: Property? = unitInfo.property
                
                // aspectRatio runs before the padding, so the 4:1 box is measured on the full
                // column width and the image is then inset by 50 dp on each side.
                // ContentScale.Inside only scales a logo down to fit, never up. The building
                // placeholder is shown both while loading and on error.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(property?.logoHeader)
                        .build(),
                    contentDescription = "Logo header",
                    modifier = Modifier
                        .aspectRatio(4 / 1f)
                        .padding(horizontal = 50.dp),
                    placeholder = painterResource(R.drawable.placeholder_building),
                    error = painterResource(R.drawable.placeholder_building),
                    contentScale = ContentScale.Inside,
                )
                
                Spacer(modifier = Modifier.height(10.dp))
                
                // With unitName 5 and building B, the label reads "5, B", centered across the full
                // width.
                Text(
                    text = "${unitInfo.unitName}, ${unitInfo.building}",
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = Color.White,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                    ),
                )
                
                Spacer(modifier = Modifier.height(15.dp))
                
                // The card holds the unit's photo, name, resident type, electronic-ID QR and the
                // profile completion, bills payment and household links.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color.White, RectangleShape),
                ) {
                    // The inner content receives this ConstraintLayout's own scope together with
                    // page, uiState, onAction and navController. changed is fixed at 0 and
                    // onHelpersChanged does nothing, so Content() is simply invoked on each
                    // recomposition of this block.
                    ProfileScreenConstraintLayoutContent(
                        scope = this,
                        changed = 0,
                        onHelpersChanged = {},
                        uiState = uiState,
                        page = page,
                        onAction = onAction,
                        navController = navController,
                    ).Content()
                }
                
                // This gap separates the card from the status button chosen below.
                Spacer(modifier = Modifier.height(20.dp))
                
                // Both sides use safe calls, so when user is null each side is null and the page
                // counts as active only if the unit's building and unitName are null as well.
                // Otherwise a unit whose building and name both match the user's is treated as the
                // current one.
                if (
                    uiState.user?.building == unitInfo.building &&
                    uiState.user?.unit == unitInfo.unitName
                ) {
                    // The button is disabled and its onClick is empty. Its disabled colors repeat
                    // the enabled lime green and white, so the current unit stays highlighted
                    // instead of looking greyed out.
                    HorizontalFilledButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        onClick = {},
                        enabled = false,
                        icon = ImageVector.vectorResource(R.drawable.ic_check_white),
                        text = "ACTIVE",
                        cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
                        arrangement = ButtonArrangement.CENTER,
                        containerColor = AppColors.limeGreen,
                        contentColor = Color.White,
                        disabledContainerColor = AppColors.limeGreen,
                        disabledContentColor = Color.White,
                    )
                } else {
                    // isSwitchingUnit is one state shared by every page, so setting it shows the
                    // switch button on every non-active page as loading, not only the one tapped.
                    HorizontalOutlinedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        onClick = {
                            isSwitchingUnit.value = true
                            onAction(
                                ProfileScreenAction.OnSwitchUnit(
                                    currentUnits = uiState.profileUnits,
                                    selectedUnit = uiState.profileUnits[page],
                                )
                            )
                        },
                        icon = ImageVector.vectorResource(R.drawable.ic_switch_unit),
                        text = "SWITCH TO THIS UNIT",
                        colors = defaultButtonColors(
                            containerColor = Color.Transparent,
                            contentColor = Color.White,
                            disabledContainerColor = Color.White,
                        ),
                        cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
                        arrangement = ButtonArrangement.CENTER,
                        isLoading = isSwitchingUnit.value,
                    )
                }
            }
        }
    }
}
