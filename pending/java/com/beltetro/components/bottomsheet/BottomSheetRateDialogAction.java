/*
 * Packs the inputs of one of two submit actions into shared fields: the edit visitor onSaveRequest
 * or the driver rating submitRating. Invoke then forwards those fields to the matching helper. The
 * field names fit kind 1; under kind 0 the fields instead carry the visitor form's error and
 * dropdown states. Each case of invoke must read the fields in the order its constructor wrote
 * them.
 */
package com.beltetro.components.bottomsheet;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusManager;

import com.beltetro.features.rideshare.domain.model.Booking;
import com.beltetro.features.rideshare.presentation.rate_driver.RideShareRateDriverScreenKt;
import com.beltetro.features.visitor_management.domain.model.Visitor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Function0 that submits either an edited visitor or a driver rating, selected by kind.
public final class BottomSheetRateDialogAction implements Function0 {
    /**
     * Holds firstNameError for kind 0 and selectedRating for kind 1.
     */
    public final MutableState state;
    /**
     * Holds relationshipId, a MutableIntState, for kind 0 and showRateDialog, a MutableFloatState,
     * for kind 1. Both types extend MutableState, so one field serves both kinds and invoke casts
     * back.
     */
    public final MutableState rating;
    /**
     * Holds relationshipError under kind 0 and the Booking under kind 1.
     */
    public final Object booking;
    /**
     * Holds showRelationshipDropdown under kind 0 and the rating SnapshotStateList under kind 1.
     */
    public final Object list;
    public final Object first;
    public final Function1 callback;
    /**
     * Holds lastNameError under kind 0 and isSubmittingRating under kind 1.
     */
    public final MutableState visible;
    public final int kind;

    public BottomSheetRateDialogAction(Function1 callback, Visitor visitor, MutableState firstNameError,
                                   MutableState lastNameError, MutableState relationshipError,
                                   MutableState showRelationshipDropdown, MutableIntState relationshipId)
    {
        this.kind = 0;
        this.callback = callback;
        this.first = visitor;
        this.state = firstNameError;
        this.visible = lastNameError;
        this.booking = relationshipError;
        this.list = showRelationshipDropdown;
        this.rating = relationshipId;
    }

    public BottomSheetRateDialogAction(FocusManager focusManager, Function1 callback,
                                   Booking booking, SnapshotStateList rating, MutableState selectedRating,
                                   MutableState isSubmittingRating, MutableFloatState showRateDialog) {
        this.kind = 1;
        this.first = focusManager;
        this.callback = callback;
        this.booking = booking;
        this.list = rating;
        this.state = selectedRating;
        this.visible = isSubmittingRating;
        this.rating = showRateDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EditVisitorBottomSheetKt.onSaveRequest(this.callback, (Visitor) this.first,
                        this.state, this.visible, (MutableState) this.booking,
                        (MutableState) this.list,
                        (MutableIntState) this.rating);
            // The default branch serves kind 1 and any other unlisted value.
            default:
                return RideShareRateDriverScreenKt.submitRating((FocusManager) this.first,
                        this.callback, (Booking) this.booking,
                        (SnapshotStateList) this.list, this.state,
                        this.visible, (MutableFloatState) this.rating);
        }
    }
}
