/*
 * Draws a text input that paints its own background and border from a TextFieldColors set, puts a
 * caller-supplied icon before the text, and shows a hint while the value is empty. Focus is kept
 * in local state, and each focus change recomposes the field with a new background and border. The
 * caller owns the value and receives every edit through onValueChange.
 */
package com.beltetro.components.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.ui.theme.AvenirFontFamily
import com.beltetro.ui.theme.ColorTertiary

/**
 * Only some entries of colors are read: the two container colors, the focused and error indicator
 * colors, the focused text color, the cursor color and the unfocused placeholder color.
 */
@Composable
fun TextFieldWithIcon(
    modifier: Modifier = Modifier,
    hint: String,
    value: String,
    onValueChange: (String) -> Unit,
    singleLine: Boolean = false,
    isError: Boolean = false,
    textStyle: TextStyle,
    colors: TextFieldColors,
    shape: Shape,
    leadingIcon: @Composable () -> Unit,
    contentPadding: PaddingValues,
    keyboardOptions: KeyboardOptions
) {
    // Remembered across recompositions so the styling follows focus; it starts false, so the first
    // frame always uses unfocused styling.
    var hasFocus by remember {
        mutableStateOf(false)
    }

    // The focus listener is chained after the caller's modifier, so any size or border the caller
    // sets wraps the state-dependent styling added below.
    val bgModifier = modifier.onFocusChanged {
        hasFocus = it.isFocused
    }

    // Four cases: focused with error gives the focused container and a 2dp error border; focused
    // without error gives a 1dp focused indicator border; unfocused with error gives the unfocused
    // container and a 2dp error border; unfocused without error gives only the container, with no
    // border.
    val borderModifier = if(hasFocus) {
        if (isError) Modifier.background(colors.focusedContainerColor, shape).border(2.dp, colors.errorIndicatorColor, shape)
        else Modifier.background(colors.focusedContainerColor, shape)
            .border(1.dp, colors.focusedIndicatorColor, shape)
    } else {
        if (isError) Modifier.background(colors.unfocusedContainerColor, shape).border(2.dp, colors.errorIndicatorColor, shape)
        else Modifier.background(colors.unfocusedContainerColor, shape)
    }

    // Text is drawn in focusedTextColor in every focus and error state, and the cursor in a solid
    // brush of the cursor color.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = bgModifier.then(borderModifier),
        textStyle = textStyle.copy(color = colors.focusedTextColor),
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        cursorBrush = SolidColor(colors.cursorColor),
        decorationBox = {innerTextField ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon takes only its own width, and the Box after it fills the rest of the
                // row.
                leadingIcon()
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(contentPadding),
                    contentAlignment = Alignment.CenterStart
                ){
                    // The hint shares the Box with the inner field at the start edge and is drawn
                    // beneath it; it goes away once value has any character.
                    if (value.isEmpty()){
                        Text(
                            text = hint,
                            style = textStyle.copy(color = colors.unfocusedPlaceholderColor)
                        )
                    }
                    innerTextField()
                }
            }
        }
    )
}

@Preview
@Composable
fun TextFieldWithIconPreview(){
    // With an empty value the hint shows, and since onValueChange ignores edits, typing leaves the
    // field unchanged; the outer border and size come from the modifier.
    TextFieldWithIcon(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = ColorTertiary,
                shape = RoundedCornerShape(12.dp)
            )
            .fillMaxWidth()
            .size(48.dp),
        hint = "Email Address",
        value = "",
        onValueChange = {},
        singleLine = true,
        isError = false,
        textStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Thin,
            fontFamily = AvenirFontFamily,
        ),
        colors = TextFieldDefaults.colors(
            focusedTextColor = MaterialTheme.colorScheme.tertiary,
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            focusedIndicatorColor = Color.White,
            errorIndicatorColor = Color(0xFFDC3546),
            unfocusedPlaceholderColor = MaterialTheme.colorScheme.tertiary
        ),
        shape = RoundedCornerShape(12.dp),
        leadingIcon = {

        },
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp),
        keyboardOptions = KeyboardOptions()
    )
}
