/*
 * Gathers the look of the app's text fields in one object: fixed sizes, a colours function, a
 * label builder and small composables for error text and icons. colors forwards each of its
 * parameters to Material's TextFieldDefaults.colors with app values as defaults. Any Material
 * colour it does not expose keeps Material's own default. Callers such as PlainTextFieldWithIcon
 * pass the result on and override only the colours they need.
 */
package com.beltetro.components.textfield

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.ColorError
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

/**
 * Shared sizes, colours and small parts of the app's text fields.
 */
object DefaultTextFieldDefaults {

    /** Height of a single-line field. */
    val MinHeight: Dp = 48.dp

    /**
     * Reuses Material's minimum width, so these fields line up with standard Material fields.
     */
    val MinWidth: Dp = TextFieldDefaults.MinWidth

    /** Line height of field input and label text. */
    val lineHeight: TextUnit = 24.sp

    /**
     * A second name for lineHeight. Both properties would compile to a getLineHeight getter on the
     * JVM, so the JvmName renames this one to avoid the clash.
     */
    @get:JvmName("getLineHeightAlias")
    val LineHeight: TextUnit = lineHeight

    /**
     * TextFieldDefaults.colors with the app's field colours as defaults: dark blue text on white,
     * electric blue border when focused and morning mist otherwise.
     */
    @Composable
    fun colors(
        focusedTextColor: Color = AppColors.rosewaterBlush,
        unfocusedTextColor: Color = AppColors.rosewaterBlush,
        focusedContainerColor: Color = AppColors.white,
        unfocusedContainerColor: Color = AppColors.white,
        cursorColor: Color = AppColors.duskyBlue,
        focusedIndicatorColor: Color = AppColors.electricBlue,
        unfocusedIndicatorColor: Color = AppColors.morningMist,
        disabledIndicatorColor: Color = AppColors.morningMist,
        errorIndicatorColor: Color = ColorError,
        focusedLeadingIconColor: Color = AppColors.midnightSky,
        unfocusedLeadingIconColor: Color = AppColors.midnightSky,
        focusedTrailingIconColor: Color = AppColors.midnightSky,
        unfocusedTrailingIconColor: Color = AppColors.midnightSky,
        focusedLabelColor: Color = AppColors.rosewaterBlush,
        unfocusedLabelColor: Color = AppColors.rosewaterBlush,
        focusedPlaceholderColor: Color = AppColors.cloudKissed,
        unfocusedPlaceholderColor: Color = AppColors.cloudKissed,
        focusedSupportingTextColor: Color = AppColors.ashGray,
        unfocusedSupportingTextColor: Color = AppColors.ashGray
    ): TextFieldColors = TextFieldDefaults.colors(
        focusedTextColor = focusedTextColor,
        unfocusedTextColor = unfocusedTextColor,
        focusedContainerColor = focusedContainerColor,
        unfocusedContainerColor = unfocusedContainerColor,
        cursorColor = cursorColor,
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = unfocusedIndicatorColor,
        disabledIndicatorColor = disabledIndicatorColor,
        errorIndicatorColor = errorIndicatorColor,
        focusedLeadingIconColor = focusedLeadingIconColor,
        unfocusedLeadingIconColor = unfocusedLeadingIconColor,
        focusedTrailingIconColor = focusedTrailingIconColor,
        unfocusedTrailingIconColor = unfocusedTrailingIconColor,
        focusedLabelColor = focusedLabelColor,
        unfocusedLabelColor = unfocusedLabelColor,
        focusedPlaceholderColor = focusedPlaceholderColor,
        unfocusedPlaceholderColor = unfocusedPlaceholderColor,
        focusedSupportingTextColor = focusedSupportingTextColor,
        unfocusedSupportingTextColor = unfocusedSupportingTextColor
    )

    /**
     * The label followed by a red asterisk when the field is required.
     */
    fun labelText(label: String, required: Boolean): AnnotatedString = buildAnnotatedString {
        // For example, labelText("Name", true) gives "Name *" with only " *" in ColorError. With
        // required false, the result is the plain label with no styling.
        append(label)
        if (required) {
            withStyle(SpanStyle(color = ColorError)) {
                append(" *")
            }
        }
    }

    /**
     * The error message shown under a field.
     */
    @Composable
    fun ErrorField(modifier: Modifier = Modifier, errorMessage: String) {
        // The top padding is added to the caller's modifier to set the text just under the field.
        // Colour, size, weight and font are fixed here and do not come from the theme's
        // typography.
        Text(
            text = errorMessage,
            modifier = modifier.padding(top = getPaddingSize(PaddingSize.EXTRA_SMALL)),
            style = TextStyle(
                color = ColorError,
                fontSize = getTextSize(TextSize.CAPTION),
                fontWeight = FontWeight.Normal,
                fontFamily = avenirFontFamily
            )
        )
    }

    /**
     * A tinted vector drawable at the start of a field.
     */
    @Composable
    fun LeadingTextFieldVectorIcon(modifier: Modifier = Modifier, @DrawableRes id: Int, tint: Color) {
        // ImageVector.vectorResource only loads XML vector drawables, so id must point to one; the
        // Image variants below accept any drawable through painterResource. A null
        // contentDescription marks the icon as decorative for accessibility.
        Icon(
            imageVector = ImageVector.vectorResource(id = id),
            contentDescription = null,
            modifier = modifier,
            tint = tint
        )
    }

    /**
     * A tinted vector drawable at the end of a field.
     */
    @Composable
    fun TrailingTextFieldVectorIcon(modifier: Modifier = Modifier, @DrawableRes id: Int, tint: Color) {
        // Same as LeadingTextFieldVectorIcon; the two differ only in the slot the caller passes
        // them to.
        Icon(
            imageVector = ImageVector.vectorResource(id = id),
            contentDescription = null,
            modifier = modifier,
            tint = tint
        )
    }

    /**
     * A drawable in its own colours at the start of a field.
     */
    @Composable
    fun LeadingTextFieldImageIcon(modifier: Modifier = Modifier, @DrawableRes imageId: Int) {
        // No tint is applied, so the drawable keeps its own colours. painterResource accepts both
        // vector and bitmap drawables.
        Image(
            painter = painterResource(id = imageId),
            contentDescription = null,
            modifier = modifier
        )
    }

    /**
     * A drawable in its own colours at the end of a field.
     */
    @Composable
    fun TrailTextFieldImageIcon(modifier: Modifier = Modifier, @DrawableRes imageId: Int) {
        // Same as LeadingTextFieldImageIcon; only the slot it is passed to differs.
        Image(
            painter = painterResource(id = imageId),
            contentDescription = null,
            modifier = modifier
        )
    }
}
