/*
 * Draws a full-width, 100dp-tall service toolbar by handing a styled back button, title block and
 * caller-supplied actions to DefaultToolbar. A single ToolBarDesignType value picks both the
 * background and every foreground color, so the icon and text colors always match the chosen
 * background. The caller's modifier is applied first, then the background for the chosen design.
 */
package com.beltetro.components.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R
import com.beltetro.shared.enums.ToolBarDesignType
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize

import unnamed.DefaultToolbar

/**
 * Only title, onBackPress and toolBarDesignType are required; subtitle adds a second text line
 * when non-null, and actions are passed to DefaultToolbar unchanged.
 */
@Composable
fun ServiceToolbar(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    onBackPress: () -> Unit,
    actions: @Composable (() -> Unit)? = null,
    toolBarDesignType: ToolBarDesignType
) {
    DefaultToolbar(
        modifier =
            modifier
                .fillMaxWidth()
                .then(
                    when (toolBarDesignType) {
                        // FillBounds stretches the drawable to the toolbar's exact width and
                        // height, so its aspect ratio is not kept.
                        ToolBarDesignType.WAVY ->
                            Modifier.paint(
                                painterResource(R.drawable.background_top_bar),
                                contentScale = ContentScale.FillBounds
                            )
                        // The solid-color designs use the same AppColors values that the
                        // foreground uses for contrast: a white background gets dusky-blue
                        // content, and the reverse.
                        ToolBarDesignType.WHITE -> Modifier.background(color = AppColors.white)
                        ToolBarDesignType.DUSKY_BLUE -> Modifier.background(color = AppColors.duskyBlue)
                    }
                ),
        navigationIcon = {
            IconButton(
                onClick = remember(onBackPress) {
                    {
                        // Keying remember on onBackPress reuses the same click lambda across
                        // recompositions until the caller passes a different callback.
                        onBackPress()
                    }
                }
            ) {
                // Each when here is an exhaustive expression over the enum, so adding a design
                // type will not compile until this branch and its copies for the title and
                // subtitle are all updated.
                val tint =
                    when (toolBarDesignType) {
                        ToolBarDesignType.WAVY -> Color.White
                        ToolBarDesignType.WHITE -> AppColors.duskyBlue
                        ToolBarDesignType.DUSKY_BLUE -> Color.White
                    }
                Icon(
                    painter = painterResource(R.drawable.ic_white_left_arrow),
                    contentDescription = "Back icon",
                    tint = tint
                )
            }
        },
        title = {
            val textColor =
                when (toolBarDesignType) {
                    // The title is kept to one line and cut with an ellipsis when too long, using
                    // BODY1 semibold text with a fixed 100.sp line height.
                    ToolBarDesignType.WAVY -> Color.White
                    ToolBarDesignType.WHITE -> AppColors.duskyBlue
                    ToolBarDesignType.DUSKY_BLUE -> Color.White
                }

            Text(
                text = title,
                modifier = Modifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style =
                    TextStyle(
                        color = textColor,
                        fontSize = getTextSize(TextSize.BODY1),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = avenirFontFamily,
                        lineHeight = 100.sp
                    )
            )

            subtitle?.let { sub ->
                val subTextColor =
                    when (toolBarDesignType) {
                        ToolBarDesignType.WAVY -> Color.White
                        ToolBarDesignType.WHITE -> AppColors.duskyBlue
                        ToolBarDesignType.DUSKY_BLUE -> Color.White
                    }
                // The subtitle is drawn only when it is non-null. It has no maxLines limit, so
                // long text may wrap inside the 100dp height.
                Text(
                    text = sub,
                    modifier = Modifier,
                    style =
                        TextStyle(
                            color = subTextColor,
                            fontSize = getTextSize(TextSize.BODY2),
                            fontWeight = FontWeight.Normal,
                            fontFamily = avenirFontFamily
                        )
                )
            }
        },
        actions = actions,
        height = 100.dp
    )

}
