/*
 * Stores up to three captured values and an int, and when called as a two-argument function with a
 * Composer and a boxed Integer, passes them on to one of twelve static functions chosen by id. The
 * constructors only assign fields and every cast happens inside invoke, so a value of the wrong
 * type fails with ClassCastException on the first call, not when the instance is built. Ids 0 to
 * 10 each have their own case, and every other id reaches the default branch. Each call returns
 * whatever its target returns.
 */
package com.beltetro.components.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.paging.compose.LazyPagingItems;

import com.beltetro.components.dialog.dynamic_dialog.DynamicHeaderKt;
import com.beltetro.components.dialog.image_selector.ImageSelectorOptionsKt;
import com.beltetro.components.tab_row.HorizontalTabRowKt;
import com.beltetro.components.toolbar.ServiceToolbarDefaults;
import com.beltetro.features.community.presentation.CommunityScreenKt;
import com.beltetro.features.delete_account.presentation.DeleteAccountState;
import com.beltetro.features.delete_account.presentation.components.ActivatedAccountStateKt;
import com.beltetro.features.emergency.presentation.EmergencyDialogScreenKt;
import com.beltetro.features.emergency.presentation.EmergencyState;
import com.beltetro.features.notification_list.presentation.NotificationListState;
import com.beltetro.features.notification_list.presentation.components.NotificationDetailsListKt;
import com.beltetro.features.pet_registration.presentation.CommunityState;
import com.beltetro.features.rideshare.presentation.RideShareState;
import com.beltetro.features.rideshare.presentation.booking.PassengersPagerItemKt;
import com.beltetro.features.services.presentation.ServicesMenuScreenKt;
import com.beltetro.features.services.presentation.ServicesState;
import com.beltetro.features.visitor_management.domain.model.Visitor;
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableBottomSheetDispatcher implements Function2 {
    // Selects which composable restart call invoke() performs.
    public final int id;
    /**
     * Untyped slots whose meaning depends on id. A value's slot is not always its position in the
     * target call, so check the case before moving anything between slots.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Handed unchanged to the target as the argument just before the Composer; nothing here reads
     * or alters it.
     */
    public final int changed;

    /**
     * The second parameter goes to third and the third parameter to second. Cases 4, 5, 6, 7 and 9
     * read first, third, second, so through this constructor their targets receive values in the
     * order given here: new (a, b, c, n, 4) calls the tab row with (a, b, c).
     */
    public ComposableBottomSheetDispatcher(Object first, Object third, Object second, int changed, int id) {
        this.id = id;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Fields follow parameter order, and third must be a Kotlin Function. Cases 0, 1, 2, 8, 10 and
     * the default read first, second, third and cast third to a function type.
     */
    public ComposableBottomSheetDispatcher(Object first, Object second, Function third, int changed, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Always id 3, and second is taken before first. Case 3 reads second, first, third, so new (x,
     * y, z, n) passes x, y, z on in that order.
     */
    public ComposableBottomSheetDispatcher(Function0 second, Function0 first, Function0 third, int changed) {
        this.id = 3;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }

    /**
     * obj must be a Composer and obj2 a non-null Integer. A null obj2 throws NullPointerException
     * on unboxing, and any other type throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return SendInstructionsBottomSheetKt.recomposeSendInstructionsBottomSheet((VisitorRegistrationState) this.first, (Function0) this.second, (Function1) this.third, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return WalkInVisitorDetailsBottomSheetKt.recomposeWalkInVisitorDetailsBottomSheet((Visitor) this.first, (Function0) this.second, (Function1) this.third, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return DynamicHeaderKt.recomposeDynamicHeader((Function2) this.first, (Function2) this.second, (Function2) this.third, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ImageSelectorOptionsKt.recomposeImageSelectorOptions((Function0) this.second, (Function0) this.first, (Function0) this.third, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return HorizontalTabRowKt.recomposeHorizontalTabRow((String) this.first, (Function1) this.third, (List) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ServiceToolbarDefaults.recomposeServiceToolbar((ServiceToolbarDefaults) this.first, (String) this.third, (Function0) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return CommunityScreenKt.recomposeCommunityScreen((CommunityState) this.first, (Function1) this.third, (Function0) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return EmergencyDialogScreenKt.recomposeEmergencyDialogScreen((EmergencyState) this.first, (Function1) this.third, (Function0) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return NotificationDetailsListKt.recomposeNotificationDetailsList((LazyPagingItems) this.first, (NotificationListState) this.second, (Function1) this.third, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return PassengersPagerItemKt.recomposePassengersPagerItem((RideShareState) this.first, (Function1) this.third, (Function0) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return ServicesMenuScreenKt.recomposeServicesMenuScreen((NavController) this.first, (ServicesState) this.second, (Function1) this.third, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Reached by id 11 and by any id outside 0 to 10. A wrong id therefore lands here and
            // fails on the DeleteAccountState cast unless first happens to hold one.
            default:
                return ActivatedAccountStateKt.recomposeActivatedAccountState((DeleteAccountState) this.first, (Function0) this.second, (Function0) this.third, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
