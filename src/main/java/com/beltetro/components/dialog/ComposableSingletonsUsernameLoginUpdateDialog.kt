/*
 * Keeps the username icon as a single shared composable lambda so callers reuse one instance.
 */
package com.beltetro.components.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.beltetro.R
import com.beltetro.ui.theme.AppColors

internal object ComposableSingletonsUsernameLoginUpdateDialog {
	/**
	 * Draws the icon at 69dp and tints it with AppColors.midnightSky, which replaces the vector's
	 * own colors.
	 */
	public val usernameIcon: @Composable () -> Unit = {
		Icon(
			imageVector = ImageVector.vectorResource(id = R.drawable.username_icon_new),
			contentDescription = "Profile Icon",
			modifier = Modifier.size(69.dp),
			tint = AppColors.midnightSky
		)
	}
}
