/*
 * Sizes a modifier to the theme's SMALL spacer value. The horizontal variant sets it as a width
 * and the vertical one as a height.
 */
package com.beltetro.shared.modifiers

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import com.beltetro.ui.theme.SpacerWidthSize
import com.beltetro.ui.theme.getSpacerWidth

@Composable
@Stable
public fun Modifier.smallHorizontalSpacer(): Modifier {
    return width(getSpacerWidth(SpacerWidthSize.SMALL))
}

@Composable
@Stable
public fun Modifier.smallVerticalSpacer(): Modifier {
    // The vertical spacer reuses the spacer width value, so vertical and horizontal gaps match.
    return height(getSpacerWidth(SpacerWidthSize.SMALL))
}
