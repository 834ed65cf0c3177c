/*
 * Builds the app's whole navigation tree as one composable and opens any deep link the launching
 * intent carries. MainActivityNavContent is invoked as a plain composable function; it creates a
 * NavHostController and hands it, with a NavGraphBuilder, to the companion's builder functions.
 * Those functions register single screens, feature graph extensions and four nested graphs
 * (household, bills payment, ride share, visitor registration). All of them share the one
 * controller, so any screen can navigate to any registered route. The intent's deep link is
 * handled only after the NavHost has been composed, and at most once per saved state.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navDeepLink
import com.beltetro.features.announcement.presentation.announcementDetailsGraph
import com.beltetro.features.community.presentation.communityGraph
import com.beltetro.features.delete_account.presentation.deleteAccountGraph
import com.beltetro.features.electronic_history.domain.model.ElectronicHistoryItem
import com.beltetro.features.gatepass.presentation.gatePassGraph
import com.beltetro.features.household_registration.presentation.householdRegistration
import com.beltetro.features.notification_list.presentation.notificationListGraph
import com.beltetro.features.pet_registration.presentation.petRegistration
import com.beltetro.features.registration.presentation.registrationGraph
import com.beltetro.features.rideshare.domain.model.Booking
import com.beltetro.features.rideshare.domain.model.BookingActivity
import com.beltetro.features.rideshare.domain.model.Driver
import com.beltetro.features.rideshare.domain.model.DropOff
import com.beltetro.features.rideshare.domain.model.Pickup
import com.beltetro.features.rideshare.domain.model.PickupTime
import com.beltetro.features.rideshare.domain.model.Rating
import com.beltetro.features.rideshare.domain.model.RatingCategory
import com.beltetro.features.rideshare.domain.model.Shuttle
import com.beltetro.features.rideshare.domain.model.TripStop
import com.beltetro.features.setup_pin.presentation.setupPinGraph
import com.beltetro.features.splash.presentation.splashGraph
import com.beltetro.features.unblock_pin.presentation.unblockPinGraph
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.features.workpermit.presentation.workPermitGraph
import com.beltetro.shared.nav_type.CustomNavType
import com.beltetro.shared.routes.AddUnitScreenRoute
import com.beltetro.shared.routes.AddVisitorFormScreenRoute
import com.beltetro.shared.routes.AddedVisitorsAndVehiclesScreenRoute
import com.beltetro.shared.routes.BillsPaymentDetailsScreenRoute
import com.beltetro.shared.routes.BillsPaymentLandingScreenRoute
import com.beltetro.shared.routes.BillsPaymentMainScreenRoute
import com.beltetro.shared.routes.BillsPaymentPinScreenRoute
import com.beltetro.shared.routes.ChangePasswordScreenRoute
import com.beltetro.shared.routes.ChangeUsernameScreenRoute
import com.beltetro.shared.routes.CresWebViewScreenRoute
import com.beltetro.shared.routes.ElectronicHistoryDetailScreenRoute
import com.beltetro.shared.routes.ElectronicHistoryScreenRoute
import com.beltetro.shared.routes.ForgotPasswordConfirmationScreenRoute
import com.beltetro.shared.routes.ForgotPasswordScreenRoute
import com.beltetro.shared.routes.HomeDashboardScreenRoute
import com.beltetro.shared.routes.HouseHoldDetailsScreenRoute
import com.beltetro.shared.routes.HouseHoldFormScreenRoute
import com.beltetro.shared.routes.HouseHoldLandingScreenRoute
import com.beltetro.shared.routes.HouseHoldMainRoute
import com.beltetro.shared.routes.HouseHoldReactivationScreenRoute
import com.beltetro.shared.routes.HouseHoldShareQRDetailsScreenRoute
import com.beltetro.shared.routes.LoginScreenRoute
import com.beltetro.shared.routes.ProfileScreenRoute
import com.beltetro.shared.routes.ResidentCareContactScreenRoute
import com.beltetro.shared.routes.ResidentCareScreenRoute
import com.beltetro.shared.routes.RideShareBookingHistoryDetailScreenRoute
import com.beltetro.shared.routes.RideShareBookingHistoryScreenRoute
import com.beltetro.shared.routes.RideShareBookingScreenRoute
import com.beltetro.shared.routes.RideShareBookingSuccessScreenRoute
import com.beltetro.shared.routes.RideShareDropOffListScreenRoute
import com.beltetro.shared.routes.RideShareMainRoute
import com.beltetro.shared.routes.RideShareMainScreenRoute
import com.beltetro.shared.routes.RideSharePickUpListScreenRoute
import com.beltetro.shared.routes.RideShareRateDriverScreenRoute
import com.beltetro.shared.routes.ScheduleVisitScreenRoute
import com.beltetro.shared.routes.ScheduleVisitSummaryScreenRoute
import com.beltetro.shared.routes.ServicesMenuScreenRoute
import com.beltetro.shared.routes.SplashScreenRoute
import com.beltetro.shared.routes.TestDeepLinkScreenRoute
import com.beltetro.shared.routes.UpdateProfileScreenRoute
import com.beltetro.shared.routes.VisitorDetailsScreenRoute
import com.beltetro.shared.routes.VisitorRegistrationMainRoute
import com.beltetro.shared.routes.VisitorRegistrationMainScreenRoute
import com.beltetro.shared.routes.VisitorSelectionScreenRoute
import com.beltetro.shared.routes.VisitorShareQRDetailsScreenRoute
import com.beltetro.shared.routes.WalkInVisitorsScreenRoute
import kotlin.reflect.typeOf

/**
 * Implements the composable function type, so the activity can pass an instance straight to
 * setContent-style APIs and call it like a lambda; the activity is kept only to read its intent
 * and to hand to the destinations that take it.
 */
