/*
 * Holds prebuilt composable lambdas for a top bar: a bold white "New Account" title, a white
 * back-arrow icon, and a button that wraps that icon. Because they are vals on an object, each
 * lambda is created once and shared by every caller.
 */
package com.beltetro.components.toolbar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.beltetro.R
import com.beltetro.ui.theme.avenirFontFamily

object TopBarComposables {
    /**
     * This is a ColumnScope extension, so it can only be invoked inside a Column or another
     * ColumnScope receiver.
     */
    val lambda1: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "New Account",
            modifier = Modifier,
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily,
            ),
        )
    }
    /**
     * This lambda only draws the arrow and has no click handling of its own.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_white_left_arrow),
            contentDescription = "Back icon",
            tint = Color.White,
        )
    }
    /**
     * The button reuses lambda2 as its content, so it shows the same white back arrow inside
     * IconButton's touch target.
     */
    val lambda3: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            content = lambda2,
        )
    }
}
