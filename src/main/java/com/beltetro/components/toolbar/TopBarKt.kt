/*
 * Lays out a toolbar by stacking three caller-supplied slots in one Box, each placed by its own
 * aligned inner Box: the navigation icon at the start, a centred column of title over subtitle,
 * and a row of actions at the end. Because the slots share a Box rather than a Row, none is shrunk
 * to make room for another, and the centre column stays centred on the full width however wide the
 * sides are. The preview fills the slots with sample content, and two remembered flags decide
 * whether the subtitle and the action appear.
 */
package com.beltetro.components.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R
import com.beltetro.ui.theme.avenirFontFamily

@Composable
fun ToolBar(
    modifier: Modifier = Modifier,
    title: @Composable ColumnScope.() -> Unit,
    subTitle: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    contentPadding: PaddingValues
) {
    // contentPadding is applied after the caller's modifier, so anything the caller chains first,
    // such as a background or paint, also covers the padded edges. With 20 dp start and end
    // padding, the icon and actions sit 20 dp inside those edges.
    Box(modifier = modifier.padding(contentPadding)) {

        // navigation icon
        Box(Modifier.align(Alignment.CenterStart)) {
            navigationIcon()
        }

        // title + subTitle
        Box(Modifier.align(Alignment.Center)) {
            // Centring the column keeps a narrower subtitle under the middle of the title. Title
            // is called first, so it sits above the subtitle.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                title()
                subTitle()
            }
        }

        // actions
        Box(Modifier.align(Alignment.CenterEnd)) {
            // The Row gives actions a RowScope, so several actions line up left to right against
            // the end edge.
            Row {
                actions()
            }
        }
    }
}

@Preview
@Composable
fun ToolBarPreview() {

    // Both flags start false, so the preview shows no subtitle but does show the Skip action.
    var isHideRightComponents by remember { mutableStateOf(false) }
    var hasSubtitle by remember { mutableStateOf(false) }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize()
                .verticalScroll(
                    rememberScrollState()
                )
        ) {

            // Paint comes before ToolBar's own padding in the modifier chain, so FillBounds
            // stretches the image over the whole bar, padding included, even if that distorts its
            // aspect ratio.
            ToolBar(
                // the top bar image is painted behind the toolbar content
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxWidth(1f)
                    .paint(
                        painter = painterResource(id = R.drawable.background_top_bar),
                        contentScale = ContentScale.FillBounds
                    ),
                title = {
                    Text(
                        text = "Hello, world!",
                        color = MaterialTheme.colorScheme.onSurface
                    )
                },
                subTitle = {
                    if (hasSubtitle) {
                        // When hasSubtitle is false this slot emits nothing, leaving the column to
                        // the title alone.
                        Text(
                            text = "Subtitle",
                            modifier = Modifier,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                },
                navigationIcon = {
                    IconButton(
                        onClick = {},
                        enabled = true
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_add),
                            contentDescription = "navigation icon"
                        )
                    }
                },
                actions = {
                    if (!isHideRightComponents) {
                        Text(
                            text = "Skip",
                            modifier = Modifier,
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = avenirFontFamily
                            )
                        )
                    }
                },
                contentPadding = PaddingValues(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 15.dp)
            )
        }
    }
}
