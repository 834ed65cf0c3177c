/*
 * Supplies a composable lambda that draws the username field's leading icon from a vector
 * resource, with a localized content description, start padding and a fixed tint.
 */
package com.beltetro.features.login.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.beltetro.R

/**
 * The lambda reads resources, so it must be invoked inside a composition, and its fixed tint
 * replaces the icon's default content color.
 */
internal val usernameIcon: @Composable () -> Unit = {
    Icon(
    	imageVector = ImageVector.vectorResource(id = R.drawable.username_icon_new),
    	contentDescription = stringResource(id = R.string.email_icon_description),
    	modifier = Modifier.padding(start = 15.dp),
    	tint = Color(0xFF36CC16)
    )
}
