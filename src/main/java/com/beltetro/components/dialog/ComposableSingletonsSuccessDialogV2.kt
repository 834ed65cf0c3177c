/*
 * Keeps the success icon as one shared composable lambda instead of building a new lambda each
 * time it is used.
 */
package com.beltetro.components.dialog

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.beltetro.R

internal object ComposableSingletonsSuccessDialogV2 {
	/**
	 * Draws the success check at 80dp with a 1:1 aspect ratio. Color.Unspecified leaves the
	 * vector's own colors untinted.
	 */
	public val successIcon: @Composable () -> Unit = {
		Icon(
			imageVector = ImageVector.vectorResource(id = R.drawable.ic_success_check),
			contentDescription = "Success Icon",
			modifier = Modifier
				.size(80.dp)
				.aspectRatio(1f),
			tint = Color.Unspecified
		)
	}
}
