/*
 * Produces one of thirty values on demand as a Function0, chosen by the kind fixed at
 * construction. The value is Unit, a new OkHttpClient, null, or the result of a no-argument
 * function in a button, dropdown, pin, text field, screen or route file. invoke() keeps no state
 * between calls and caches nothing.
 */
package unnamed;

import com.beltetro.components.button.AccentButtonHorizontalWithIconKt;
import com.beltetro.components.button.AccentButtonVerticalWithIconKt;
import com.beltetro.components.button.HorizontalDashedOutlineButtonKt;
import com.beltetro.components.button.HorizontalElevatedButtonKt;
import com.beltetro.components.button.HorizontalFilledButtonKt;
import com.beltetro.components.button.HorizontalOutlinedButtonKt;
import com.beltetro.components.button.HorizontalTextButtonKt;
import com.beltetro.components.button.PrimaryButtonKt;
import com.beltetro.components.button.PrimaryButtonWithIconKt;
import com.beltetro.components.button.SecondaryButtonKt;
import com.beltetro.components.button.VerticalDashedOutlineButtonKt;
import com.beltetro.components.dropdown.DropdownItemContainerKt;
import com.beltetro.components.pin.AuthenticatorPinKt;
import com.beltetro.components.textfield.TimePickerFieldKt;
import com.beltetro.features.billspayment.presentation.components.BillsPaymentTransactionItemKt;
import com.beltetro.features.community.presentation.CommunityScreenKt;
import com.beltetro.features.emergency.presentation.EmergencyDialogScreenKt;
import com.beltetro.features.rideshare.presentation.book_a_shuttle.RideShareBookAShuttleScreenKt;
import com.beltetro.features.rideshare.presentation.booking_history.RideShareBookingHistoryScreenKt;
import com.beltetro.features.visitor_management.presentation.schedule_visit.ScheduleVisitScreenKt;
import com.beltetro.shared.routes.AddUnitScreenRoute;
import com.beltetro.shared.routes.AddVisitorFormScreenRoute;
import com.beltetro.shared.routes.AddedVisitorsAndVehiclesScreenRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class ScreenFactory implements Function0 {
    // Selects which value invoke() produces
    public final int kind;

    public ScreenFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // A client with OkHttp's default settings. Each invoke() builds its own, so
                // clients are never shared between calls.
                return new OkHttpClient();
            case 2:
                // Callers using kind 2 must accept a null result.
                return null;
            case 3:
                // Cases 3 to 20 return whatever the named function in each component or feature
                // file returns, with nothing added around the call.
                return AccentButtonHorizontalWithIconKt.unitAccentButtonHorizontalWithIconPreview();
            case 4:
                return AccentButtonVerticalWithIconKt.unitAccentButtonVerticalWithIconPreview();
            case 5:
                return HorizontalDashedOutlineButtonKt.noOpUnit();
            case 6:
                return HorizontalElevatedButtonKt.noOpClick();
            case 7:
                return HorizontalFilledButtonKt.invokePreviewNoOp();
            case 8:
                return HorizontalOutlinedButtonKt.previewNoOp();
            case 9:
                return HorizontalTextButtonKt.horizontalTextButtonPreviewAction();
            case 10:
                return PrimaryButtonKt.noOpPreviewAction();
            case 11:
                return PrimaryButtonWithIconKt.noOpPreviewAction();
            case 12:
                return SecondaryButtonKt.invokeSecondaryButtonPreviewAction();
            case 13:
                return VerticalDashedOutlineButtonKt.noOpAction();
            case 14:
                return DropdownItemContainerKt.defaultValue();
            case 15:
                return AuthenticatorPinKt.noOpAction();
            case 16:
                // The callee runs again on every invoke(), so any state object it returns is not
                // reused by this class.
                return TimePickerFieldKt.createTextState();
            case 17:
                return BillsPaymentTransactionItemKt.emptyUnitAction();
            case 18:
                return CommunityScreenKt.emptyPreviewAction();
            // Kinds 19 and 20 both call into EmergencyDialogScreenKt, and kinds 23 to 26 into
            // ScheduleVisitScreenKt, each through a different function. The kind number, not the
            // file, decides the result.
            case 19:
                return EmergencyDialogScreenKt.noOpDialogDismiss();
            case 20:
                return EmergencyDialogScreenKt.onPreviewDismiss();
            case 21:
                return RideShareBookAShuttleScreenKt.defaultValue();
            case 22:
                return RideShareBookingHistoryScreenKt.getPageCount();
            case 23:
                return ScheduleVisitScreenKt.createDateOfVisitState();
            case 24:
                return ScheduleVisitScreenKt.createExpectedTimeState();
            case 25:
                return ScheduleVisitScreenKt.createPurposeOfVisitIdState();
            case 26:
                return ScheduleVisitScreenKt.createContactNumberState();
            case 27:
                // Kinds 27, 28 and the default each return createSerializer from a different route
                // class.
                return AddUnitScreenRoute.createSerializer();
            case 28:
                return AddVisitorFormScreenRoute.createSerializer();
            default:
                return AddedVisitorsAndVehiclesScreenRoute.createSerializer();
        }
    }
}
