/*
 * Renders the data-privacy consent paragraph as one Compose Text in which only the policy name is
 * a tappable web link. The surrounding sentences use the Text's ash-gray bold body style.
 */
package com.beltetro.components.annotated

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.AvenirFontFamily
import com.beltetro.ui.theme.ColorTertiaryContainer
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.getTextSize

@Composable
fun AnnotatedTermsAndCondition() {
    // Building a single annotated string keeps the sentence, the link and the closing text in one
    // paragraph, so they wrap together.
    val annotatedString = buildAnnotatedString {
        append("Your personal data will be processed in accordance with the ")
        // With no interaction listener given, a tap on this range opens the URL through Compose's
        // default URI handler. The link's span style overrides the Text colour only inside the
        // link.
        withLink(
            LinkAnnotation.Url(
                url = "https://www.homebuilder.example/whats-new/news/data-privacy-policy",
                styles = TextLinkStyles(
                    style = SpanStyle(
                        color = ColorTertiaryContainer,
                        fontFamily = AvenirFontFamily,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    )
                )
            )
        ) {
            append("Acme Realty Corp. (Acme Realty) and the Condominium Corporation Data Privacy Policy")
        }
        // This closing text lies outside withLink, so it falls back to the Text style below and
        // cannot be tapped.
        append(". You should read this documentation to understand how your personal data is being collected, stored and used. By submitting your information, you fully understand and agree to this policy agreement.")
    }

    Text(
        text = annotatedString,
        style = TextStyle(
            color = AppColors.ashGray,
            fontSize = getTextSize(TextSize.BODY2),
            fontFamily = AvenirFontFamily,
            fontWeight = FontWeight.Bold
        )
    )
}
