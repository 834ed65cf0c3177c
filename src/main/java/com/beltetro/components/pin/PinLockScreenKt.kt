/*
 * Draws a numeric PIN keypad in Jetpack Compose and collects the tapped digits into a list held in
 * composition state. PinLockScreen lays out four rows of PinKeyItem keys, and each key is a
 * clickable Material3 Surface around a fixed 85dp box. Digit taps go through small private helpers
 * that append to the shared SnapshotStateList, while the Back key removes the last entry directly
 * in its click lambda. The list and the back-button flag are created with remember, so they last
 * only as long as PinLockScreen stays in the composition.
 */
package com.beltetro.components.pin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.colorPrimaryContainer
import com.beltetro.ui.theme.colorTertiary
import com.beltetro.ui.theme.colorWhite

/**
 * Builds one keypad key: a clickable Surface whose shape, colors, elevation and border come from
 * the parameters, holding a centered 85dp box for the label. The 8dp padding lives in the modifier
 * default, so a caller that passes its own modifier replaces that padding rather than adding to
 * it. With the defaults a key takes 85 + 2 × 8 = 101dp each way. contentColor defaults to the
 * theme's content color for color, but every label in this file sets its own
 * colorPrimaryContainer.
 */
@Composable
fun PinKeyItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier.padding(8.dp),
    shape: Shape = CircleShape,
    color: Color = colorWhite,
    contentColor: Color = contentColorFor(color),
    shadowElevation: Dp = 2.dp,
    selected: Boolean = false,
    content: @Composable () -> Unit
) {
    // Because onClick is set, Surface handles the click and its ripple itself, and shadowElevation
    // draws the shadow along the given shape.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        color = color,
        contentColor = contentColor,
        shadowElevation = shadowElevation,
        // A selected key gets a visible outline, others an invisible one
        border = if (selected) BorderStroke(width = 1.dp, color = colorTertiary) else BorderStroke(width = 0.dp, color = Color.Transparent)
    ) {
        // The fixed size keeps every key the same size whatever its label, empty keys included, so
        // with CircleShape each surface is an 85dp circle.
        Box(
            modifier = Modifier.size(85.dp, 85.dp),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}


/**
 * Shows the keypad: digits 1 to 9 in three rows, then 0, a blank key and a Back key. Each digit
 * tap appends its value, so tapping 4, 0, 7 leaves [4, 0, 7] and Back then leaves [4, 0]. The Back
 * lambda checks isNotEmpty first, because on an empty list lastIndex is -1 and removeAt(-1) would
 * throw.
 */
@Composable
fun PinLockScreen(
    showBackButton: Boolean,
) {

    // Each digit key tap appends exactly one entry, the Back key removes the last one, and nothing
    // in this file limits the list's length. Because it is a snapshot list, every change recomposes whatever reads it.
    val inputPin = remember {
        // The list starts empty on first composition.
        mutableStateListOf<Int>()
    }
    // remember runs its block only on first composition, so this keeps the showBackButton value
    // from then. Nothing here writes it, so a later call with a different argument does not change
    // the keypad.
    val isShowBackButton = remember {
        mutableStateOf(showBackButton)
    }

    // The transparent background and wrapContentSize size the keypad to its rows and let whatever
    // the caller draws behind it show through.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(color = Color.Transparent),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.wrapContentSize(),
        ) {
            // With SpaceEvenly the three 101dp keys get equal gaps before, between and after them
            // across the row's width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                PinKeyItem(
                    onClick = {addDigit(inputPin, 1)},
                ){
                    // Every digit label repeats this same style, so a change to the keypad's look
                    // has to be made in all ten digit labels.
                    Text(
                        text = "1",
                        style = TextStyle(
                            color = colorPrimaryContainer,
                            fontSize = 40.sp,
                            fontWeight = FontWeight.Thin,
                            fontFamily = avenirFontFamily,
                        )
                    )
                }
                PinKeyItem(
                    onClick = {addDigit(inputPin, 2)},
                ){
                    Text(
                        text = "2",
                        style = TextStyle(
                            color = colorPrimaryContainer,
                            fontSize = 40.sp,
                            fontWeight = FontWeight.Thin,
                            fontFamily = avenirFontFamily,
                        )
                    )
                }
                PinKeyItem(
                    onClick = {addDigit(inputPin, 3)},
                ){
                    Text(
                        text = "3",
                        style = TextStyle(
                            color = colorPrimaryContainer,
                            fontSize = 40.sp,
                            fontWeight = FontWeight.Thin,
                            fontFamily = avenirFontFamily,
                        )
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // Rows two and three call addDigitSecond and addDigitThird, which append exactly
                // as addDigit does, so the list order always follows tap order whichever row is
                // used.
                PinKeyItem(
                    onClick = {addDigitSecond(inputPin,4)},
                ){
                    Text(
                        text = "4",
                        style = TextStyle(
                            color = colorPrimaryContainer,
                            fontSize = 40.sp,
                            fontWeight = FontWeight.Thin,
                            fontFamily = avenirFontFamily,
                        )
                    )
                }
                PinKeyItem(
                    onClick = {addDigitSecond(inputPin, 5)},
                ){
                    Text(
                        text = "5",
                        style = TextStyle(
                            color = colorPrimaryContainer,
                            fontSize = 40.sp,
                            fontWeight = FontWeight.Thin,
                            fontFamily = avenirFontFamily,
                        )
                    )
                }
                PinKeyItem(
                    onClick = {addDigitSecond(inputPin, 6)},
                ){
                    Text(
                        text = "6",
                        style = TextStyle(
                            color = colorPrimaryContainer,
                            fontSize = 40.sp,
                            fontWeight = FontWeight.Thin,
                            fontFamily = avenirFontFamily,
                        )
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                PinKeyItem(
                    onClick = {addDigitThird(inputPin, 7)},
                ){
                    Text(
                        text = "7",
                        style = TextStyle(
                            color = colorPrimaryContainer,
                            fontSize = 40.sp,
                            fontWeight = FontWeight.Thin,
                            fontFamily = avenirFontFamily,
                        )
                    )
                }
                PinKeyItem(
                    onClick = {addDigitThird(inputPin, 8)},
                ){
                    Text(
                        text = "8",
                        style = TextStyle(
                            color = colorPrimaryContainer,
                            fontSize = 40.sp,
                            fontWeight = FontWeight.Thin,
                            fontFamily = avenirFontFamily,
                        )
                    )
                }
                PinKeyItem(
                    onClick = {addDigitThird(inputPin, 9)},
                ){
                    Text(
                        text = "9",
                        style = TextStyle(
                            color = colorPrimaryContainer,
                            fontSize = 40.sp,
                            fontWeight = FontWeight.Thin,
                            fontFamily = avenirFontFamily,
                        )
                    )
                }
            }
            // The 0 and Back keys here use 16dp horizontal padding, making them 117dp wide against
            // 101dp for the blank key. All three have the same 85 + 16 = 101dp height.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // selected is fixed to true, so 0 is the only digit key drawn with the 1dp
                // colorTertiary outline.
                PinKeyItem(
                    onClick = {appendZero(inputPin)},
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    selected = true
                ){
                    Text(
                        text = "0",
                        style = TextStyle(
                            color = colorPrimaryContainer,
                            fontSize = 40.sp,
                            fontWeight = FontWeight.Thin,
                            fontFamily = avenirFontFamily,
                        )
                    )
                }
                // This key has no label but is still clickable, and a tap on it does
                // nothing.
                PinKeyItem(
                    onClick = {},
                ){
                }
                // When isShowBackButton is false, this key is still drawn and clickable, just
                // without a label or outline, and a tap does nothing. With the flag set, a tap
                // removes the last digit entered.
                PinKeyItem(
                    onClick = {if (isShowBackButton.value && inputPin.isNotEmpty()) inputPin.removeAt(inputPin.lastIndex)},
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    selected = isShowBackButton.value
                ){
                    // Without the flag the content slot stays empty, leaving a blank 85dp key like
                    // the middle one.
                    if(isShowBackButton.value){
                        // The Back label is set at 20sp, half the digits' 40sp, inside the same
                        // 85dp box.
                        Text(
                            text = "Back",
                            style = TextStyle(
                                color = colorPrimaryContainer,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Thin,
                                fontFamily = avenirFontFamily,
                            )
                        )
                    }                }
            }
        }
    }
}

/**
 * Appends the digit to the end of the list with no range check. In this file it is called only for
 * 1, 2 and 3.
 */
private fun addDigit(pin: SnapshotStateList<Int>, digit: Int) {
    pin.add(digit)
}

/**
 * Called only by the 0 key, and it appends the same way the digit helpers do.
 */
private fun appendZero(pin: SnapshotStateList<Int>) {
    pin.add(0)
}

private fun appendZeroSecond(pin: SnapshotStateList<Int>) {
    pin.add(0)
}

/**
 * Called for 4, 5 and 6, and it behaves exactly as addDigit does.
 */
private fun addDigitSecond(pin: SnapshotStateList<Int>, digit: Int) {
    pin.add(digit)
}
private fun appendZeroThird(pin: SnapshotStateList<Int>) {
    pin.add(0)
}

/**
 * Called for 7, 8 and 9, and it behaves exactly as addDigit does.
 */
private fun addDigitThird(pin: SnapshotStateList<Int>, digit: Int) {
    pin.add(digit)
}

@Preview
@Composable
fun PinLockScreenPreview() {
    Surface() {

    }
}