class MainActivityNavContent(
    private val activity: MainActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Created once per composition and remembered, so recompositions reuse the same controller
        // and back stack; every builder below receives this same instance.
        val navController = rememberNavController()
        // Splash is the root start destination, so a normal launch opens it first. The pop
        // transitions reuse the forward ones, so going back also slides content in toward the left
        // and out toward the right. Passing a null route leaves the root graph without a route
        // type of its own.
        NavHost(
            navController = navController,
            startDestination = SplashScreenRoute,
            enterTransition = { enterTransition(this) },
            exitTransition = { exitTransition(this) },
            popEnterTransition = { enterTransition(this) },
            popExitTransition = { exitTransition(this) },
            route = null
        ) {
            // Inside the NavHost trailing lambda `this` is the NavGraphBuilder, which is passed on
            // explicitly because the builder functions are ordinary companion functions, not
            // extensions.
            buildNavGraph(navController, activity, this)
        }

        // Handle deep link after graph is set up
        var deepLinkHandled by rememberSaveable { mutableStateOf(false) }
        // Keyed on Unit, the effect starts once when this composable enters composition, which
        // happens after NavHost above has set up the graph that handleDeepLink needs to match
        // against.
        LaunchedEffect(Unit) {
            // A launch without a data URI (for example from the launcher) skips deep-link handling
            // and stays on the start destination.
            if (!deepLinkHandled && activity.intent.data != null) {
                // The flag is set before the call and the Boolean result of handleDeepLink is not
                // checked, so a link that matches no destination is still marked handled and is
                // not retried.
                deepLinkHandled = true
                navController.handleDeepLink(activity.intent)
            }
        }
    }

    /**
     * Private and stateless: every function here gets the controller, activity and builder as
     * parameters instead of reading fields.
     */
    private companion object {
        /**
         * Registers every top-level destination and nested graph on the given builder; each call
         * adds entries keyed by route type, so each route type must appear only once across this
         * function and the graph extensions it calls.
         */
        fun buildNavGraph(
            navController: NavHostController,
            activity: MainActivity,
            builder: NavGraphBuilder
        ) {
            builder.splashGraph(navController)

            // In each content lambda `this` is the AnimatedContentScope and `it` is the
            // NavBackStackEntry; both are forwarded so the wrapper can read route arguments and
            // join the transition. The wrapper object is constructed inside the lambda, so a new
            // instance is made whenever the lambda recomposes.
            builder.composable<LoginScreenRoute> {
                LoginDestination(navController).invoke(this, it)
            }

            // The URI is the base path plus the arguments of TestDeepLinkScreenRoute; this
            // destination shows the id it was opened with.
            builder.composable<TestDeepLinkScreenRoute>(
                deepLinks = listOf(navDeepLink<TestDeepLinkScreenRoute>(basePath = "residentapp://portal.example/profile")),
                content = testDeepLinkScreenContent
            )

            builder.composable<CresWebViewScreenRoute> {
                CresWebViewNavComposable(navController)(this, it)
            }

            builder.registrationGraph(navController)

            builder.composable<ForgotPasswordScreenRoute> {
                ForgotPasswordNavComposable(navController)(this, it)
            }

            builder.mergeAccountGraph(navController)

            builder.unblockPinGraph(navController)

            builder.setupPinGraph(navController)

            builder.petRegistration(navController)

            builder.householdRegistration(navController)

            builder.workPermitGraph(navController)

            builder.gatePassGraph(navController)

            builder.notificationListGraph(navController)

            builder.announcementDetailsGraph(navController)

            builder.communityGraph(navController)

            // Nested graph: navigating to HouseHoldMainRoute opens HouseHoldLandingScreenRoute,
            // and the screens registered in householdNavigation live under this graph's back stack
            // entry.
            builder.navigation<HouseHoldMainRoute>(
                startDestination = HouseHoldLandingScreenRoute
            ) {
                householdNavigation(navController, this)
            }

            // Same nested-graph pattern; navigating to BillsPaymentMainScreenRoute lands on
            // BillsPaymentLandingScreenRoute. Activity is forwarded because the PIN screen's
            // wrapper takes it.
            builder.navigation<BillsPaymentMainScreenRoute>(
                startDestination = BillsPaymentLandingScreenRoute,
            ) {
                billsPaymentNavigation(navController, activity, this)
            }

            builder.composable<ForgotPasswordConfirmationScreenRoute> {
                ForgotPasswordDestination(navController)(this, it)
            }

            builder.composable<HomeDashboardScreenRoute> {
                HomeDestination(navController)(this, it)
            }

            builder.composable<ProfileScreenRoute> {
                // One of the few destinations that also receives the activity instead of only the
                // controller.
                ProfileDestination(navController, activity)(this, it)
            }

            builder.composable<AddUnitScreenRoute> {
                AddUnitDestination(navController)(this, it)
            }

            builder.composable<ElectronicHistoryScreenRoute> {
                ElectronicHistoryDestination(navController).invoke(this, it)
            }


            // ElectronicHistoryItem is not a built-in argument type, so the typeMap supplies the
            // NavType that encodes and decodes it; without this entry the route's property of that
            // type cannot be mapped to a navigation argument.
            builder.composable<ElectronicHistoryDetailScreenRoute>(
                typeMap = mapOf(typeOf<ElectronicHistoryItem>() to CustomNavType.electronicHistoryItemType)
            ) {
                ElectronicHistoryDetailDestination(navController).invoke(this, it)
            }

            builder.composable<ResidentCareScreenRoute> {
                ResidentCareDestination(navController).invoke(this, it)
            }

            builder.composable<ResidentCareContactScreenRoute> {
                ResidentCareContactDestination(navController).invoke(this, it)
            }

            // The deep link is attached to the nested graph, not to a screen: a URI made of the
            // base path plus RideShareMainRoute's arguments opens the graph, which then shows its
            // start destination RideShareMainScreenRoute.
            builder.navigation<RideShareMainRoute>(
                startDestination = RideShareMainScreenRoute,
                deepLinks = listOf(
                    navDeepLink<RideShareMainRoute>(
                        basePath = "residentapp://portal.example/ride-share"
                    ),
                ),
            ) {
                rideShareNavigation(navController, this)
            }

            builder.composable<ServicesMenuScreenRoute> {
                ServicesMenuRoute(navController)(this, it)
            }

            builder.composable<UpdateProfileScreenRoute> {
                UpdateProfileRoute(navController)(this, it)
            }

            builder.composable<ChangePasswordScreenRoute> {
                ChangePasswordDestination(navController)(this, it)
            }

            builder.composable<ChangeUsernameScreenRoute> {
                ChangeUsernameDestination(navController)(this, it)
            }

            // A named argument; the call registers the same way as the other graph helpers.
            builder.changeEmailAddressGraph(
                controller = navController
            )

            // Named arguments here only; registration works the same as the positional calls
            // above, landing on VisitorRegistrationMainScreenRoute.
            builder.navigation<VisitorRegistrationMainRoute>(
                startDestination = VisitorRegistrationMainScreenRoute
            ) {
                visitorRegistrationNavigation(
                    navController = navController,
                    builder = this
                )
            }

            builder.deleteAccountGraph(navController)

            // The last registration in the root graph; order here does not affect which screen
            // opens, since start destinations are chosen by route type.
            builder.gCashGraph(navController)
        }

        /**
         * Fills the HouseHoldMainRoute nested graph; the landing screen registered first is the
         * one named as that graph's start destination.
         */
        fun householdNavigation(
            navController: NavHostController,
            builder: NavGraphBuilder
        ) {
            builder.composable<HouseHoldLandingScreenRoute> {
                ListRouteContent(navController).Content(this, it)
            }

            builder.composable<HouseHoldFormScreenRoute> {
                FormRouteContent(navController).Content(this, it)
            }

            // Reachable from outside the app through a URI formed from the base path plus the
            // arguments of HouseHoldDetailsScreenRoute, which the wrapper then reads from the back
            // stack entry.
            builder.composable<HouseHoldDetailsScreenRoute>(
                deepLinks = listOf(
                    navDeepLink<HouseHoldDetailsScreenRoute>(basePath = "residentapp://portal.example/household-details")
                )
            ) {
                DetailsRouteContent(navController).Content(this, it)
            }

            builder.composable<HouseHoldShareQRDetailsScreenRoute> {
                ShareQrRouteContent(navController).Content(this, it)
            }

            builder.composable<HouseHoldReactivationScreenRoute> {
                HouseholdReactivationContent(navController)(this, it)
            }
        }

        /**
         * Fills the BillsPaymentMainScreenRoute graph. The landing screen is registered last,
         * which is fine because the start destination is matched by type, not position.
         */
        fun billsPaymentNavigation(
            navController: NavHostController,
            activity: MainActivity,
            builder: NavGraphBuilder
        ) {
            builder.composable<BillsPaymentPinScreenRoute> {
                BillsPaymentPinContent(navController, activity)(this, it)
            }

            builder.composable<BillsPaymentDetailsScreenRoute> {
                BillsPaymentDetailsContent(navController)(this, it)
            }

            builder.composable<BillsPaymentLandingScreenRoute> {
                BillsPaymentLandingContent(navController)(this, it)
            }
        }

        /**
         * Fills the RideShareMainRoute graph: main, pick-up list, drop-off list, booking, success,
         * history, history detail and rate-driver screens, all driven by the shared controller.
         */
        fun rideShareNavigation(
            navController: NavHostController,
            builder: NavGraphBuilder
        ) {
            builder.composable<RideShareMainScreenRoute> {
                BookAShuttleDestination(navController)(this, it)
            }

            builder.composable<RideSharePickUpListScreenRoute> {
                PickUpListDestination(navController)(this, it)
            }

            builder.composable<RideShareDropOffListScreenRoute> {
                DropOffListDestination(navController)(this, it)
            }

            builder.composable<RideShareBookingScreenRoute> {
                BookingDestination(navController)(this, it)
            }

            builder.composable<RideShareBookingSuccessScreenRoute> {
                BookingSuccessDestination(navController)(this, it)
            }

            builder.composable<RideShareBookingHistoryScreenRoute> {
                RideShareBookingHistoryRoute(navController)(this, it)
            }

            // The route carries booking models as arguments, so each custom model type gets its
            // NavType here. This map and the one on RideShareRateDriverScreenRoute list the same
            // ten types as separate literals, so editing one leaves the other unchanged.
            builder.composable<RideShareBookingHistoryDetailScreenRoute>(
                typeMap = mapOf(
                    typeOf<Booking>() to CustomNavType.bookingType,
                    typeOf<Pickup>() to CustomNavType.pickupType,
                    typeOf<DropOff>() to CustomNavType.dropOffType,
                    typeOf<PickupTime>() to CustomNavType.pickupTimeType,
                    typeOf<Shuttle>() to CustomNavType.shuttleType,
                    typeOf<Driver>() to CustomNavType.driverType,
                    typeOf<BookingActivity>() to CustomNavType.bookingActivityType,
                    typeOf<Rating>() to CustomNavType.ratingType,
                    typeOf<RatingCategory>() to CustomNavType.ratingCategoryType,
                    typeOf<TripStop>() to CustomNavType.tripStopType,
                )
            ) {
                RideShareBookingDetailRoute(navController)(this, it)
            }

            // Needs the same custom NavTypes as the history detail destination; a type missing
            // from this map breaks only this destination's argument mapping.
            builder.composable<RideShareRateDriverScreenRoute>(
                typeMap = mapOf(
                    typeOf<Booking>() to CustomNavType.bookingType,
                    typeOf<Pickup>() to CustomNavType.pickupType,
                    typeOf<DropOff>() to CustomNavType.dropOffType,
                    typeOf<PickupTime>() to CustomNavType.pickupTimeType,
                    typeOf<Shuttle>() to CustomNavType.shuttleType,
                    typeOf<Driver>() to CustomNavType.driverType,
                    typeOf<BookingActivity>() to CustomNavType.bookingActivityType,
                    typeOf<Rating>() to CustomNavType.ratingType,
                    typeOf<RatingCategory>() to CustomNavType.ratingCategoryType,
                    typeOf<TripStop>() to CustomNavType.tripStopType,
                )
            ) {
                RideShareRateDriverRoute(navController)(this, it)
            }
        }

        /**
         * Fills the VisitorRegistrationMainRoute graph; parameters are named at the call site, but
         * the order matches the other navigation functions.
         */
        fun visitorRegistrationNavigation(
            navController: NavHostController,
            builder: NavGraphBuilder
        ) {
            builder.composable<VisitorRegistrationMainScreenRoute> {
                VisitorRegistrationDestination(navController)(this, it)
            }

            builder.composable<AddVisitorFormScreenRoute> {
                VisitorFormDestination(navController)(this, it)
            }

            builder.composable<VisitorSelectionScreenRoute> {
                VisitorSelectionDestination(navController)(this, it)
            }

            builder.composable<AddedVisitorsAndVehiclesScreenRoute> {
                AddedVisitorsDestination(navController)(this, it)
            }

            builder.composable<ScheduleVisitScreenRoute> {
                ScheduleVisitDestination(navController)(this, it)
            }

            builder.composable<ScheduleVisitSummaryScreenRoute> {
                ScheduleVisitSummaryDestination(navController)(this, it)
            }

            // Visitor is passed as a route argument, so it needs its custom NavType, just as the
            // electronic history and ride-share models do.
            builder.composable<VisitorDetailsScreenRoute>(
                typeMap = mapOf(typeOf<Visitor>() to CustomNavType.visitorType)
            ) {
                VisitorDetailsNavComposable(navController)(this, it)
            }

            // Walk-in visitors can be opened by a URI built from this base path and the arguments
            // of WalkInVisitorsScreenRoute, besides normal in-app navigation.
            builder.composable<WalkInVisitorsScreenRoute>(
                deepLinks = listOf(
                    navDeepLink<WalkInVisitorsScreenRoute>(basePath = "residentapp://portal.example/walkin-visitor/")
                )
            ) {
                WalkInVisitorsNavComposable(navController)(this, it)
            }

            builder.composable<VisitorShareQRDetailsScreenRoute> {
                VisitorShareQrNavComposable(navController)(this, it)
            }
        }

        /**
         * Used for both enter and pop-enter: a 300 ms linear fade-in combined with a 300 ms slide
         * toward the left with EaseIn. Both specs last 300 ms, so the fade and the slide finish
         * together; changing one duration without the other leaves one effect running after the
         * other has ended.
         */
        fun enterTransition(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>
        ): EnterTransition = fadeIn(
            animationSpec = tween(300, easing = LinearEasing)
        ) + scope.slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = tween(300, easing = EaseIn)
        )

        /**
         * Used for both exit and pop-exit: a 300 ms linear fade-out combined with a 300 ms slide
         * toward the right with EaseOut. On a forward navigation the incoming screen moves left
         * while the outgoing one moves right, both over the same 300 ms.
         */
        fun exitTransition(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>
        ): ExitTransition = fadeOut(
            animationSpec = tween(300, easing = LinearEasing)
        ) + scope.slideOutOfContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = tween(300, easing = EaseOut)
        )
    }
}
