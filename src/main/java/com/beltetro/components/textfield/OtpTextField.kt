/*
 * Renders a one-time-code input as a row of boxes drawn over a hidden BasicTextField. OtpTextField
 * holds the real text in a text field whose text and cursor are transparent. In the field's
 * decoration container it draws otpCount CharView boxes, and each box shows the character at its
 * own index. The caller owns both the text and the focused index: onOtpTextChange reports the new
 * text and whether it is full, and the caller must pass both back in. The preview does this by
 * setting the focused index to the text length. Each CharView runs its own blinking cursor while
 * it is focused.
 */
package com.beltetro.components.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily
import kotlinx.coroutines.delay

/**
 * Draws one box of the code: the character at index in text, a border whose colour depends on
 * focus, and a blinking bar when the box is the insertion point.
 */
@Composable
private fun CharView(
    index: Int,
    text: String,
    isFocused: Boolean,
) {
    // Boxes at or past the end of the text stay empty. For example, with text "12", index 2 or 5
    // gives "" and index 1 gives "2".
    val char: String = when {
        index == text.length -> ""
        index > text.length -> ""
        else -> text[index].toString()
    }
    var showCursor by remember { mutableStateOf(false) }

    // Keyed on isFocused, so a change of focus cancels the running loop and starts the effect
    // again. While focused, the cursor toggles every 500 ms until focus is lost or the box leaves
    // composition. When unfocused, the else branch hides the cursor.
    LaunchedEffect(isFocused) {
        if (isFocused) {
            while (true) {
                showCursor = !showCursor
                delay(500)
            }
        } else {
            showCursor = false
        }
    }

    // Every box has a fixed size of 50 by 60 dp, and its border turns electricBlue only while it
    // is the focused box.
    Box(
        modifier = Modifier
            .height(60.dp)
            .width(50.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = AppColors.lightIceBlue,
                shape = RectangleShape
            )
            .border(
                width = 1.dp,
                color = if (isFocused) AppColors.electricBlue else AppColors.morningMist,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = char,
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = AppColors.midnightSky,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily,
                textAlign = TextAlign.Center
            )

        )
        // The bar appears only in the box just after the last typed character, and only if that
        // box is also the focused one. When the focused index follows the text length, as in the
        // preview, these two conditions always coincide.
        if (isFocused && showCursor && index == text.length) {
            Box(
                modifier = Modifier
                    .fillMaxHeight(0.7f)
                    .width(2.dp)
                    .background(color = AppColors.midnightSky, shape = RectangleShape)
            )
        }
    }
}

@Preview
@Composable
fun OTPFieldPreview() {
    var otpValue by remember { mutableStateOf("") }
    var isOtpComplete by remember { mutableStateOf(false) }
    // Follows otpValue.length, so focus moves to the next empty box. Six entered digits give 6,
    // which matches no box index, so no box is highlighted.
    var focusedIndex by remember { mutableIntStateOf(0) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "Enter OTP", fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
        Spacer(modifier = Modifier.height(16.dp))

        // OTP Input
        OtpTextField(
            modifier = Modifier.fillMaxWidth(),
            otpText = otpValue,
            otpCount = 6,
            onOtpTextChange = { value, complete ->
                otpValue = value
                isOtpComplete = complete
                focusedIndex = otpValue.length
            },
            otpFocusedIndex = focusedIndex,
        )
    }
}

/**
 * Stateless: the displayed text and focus come only from the parameters. Typing produces no
 * visible change until the caller updates otpText.
 */
@Composable
fun OtpTextField(
    modifier: Modifier = Modifier,
    otpText: String,
    otpCount: Int = 6,
    onOtpTextChange: (String, Boolean) -> Unit,
    otpFocusedIndex: Int,
) {
    // Keyed on Unit, so this length check runs once, on first composition, and never sees a later
    // otpText. The exception is thrown inside the effect's coroutine.
    LaunchedEffect(Unit) {
        if (otpText.length > otpCount) {
            throw IllegalArgumentException("Otp text value must not have more than otpCount: $otpCount characters")
        }
    }

    // The selection is always rebuilt at the end of the text, so typing appends and backspace
    // removes the last character.
    BasicTextField(
        modifier = modifier,
        value = TextFieldValue(otpText, selection = TextRange(otpText.length)),
        onValueChange = {
            if (it.text.length <= otpCount) {
                // Longer edits are dropped by the enclosing check. The flag is true only at
                // exactly otpCount characters, for example "123456" with otpCount 6.
                onOtpTextChange.invoke(it.text, it.text.length == otpCount)
            }
        },
        decorationBox = {
            val interactionSource = remember { MutableInteractionSource() }
            TextFieldDefaults.DecorationBox(
                value = "", // using BasicTextField, DecorationBox value will be useless
                innerTextField = it,
                singleLine = true,
                enabled = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                container = {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Each box is focused only when its index equals otpFocusedIndex, so at
                        // most one box is highlighted at a time.
                        repeat(otpCount) { i ->
                            CharView(
                                index = i,
                                text = otpText,
                                isFocused = i == otpFocusedIndex
                            )
                            // A spacer follows every box, including the last one, so the row ends
                            // with 8 dp of trailing space.
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                    }
                }
            )
        },
        cursorBrush = SolidColor(Color.Transparent),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        enabled = true,
        textStyle = TextStyle(
            color = Color.Transparent
        )
    )
}
