/*
 * Holds the button-label lambdas as single shared values, so every use of them gets the same
 * instance.
 */
package com.beltetro.components.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsDatePickerModal {
	public val okButtonText: @Composable RowScope.() -> Unit = {
		Text(text = "OK")
	}

	public val cancelButtonText: @Composable RowScope.() -> Unit = {
		Text(text = "Cancel")
	}
}
