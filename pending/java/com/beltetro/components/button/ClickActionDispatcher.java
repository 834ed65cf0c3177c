/*
 * Wraps one click Function0 and, when invoked with no arguments, hands it to one of twenty helper
 * functions picked by the variant given at construction. The variant is the only thing that
 * differs between instances, so the same wrapper class serves buttons, dialogs, floating action
 * buttons, list items, the drawer menu, the shuttle screen, the avatar and the account state
 * screens. invoke returns whatever the chosen helper returns.
 */
package com.beltetro.components.button;

import com.beltetro.components.dialog.permission_dialog.RationalePermissionDialogKt;
import com.beltetro.components.floating_action_button.CustomFloatingActionButtonKt;
import com.beltetro.components.floating_action_button.ExtendedFabKt;
import com.beltetro.components.list_item.AnnouncementListItemKt;
import com.beltetro.components.list_item.BookingHistoryListItemKt;
import com.beltetro.components.list_item.ElectronicHistoryListItemKt;
import com.beltetro.components.list_item.LocationListItemKt;
import com.beltetro.components.navigation_drawer.HomeDrawerMenuKt;
import com.beltetro.components.profile_picture_avatar.ProfileAvatarKt;
import com.beltetro.features.delete_account.presentation.components.ActivatedAccountStateKt;
import com.beltetro.features.delete_account.presentation.components.DeactivatedAccountStateKt;
import com.beltetro.features.rideshare.presentation.book_a_shuttle.RideShareBookAShuttleScreenKt;

import kotlin.jvm.functions.Function0;

public final class ClickActionDispatcher implements Function0 {

    /**
     * Chooses the helper in invoke; nothing here checks its range.
     */
    public final int variant;
    /**
     * The only captured callback, passed unchanged as the sole argument of every helper.
     */
    public final Function0 onClick;

    public ClickActionDispatcher(Function0 onClick, int variant) {
        this.variant = variant;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 18 each map to one helper. Several targets reuse the same helper file with
        // distinct entry points, such as 2 to 4 for the floating action button, 7 and 8 for
        // booking history, and 13 to 15 for the shuttle screen.
        switch (this.variant) {
            case 0:
                return PlainButtonKt.invokeOnClick(this.onClick);
            case 1:
                return RationalePermissionDialogKt.invokeOnClick(this.onClick);
            case 2:
                return CustomFloatingActionButtonKt.invokeOnClickFirst(this.onClick);
            case 3:
                return CustomFloatingActionButtonKt.invokeOnClickSecond(this.onClick);
            case 4:
                return CustomFloatingActionButtonKt.invokeOnClickThird(this.onClick);
            case 5:
                return ExtendedFabKt.invokeExtendedFabOnClick(this.onClick);
            case 6:
                return AnnouncementListItemKt.invokeClickAction(this.onClick);
            case 7:
                return BookingHistoryListItemKt.runClickAction(this.onClick);
            case 8:
                return BookingHistoryListItemKt.runOptionalAction(this.onClick);
            case 9:
                return ElectronicHistoryListItemKt.runClickAction(this.onClick);
            case 10:
                return LocationListItemKt.invokeOnClick(this.onClick);
            case 11:
                return HomeDrawerMenuKt.onCloseClicked(this.onClick);
            case 12:
                return HomeDrawerMenuKt.onSwapClicked(this.onClick);
            case 13:
                return RideShareBookAShuttleScreenKt.invokeOnClickFirst(this.onClick);
            case 14:
                return RideShareBookAShuttleScreenKt.invokeOnClickSecond(this.onClick);
            case 15:
                return RideShareBookAShuttleScreenKt.invokeOnClickThird(this.onClick);
            case 16:
                return ProfileAvatarKt.invokePlaceholderClick(this.onClick);
            case 17:
                return ActivatedAccountStateKt.invokeCancelClick(this.onClick);
            case 18:
                return ActivatedAccountStateKt.invokeYesClick(this.onClick);
            // Any variant outside 0 to 18, including 19 and negative values, ends here.
            default:
                return DeactivatedAccountStateKt.invokeCancelClick(this.onClick);
        }
    }
}
