/*
 * Renders a fixed, scrollable page of instructions for paying monthly dues through a mobile
 * wallet, inside a shared titled container that has a back control. The only outward effect is the
 * navigation callback. The system back gesture and the container's back press both send OnBack, so
 * the caller decides what leaving means. Everything else is static text laid out top to bottom: an
 * intro row with a logo, a divider, numbered steps for option 1, the option 2 heading and a
 * full-width button. The scroll position is the only state the screen keeps.
 */
package com.beltetro.features.gcash.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R
import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

/**
 * The screen takes no data and returns nothing. onNavigationAction is called only with OnBack, but
 * from two sources, so the caller must handle one call for each back event from either source.
 */
@Composable
fun GcashScreen(
    onNavigationAction: (GCashNavigationAction) -> Unit,
) {
    // rememberScrollState is backed by saveable state, so the scroll offset survives recomposition
    // and configuration changes such as rotation, instead of jumping back to the top.
    val scrollableState = rememberScrollState()

    // While this screen is in composition, BackHandler intercepts system back, so the activity's
    // default back handling does not run. Sending the same action as the toolbar back keeps both
    // exits identical.
    BackHandler { onNavigationAction(GCashNavigationAction.OnBack) }

    // The container does not scroll; the inner Column applies its own verticalScroll.
    ServiceContainer(
        title = "GCash",
        onBackPress = { onNavigationAction(GCashNavigationAction.OnBack) },
    ) {
        // Content stacks from the top and scrolls as one unit once it is taller than the
        // container. Because verticalScroll gives children unbounded height, no child here may use
        // fillMaxHeight or a vertical weight.
        Column(
            modifier = Modifier.verticalScroll(scrollableState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The weights 0.2 and 0.8 split the row's width 1:4 between the logo and the text. For
            // example, a 300dp row gives the logo 60dp and the text column 240dp.
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // aspectRatio(1f) makes the weighted width into a square, so the logo's height
                // equals its width: 60dp by 60dp in the 300dp example.
                Image(
                    painter = painterResource(id = R.drawable.gcash_logo),
                    contentDescription = "GCash Logo",
                    modifier = Modifier
                        .weight(
                            weight = 0.2f,
                            fill = true,
                        )
                        .aspectRatio(1f)
                )

                // The padding comes after weight, so the gap is taken out of the 80 percent share
                // instead of widening the row. In the 300dp example the text gets 240dp minus the
                // small padding.
                Column(
                    modifier = Modifier
                        .weight(
                            weight = 0.8f,
                            fill = true,
                        )
                        .padding(start = getPaddingSize(size = PaddingSize.SMALL)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The two intro lines share colour, theme text size and font family and differ
                    // only in weight, so the bold second line reads as a caveat.
                    Text(
                        text = "Make payments easier with GCash! Pay your monthly dues in a jiffy by using GCash.",
                        style = TextStyle(
                            color = AppColors.rosewaterBlush,
                            fontSize = getTextSize(size = TextSize.SUBTITLE1),
                            fontWeight = FontWeight.Normal,
                            fontFamily = avenirFontFamily,
                        ),
                    )

                    VerticalSpacer(height = SpacerSize.SMALL)

                    Text(
                        text = "Available only in select properties.",
                        style = TextStyle(
                            color = AppColors.rosewaterBlush,
                            fontSize = getTextSize(size = TextSize.SUBTITLE1),
                            fontWeight = FontWeight.Bold,
                            fontFamily = avenirFontFamily,
                        ),
                    )
                }
            }

            // The spacers on either side of the divider give it equal room above and below. The
            // divider sits outside the padded column, so it spans the full content width.
            VerticalSpacer(height = SpacerSize.SMALL)

            Divider(
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                thickness = 1.dp,
                color = AppColors.lavenderBlue
            )

            VerticalSpacer(height = SpacerSize.SMALL)

            // The start padding indents all of the instruction content as one block, including the
            // inner divider. That divider therefore starts at the padding instead of at the edge,
            // unlike the one above.
            Column(
                modifier = Modifier
                    .padding(start = getPaddingSize(size = PaddingSize.SMALL)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The section headings use the theme's HEADLINE6 size through getTextSize, while
                // the step text below uses a fixed 16.sp in each span.
                Text(
                    text = "OPTION 1: Using Pay Bills in GCash",
                    style = TextStyle(
                        color = AppColors.rosewaterBlush,
                        fontSize = getTextSize(size = TextSize.HEADLINE6),
                        fontWeight = FontWeight.Bold,
                        fontFamily = avenirFontFamily,
                    ),
                )

                // Each step is one Text built from styled spans: normal weight for the instruction
                // and bold for the label the user should tap. The target stands out inside the
                // sentence and wraps with it as a single paragraph.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = avenirFontFamily,
                            )
                        ) {
                            append("1. On your GCash App, click on")
                        }

                        // The space is added outside both withStyle blocks, so it takes only the
                        // Text's default style. Without it, the normal and bold spans would run
                        // together with no gap.
                        append(" ")

                        withStyle(
                            style = SpanStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = avenirFontFamily,
                            )
                        ) {
                            append("Pay Bills.")
                        }
                    },
                )

                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = avenirFontFamily,
                            )
                        ) {
                            append("2. In the Biller Categories, click on")
                        }

                        append(" ")

                        withStyle(
                            style = SpanStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = avenirFontFamily,
                            )
                        ) {
                            append("Real Estate.")
                        }
                    },
                )

                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = avenirFontFamily,
                            )
                        ) {
                            append("3. Search for")
                        }

                        append(" ")

                        withStyle(
                            style = SpanStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = avenirFontFamily,
                            )
                        ) {
                            // The biller name is one bold span, so the whole name reads as the
                            // search term. The spaces on either side keep it apart from the
                            // normal-weight words around it.
                            append("Maple Grove Estates (Condo Corp)")
                        }

                        append(" ")

                        withStyle(
                            style = SpanStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = avenirFontFamily,
                            )
                        ) {
                            append("and click it.")
                        }
                    },
                )

                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = avenirFontFamily,
                            )
                        ) {
                            append("4. Enter your details:")
                        }

                        // Each "\n\t\t" starts a sub-item on a new line, indented by two tabs,
                        // within the same Text. The lettered items therefore wrap and scroll with
                        // step 4 instead of forming separate rows.
                        append("\n\t\t")

                        withStyle(
                            style = SpanStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = avenirFontFamily,
                            )
                        ) {
                            append("a. Property")
                        }

                        append("\n\t\t")

                        withStyle(
                            style = SpanStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = avenirFontFamily,
                            )
                        ) {
                            append("b. Building and Unit Number")
                        }

                        append("\n\t\t")

                        withStyle(
                            style = SpanStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = avenirFontFamily,
                            )
                        ) {
                            append("c. Account Name")
                        }

                        append("\n\t\t")

                        withStyle(
                            style = SpanStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = avenirFontFamily,
                            )
                        ) {
                            append("d. Amount")
                        }

                        append("\n\t\t")

                        withStyle(
                            style = SpanStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = avenirFontFamily,
                            )
                        ) {
                            append("e. Email Address")
                        }

                        // The same newline and indent come before the closing instruction, so it
                        // lines up with items a to e. It goes back to normal weight to show it is
                        // an action, not a field to fill in.
                        append("\n\t\t")

                        withStyle(
                            style = SpanStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = avenirFontFamily,
                            )
                        ) {
                            append("Click Next")
                        }
                    },
                )

                // The final step follows the same pattern as steps 1 to 3: a long normal sentence,
                // a space, then the bold label to tap. This keeps the label on the last wrapped
                // line.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = avenirFontFamily,
                            )
                        ) {
                            append("5. Do a final check on the information that you supplied. Click")
                        }

                        append(" ")

                        withStyle(
                            style = SpanStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = avenirFontFamily,
                            )
                        ) {
                            append("Confirm")
                        }
                    },
                )

                // Together with the spacer below it, this gives the second divider the same
                // spacing as the first, so the two options are set off evenly.
                VerticalSpacer(height = SpacerSize.SMALL)

                Divider(
                    modifier = Modifier.fillMaxWidth(fraction = 1f),
                    thickness = 1.dp,
                    color = AppColors.lavenderBlue
                )

                VerticalSpacer(height = SpacerSize.SMALL)

                // The second heading uses the same style as the option 1 heading, so both options
                // look like sections of equal weight within the padded column.
                Text(
                    text = "OPTION 2: Pay Direct to GCash",
                    style = TextStyle(
                        color = AppColors.rosewaterBlush,
                        fontSize = getTextSize(size = TextSize.HEADLINE6),
                        fontWeight = FontWeight.Bold,
                        fontFamily = avenirFontFamily,
                    ),
                )
            }

            // This spacer is outside the padded column, so it separates the whole instruction
            // block from the button, not just the last heading.
            VerticalSpacer(height = SpacerSize.SMALL)

            // The button sits in the outer Column without the start padding, so fillMaxWidth
            // stretches it across the full content width. Its label is converted to uppercase each
            // time this composes.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                text = "Not Yet Available".uppercase(),
                onClick = {},
                enabled = false,
            )
        }
    }
}
