/*
 * Maps one fixed integer to one screen route and, when invoked, returns that route's serializer as
 * an untyped Object. The index is stored once at construction and never changes, so an instance
 * always yields the serializer of the same route. Because the class is a Kotlin zero-argument
 * function, building it does not call createSerializer; the call happens only when a holder
 * invokes it. The cases list the route classes in alphabetical order, and ServiceRouteFactory
 * continues that same sequence with its own index range.
 */
package app.navigation.routes;

import com.beltetro.shared.routes.AnnouncementDetailsMainScreenRoute;
import com.beltetro.shared.routes.BillsPaymentLandingScreenRoute;
import com.beltetro.shared.routes.BillsPaymentMainScreenRoute;
import com.beltetro.shared.routes.BillsPaymentPinScreenRoute;
import com.beltetro.shared.routes.ChangeEmailAddressScreenRoute;
import com.beltetro.shared.routes.ChangePasswordScreenRoute;
import com.beltetro.shared.routes.ChangeUsernameScreenRoute;
import com.beltetro.shared.routes.CommunityScreenRootRoute;
import com.beltetro.shared.routes.DeleteAccountScreenRoute;
import com.beltetro.shared.routes.ElectronicHistoryScreenRoute;
import com.beltetro.shared.routes.ForgotPasswordScreenRoute;
import com.beltetro.shared.routes.GCashScreenRoute;
import com.beltetro.shared.routes.GatePassAttachmentScreenRoute;
import com.beltetro.shared.routes.GatePassFormScreenRoute;
import com.beltetro.shared.routes.GatePassListScreenRoute;
import com.beltetro.shared.routes.GatePassMainScreenRoute;
import com.beltetro.shared.routes.HomeDashboardScreenRoute;
import com.beltetro.shared.routes.HouseHoldLandingScreenRoute;
import com.beltetro.shared.routes.HouseHoldMainRoute;
import com.beltetro.shared.routes.HouseHoldReactivationScreenRoute;
import com.beltetro.shared.routes.HouseHoldShareQRDetailsScreenRoute;
import com.beltetro.shared.routes.HouseholdRegistrationScreenRootRoute;
import com.beltetro.shared.routes.MergeAccountScreenRootRoute;
import com.beltetro.shared.routes.NotificationListMainScreenRoute;
import com.beltetro.shared.routes.NotificationListScreenRoute;
import com.beltetro.shared.routes.PetRegistrationScreenRootRoute;
import com.beltetro.shared.routes.ProfileScreenRoute;
import com.beltetro.shared.routes.ResidentCareContactScreenRoute;
import com.beltetro.shared.routes.ResidentCareScreenRoute;
import com.beltetro.shared.routes.RideShareBookingHistoryScreenRoute;

import kotlin.jvm.functions.Function0;

/**
 * Calls the serializer factory of the screen route selected by {@code index};
 * any index past 28 falls through to the last route.
 */
public final class ScreenRouteFactory implements Function0 {
    /**
     * Selector fixed at construction with no range check, so the switch in invoke alone decides
     * what any value, including a negative one, maps to.
     */
    public final int index;

    public ScreenRouteFactory(int index) {
        this.index = index;
    }

    /**
     * Returns Object because the class implements the raw Function0, so the caller must cast the
     * result to the serializer type it expects; each call runs createSerializer again and nothing
     * is kept in this class.
     */
    @Override
    public final Object invoke() {
        // Case positions are the contract with callers: inserting or removing a case renumbers
        // every later one, so an index a caller already uses would select a different route.
        // Example: index 3 gives BillsPaymentPinScreenRoute now, but adding a route at 1 would
        // make 3 give BillsPaymentMainScreenRoute.
        switch (index) {
            case 0:
                return AnnouncementDetailsMainScreenRoute.createSerializer();
            case 1:
                return BillsPaymentLandingScreenRoute.createSerializer();
            case 2:
                return BillsPaymentMainScreenRoute.createSerializer();
            case 3:
                return BillsPaymentPinScreenRoute.createSerializer();
            case 4:
                return ChangeEmailAddressScreenRoute.createSerializer();
            case 5:
                return ChangePasswordScreenRoute.createSerializer();
            case 6:
                return ChangeUsernameScreenRoute.createSerializer();
            case 7:
                return CommunityScreenRootRoute.createSerializer();
            case 8:
                return DeleteAccountScreenRoute.createSerializer();
            case 9:
                return ElectronicHistoryScreenRoute.createSerializer();
            case 10:
                return ForgotPasswordScreenRoute.createSerializer();
            case 11:
                return GCashScreenRoute.createSerializer();
            case 12:
                return GatePassAttachmentScreenRoute.createSerializer();
            case 13:
                return GatePassFormScreenRoute.createSerializer();
            case 14:
                return GatePassListScreenRoute.createSerializer();
            case 15:
                return GatePassMainScreenRoute.createSerializer();
            case 16:
                return HomeDashboardScreenRoute.createSerializer();
            case 17:
                return HouseHoldLandingScreenRoute.createSerializer();
            case 18:
                return HouseHoldMainRoute.createSerializer();
            case 19:
                return HouseHoldReactivationScreenRoute.createSerializer();
            case 20:
                return HouseHoldShareQRDetailsScreenRoute.createSerializer();
            case 21:
                return HouseholdRegistrationScreenRootRoute.createSerializer();
            case 22:
                return MergeAccountScreenRootRoute.createSerializer();
            case 23:
                return NotificationListMainScreenRoute.createSerializer();
            case 24:
                return NotificationListScreenRoute.createSerializer();
            case 25:
                return PetRegistrationScreenRootRoute.createSerializer();
            case 26:
                return ProfileScreenRoute.createSerializer();
            case 27:
                return ResidentCareContactScreenRoute.createSerializer();
            // 28 is the last explicit case, so indexes 0 through 28 name 29 routes and the default
            // adds a 30th.
            case 28:
                return ResidentCareScreenRoute.createSerializer();
            // Catches 29, every larger value and every negative index, so for example -1 and 100
            // both return RideShareBookingHistoryScreenRoute's serializer instead of failing.
            default:
                return RideShareBookingHistoryScreenRoute.createSerializer();
        }
    }
}
