/*
 * Holds two stored composable lambdas that each draw the same e-mail icon, reading its drawable
 * and content description from resources, with 15 dp start padding and a fixed tint color. Because
 * each is a val on an object, the same lambda instance is reused wherever it is passed. They read
 * resources, so they must be invoked inside a composition.
 */
package com.beltetro.features.forgot_password.presentation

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

@Suppress("unused", "ObjectPropertyName", "ObjectPropertyNaming")
object ComposableSingletonsForgotPasswordScreen {
    // E-mail icon shown at the start of an e-mail field
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            ImageVector.vectorResource(R.drawable.ic_email_address),
            stringResource(R.string.email_icon_description),
            Modifier.padding(start = 15.dp),
            Color(0xFF36CC16)
        )
    }

    /**
     * Draws exactly what lambda-1 draws: the same drawable, description string, 15 dp start
     * padding and tint color.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            ImageVector.vectorResource(R.drawable.ic_email_address),
            stringResource(R.string.email_icon_description),
            Modifier.padding(start = 15.dp),
            Color(0xFF36CC16)
        )
    }
}
