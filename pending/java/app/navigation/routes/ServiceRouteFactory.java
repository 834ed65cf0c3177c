/*
 * Maps one fixed integer to one of 23 routes and, when invoked, returns that route's serializer as
 * an untyped Object. It works like ScreenRouteFactory: the index is set once, each invoke call
 * runs the selected route's createSerializer, and the alphabetical list picks up after that
 * class's default route, running from RideShareBookingScreenRoute to
 * WorkerToolsEquipmentFormScreenRoute.
 */
package app.navigation.routes;

import com.beltetro.shared.routes.RideShareBookingScreenRoute;
import com.beltetro.shared.routes.RideShareBookingSuccessScreenRoute;
import com.beltetro.shared.routes.RideShareDropOffListScreenRoute;
import com.beltetro.shared.routes.RideShareMainScreenRoute;
import com.beltetro.shared.routes.RideSharePickUpListScreenRoute;
import com.beltetro.shared.routes.ScheduleVisitScreenRoute;
import com.beltetro.shared.routes.ScheduleVisitSummaryScreenRoute;
import com.beltetro.shared.routes.ServicesMenuScreenRoute;
import com.beltetro.shared.routes.SetupPinScreenRootRoute;
import com.beltetro.shared.routes.SplashScreenRoute;
import com.beltetro.shared.routes.UnblockPinScreenRootRoute;
import com.beltetro.shared.routes.UpdateProfileScreenRoute;
import com.beltetro.shared.routes.VisitorRegistrationMainRoute;
import com.beltetro.shared.routes.VisitorRegistrationMainScreenRoute;
import com.beltetro.shared.routes.VisitorSelectionScreenRoute;
import com.beltetro.shared.routes.VisitorShareQRDetailsScreenRoute;
import com.beltetro.shared.routes.WalkInVisitorsScreenRoute;
import com.beltetro.shared.routes.WorkPermitFormScreenRoute;
import com.beltetro.shared.routes.WorkPermitListScreenRoute;
import com.beltetro.shared.routes.WorkPermitMainScreenRoute;
import com.beltetro.shared.routes.WorkerFormScreenRoute;
import com.beltetro.shared.routes.WorkerSuppliesMaterialFormScreenRoute;
import com.beltetro.shared.routes.WorkerToolsEquipmentFormScreenRoute;

import kotlin.jvm.functions.Function0;

/**
 * Calls the serializer factory of the service route selected by {@code index};
 * any index past 21 falls through to the last route.
 */
public final class ServiceRouteFactory implements Function0 {
    /**
     * Never range-checked; values below 0 and values above 21 both end at the default route.
     */
    public final int index;

    public ServiceRouteFactory(int index) {
        this.index = index;
    }

    /**
     * Untyped Object return from the raw Function0; the caller casts it to the serializer type it
     * needs.
     */
    @Override
    public final Object invoke() {
        // Adding a route at its alphabetical position renumbers each later case; for example, a
        // new route between ScheduleVisitSummaryScreenRoute and ServicesMenuScreenRoute would move
        // ServicesMenuScreenRoute from 7 to 8.
        switch (index) {
            case 0:
                return RideShareBookingScreenRoute.createSerializer();
            case 1:
                return RideShareBookingSuccessScreenRoute.createSerializer();
            case 2:
                return RideShareDropOffListScreenRoute.createSerializer();
            case 3:
                return RideShareMainScreenRoute.createSerializer();
            case 4:
                return RideSharePickUpListScreenRoute.createSerializer();
            case 5:
                return ScheduleVisitScreenRoute.createSerializer();
            case 6:
                return ScheduleVisitSummaryScreenRoute.createSerializer();
            case 7:
                return ServicesMenuScreenRoute.createSerializer();
            case 8:
                return SetupPinScreenRootRoute.createSerializer();
            case 9:
                return SplashScreenRoute.createSerializer();
            case 10:
                return UnblockPinScreenRootRoute.createSerializer();
            case 11:
                return UpdateProfileScreenRoute.createSerializer();
            // Two near-identical names hold separate indexes, 12 for VisitorRegistrationMainRoute
            // and 13 for VisitorRegistrationMainScreenRoute, so an index off by one here returns a
            // different serializer without any error.
            case 12:
                return VisitorRegistrationMainRoute.createSerializer();
            case 13:
                return VisitorRegistrationMainScreenRoute.createSerializer();
            case 14:
                return VisitorSelectionScreenRoute.createSerializer();
            case 15:
                return VisitorShareQRDetailsScreenRoute.createSerializer();
            case 16:
                return WalkInVisitorsScreenRoute.createSerializer();
            case 17:
                return WorkPermitFormScreenRoute.createSerializer();
            case 18:
                return WorkPermitListScreenRoute.createSerializer();
            case 19:
                return WorkPermitMainScreenRoute.createSerializer();
            case 20:
                return WorkerFormScreenRoute.createSerializer();
            case 21:
                return WorkerSuppliesMaterialFormScreenRoute.createSerializer();
            // Reached by 22 and above and by any negative index; for example, -5 returns
            // WorkerToolsEquipmentFormScreenRoute's serializer.
            default:
                return WorkerToolsEquipmentFormScreenRoute.createSerializer();
        }
    }
}
