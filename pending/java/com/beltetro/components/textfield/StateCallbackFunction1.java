/*
 * Routes a one-argument callback to one of twenty-one handlers chosen by kind. Each handler
 * receives the same MutableState plus the argument cast to the type it needs. Kinds 0 to 2 take a
 * text field's LayoutCoordinates; 3, 9 and 12 take a picked image Uri; 7, 13 and 19 take a
 * FocusState; all the rest take a String. The state is the only stored value besides kind, so what
 * changes in it depends entirely on the handler selected.
 */
package com.beltetro.components.textfield;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class StateCallbackFunction1 implements Function1 {
    public final int kind;
    /**
     * Passed to every branch; the handler chosen by kind decides what it reads or writes.
     */
    public final MutableState state;

    public StateCallbackFunction1(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object layoutCoordinates) {
        switch (this.kind) {
            case 0:
                // The date picker, dropdown and time picker size recorders share one shape: the
                // state plus the coordinates measured for the text field.
                return DatePickerFieldKt$DatePickerField$4.recordTextFieldSize(this.state, (LayoutCoordinates) layoutCoordinates);
            case 1:
                return DropdownFieldKt$DropdownField$2.updateTextFieldSize(this.state, (LayoutCoordinates) layoutCoordinates);
            case 2:
                return TimePickerFieldKt$TimePickerField$3.updateTextFieldSize(this.state, (LayoutCoordinates) layoutCoordinates);
            case 3:
                // The three image-pick branches (3, 9, 12) expect a Uri and store the result
                // through the same shared state.
                return ButtonAttachmentFieldKt.onImagePicked(this.state, (Uri) layoutCoordinates);
            case 4:
                return DefaultTextFieldKt.onSearchChanged(this.state, (String) layoutCoordinates);
            case 5:
                return DefaultTextFieldKt.onInvalidInputChanged(this.state, (String) layoutCoordinates);
            case 6:
                return DefaultTextFieldKt.onResidentTypeChanged(this.state, (String) layoutCoordinates);
            case 7:
                return DefaultTextFieldKt.onFocusStateChanged(this.state, (FocusState) layoutCoordinates);
            case 8:
                return DropdownFieldKt.setPreviewType(this.state, (String) layoutCoordinates);
            case 9:
                return HorizontalAttachmentFieldKt.onImagePicked(this.state, (Uri) layoutCoordinates);
            case 10:
                return HorizontalMultiSelectorFieldKt.toggleSelection(this.state, (String) layoutCoordinates);
            case 11:
                return HorizontalSelectorFieldKt.onSelectedValueChanged(this.state, (String) layoutCoordinates);
            case 12:
                return ImageAttachmentFieldKt.onImagePicked(this.state, (Uri) layoutCoordinates);
            case 13:
                return PasswordTextFieldKt.updateFocusState(this.state, (FocusState) layoutCoordinates);
            case 14:
                return PasswordTextFieldKt.setPreviewPasswordText(this.state, (String) layoutCoordinates);
            case 15:
                return PlainTextFieldKt.setPreviewText(this.state, (String) layoutCoordinates);
            case 16:
                return PlainTextFieldWithIconKt.setPreviewValue(this.state, (String) layoutCoordinates);
            case 17:
                return SearchTextFieldKt.updateSearchState(this.state, (String) layoutCoordinates);
            case 18:
                return TextAreaFieldKt.updatePreviewState(this.state, (String) layoutCoordinates);
            case 19:
                return TextFieldWithLeadingIconKt.onFocusChangedState(this.state, (FocusState) layoutCoordinates);
            // Covers kind 20 and any other value, treating the argument as a String.
            default:
                return TimePickerFieldKt.onPreviewTimeSelected(this.state, (String) layoutCoordinates);
        }
    }
}
