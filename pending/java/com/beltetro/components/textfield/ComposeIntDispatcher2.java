/*
 * Routes a Compose invocation with a Composer and an Integer to one of thirty preview or screen
 * content functions, chosen by the kind code stored at construction. The targets span text field
 * components, the toolbar and feature screens. Every target gets the same three arguments in the
 * same order: the stored changed value, then the Composer and the Integer, each cast from Object.
 * The instance holds no other state, so repeated invocations always dispatch to the same target
 * with the same changed value.
 */
package com.beltetro.components.textfield;

import androidx.compose.runtime.Composer;

import com.beltetro.components.toolbar.TopBarKt;
import com.beltetro.features.billspayment.presentation.components.BillPaymentListItemKt;
import com.beltetro.features.change_email_address.presentation.ChangeEmailAddressScreenKt;
import com.beltetro.features.community.presentation.CommunityScreenKt;
import com.beltetro.features.emergency.presentation.EmergencyDialogScreenKt;
import com.beltetro.features.gatepass.presentation.GatePassDetailsScreenKt;
import com.beltetro.features.gatepass.presentation.GatePassListScreenKt;
import com.beltetro.features.gatepass.presentation.components.GatePassDetailsListKt;
import com.beltetro.features.household.presentation.SampleKt;
import com.beltetro.features.household_registration.presentation.HouseholdRegistrationScreenKt;
import com.beltetro.features.login.presentation.LoginScreenKt;
import com.beltetro.features.merge_account.presentation.MergeAccountScreenKt;
import com.beltetro.features.notification_list.presentation.components.NotificationDetailsListKt;
import com.beltetro.features.pet_registration.presentation.PetRegistrationScreenKt;
import com.beltetro.features.registration.presentation.RegistrationPropertyDetailsScreenKt;
import com.beltetro.features.registration.presentation.RegistrationResidentTypeScreenKt;
import com.beltetro.features.registration.presentation.RegistrationScreenKt;
import com.beltetro.features.rideshare.presentation.booking_success.RideShareBookingSuccessScreenKt;
import com.beltetro.features.setup_pin.presentation.SetupPinScreenKt;
import com.beltetro.features.unblock_pin.presentation.UnblockPinScreenKt;
import com.beltetro.features.workpermit.presentation.WorkPermitDetailsScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposeIntDispatcher2 implements Function2 {
    /**
     * Values 0 to 9 reach text field and toolbar previews, and 10 to 28 reach feature screens. Any
     * value outside 0..28 falls through to the work permit details preview.
     */
    public final int kind;
    /**
     * Forwarded untouched as the first argument of whichever target kind selects; this class never
     * reads or alters it.
     */
    public final int changed;

    /**
     * The argument order is reversed relative to the fields: the first int becomes changed and the
     * second becomes kind. For example, new ComposeIntDispatcher2(5, 3) stores changed 5 and
     * dispatches to the plain text field preview.
     */
    public ComposeIntDispatcher2(int i, int i2) {
        this.kind = i2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        switch (this.kind) {
            case 0:
                // Cases 0 through 8 call components in this package, and case 9 calls the toolbar
                // preview.
                return ImageAttachmentFieldKt.invokePreview(this.changed, (Composer) composer, (Integer) num);
            case 1:
                return OtpTextFieldKt.OTPFieldPreviewUpdate(this.changed, (Composer) composer, (Integer) num);
            case 2:
                return PasswordTextFieldKt.recomposePasswordTextField2Preview(this.changed, (Composer) composer, (Integer) num);
            case 3:
                return PlainTextFieldKt.invokePlainTextFieldPreview(this.changed, (Composer) composer, (Integer) num);
            case 4:
                return PlainTextFieldWithIconKt.invokePreviewLambda(this.changed, (Composer) composer, (Integer) num);
            case 5:
                return SearchTextFieldKt.invokePreview(this.changed, (Composer) composer, (Integer) num);
            case 6:
                return TextAreaFieldKt.invokeTextAreaFieldPreview(this.changed, (Composer) composer, (Integer) num);
            case 7:
                return TextFieldWithLeadingIconKt.updateTextFieldWithIconPreview(this.changed, (Composer) composer, (Integer) num);
            case 8:
                return TimePickerFieldKt.previewTimePickerField(this.changed, (Composer) composer, (Integer) num);
            case 9:
                return TopBarKt.invokeToolBarPreview(this.changed, (Composer) composer, (Integer) num);
            case 10:
                // From case 10 onward the targets live in feature packages. Adding a target means
                // appending a case number and passing that number as the second constructor
                // argument.
                return BillPaymentListItemKt.BillPaymentListItemPreviewContent(this.changed, (Composer) composer, (Integer) num);
            case 11:
                return ChangeEmailAddressScreenKt.invokeScreenPreview(this.changed, (Composer) composer, (Integer) num);
            case 12:
                return CommunityScreenKt.recomposePreview(this.changed, (Composer) composer, (Integer) num);
            case 13:
                return EmergencyDialogScreenKt.rerunPreview(this.changed, (Composer) composer, (Integer) num);
            case 14:
                return GatePassDetailsScreenKt.rerenderGatePassDetailsScreenPreview(this.changed, (Composer) composer, (Integer) num);
            case 15:
                return GatePassListScreenKt.invokeGatePassListScreenPreview(this.changed, (Composer) composer, (Integer) num);
            case 16:
                return GatePassDetailsListKt.renderDetailsPreview(this.changed, (Composer) composer, (Integer) num);
            case 17:
                return SampleKt.recomposeSamplePreview(this.changed, (Composer) composer, (Integer) num);
            case 18:
                return HouseholdRegistrationScreenKt.invokePetRegistrationPreview(this.changed, (Composer) composer, (Integer) num);
            case 19:
                return LoginScreenKt.recomposeNotificationPermissionCheck(this.changed, (Composer) composer, (Integer) num);
            case 20:
                return MergeAccountScreenKt.recomposePreview(this.changed, (Composer) composer, (Integer) num);
            case 21:
                return NotificationDetailsListKt.recomposeNotificationDetailsPreview(this.changed, (Composer) composer, (Integer) num);
            case 22:
                return PetRegistrationScreenKt.recomposePreview(this.changed, (Composer) composer, (Integer) num);
            case 23:
                return RegistrationPropertyDetailsScreenKt.recomposeRegistrationPropertyDetailsScreenShimmer(this.changed, (Composer) composer, (Integer) num);
            case 24:
                return RegistrationResidentTypeScreenKt.invokeShimmerScreen(this.changed, (Composer) composer, (Integer) num);
            case 25:
                return RegistrationScreenKt.renderRegistrationScreenV2Preview(this.changed, (Composer) composer, (Integer) num);
            case 26:
                return RideShareBookingSuccessScreenKt.invokeSuccessMessage(this.changed, (Composer) composer, (Integer) num);
            case 27:
                return SetupPinScreenKt.renderPreview(this.changed, (Composer) composer, (Integer) num);
            case 28:
                return UnblockPinScreenKt.rerunUnblockPinScreenPreview(this.changed, (Composer) composer, (Integer) num);
            // Reached by kind 29 and also by any unexpected kind value, so an out-of-range code
            // renders the work permit details preview instead of failing.
            default:
                return WorkPermitDetailsScreenKt.invokeWorkPermitDetailsScreenPreview(this.changed, (Composer) composer, (Integer) num);
        }
    }
}
