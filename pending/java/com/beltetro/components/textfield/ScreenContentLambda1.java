/*
 * Adapts a one-argument callback to five different uses selected by kind, using four Object fields
 * whose types depend on the branch. Kinds 0, 3 and 4 treat the argument as a LazyListScope and
 * fill a lazy list. Kinds 1 and 2 treat it as a UI event and pass it to an event handler along
 * with a coroutine scope, a snackbar host and states. Each branch casts the four fields to the
 * types its target expects, so the construction site must supply them in that branch's order.
 */
package com.beltetro.components.textfield;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.UriHandler;
import androidx.navigation.NavController;

import com.beltetro.components.button.DefaultButtonColors;
import com.beltetro.features.add_unit.presentation.AddUnitScreenKt;
import com.beltetro.features.add_unit.presentation.AddUnitUIEvent;
import com.beltetro.features.billspayment.presentation.BillsPaymentEvent;
import com.beltetro.features.billspayment.presentation.billspayment_landing.BillsPaymentLandingScreenKt;
import com.beltetro.features.rideshare.presentation.RideShareState;
import com.beltetro.features.rideshare.presentation.RideShareViewModel;
import com.beltetro.features.rideshare.presentation.booking_history.ActiveBookingListPagerItemKt;
import com.beltetro.features.rideshare.presentation.pickup_list.RideSharePickUpListScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ContextScope;

public final class ScreenContentLambda1 implements Function1 {
    public final int kind;
    /**
     * The field names do not fix the stored types. dataSource is a List in kind 0, a ContextScope
     * in kinds 1 and 2, a RideShareState in kind 3 and a MutableState otherwise.
     */
    public final Object dataSource;
    public final Object stateHolder;
    public final Object contextHolder;
    public final Object handler;

    public ScreenContentLambda1(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.dataSource = obj;
        this.stateHolder = obj2;
        this.contextHolder = obj3;
        this.handler = obj4;
    }

    @Override
    public final Object invoke(Object listScope) {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.handler;
                // In kind 0 the fields hold, in order, the option list, the selected list, the
                // button colors and the selection callback.
                return HorizontalMultiSelectorFieldKt.lazyRowContent((List) this.dataSource, (List) this.stateHolder, (DefaultButtonColors) this.contextHolder, function1, (LazyListScope) listScope);
            case 1:
                AddUnitUIEvent addUnitUIEvent = (AddUnitUIEvent) listScope;
                // Kinds 1 and 2 both start with the coroutine scope but order the rest
                // differently. Kind 1 has the snackbar host second and two MutableStates after it;
                // kind 2 has a MutableState second, the snackbar host third and a Context last.
                return AddUnitScreenKt.handleUiEvent((ContextScope) this.dataSource, (SnackbarHostState) this.stateHolder, (MutableState) this.contextHolder, (MutableState) this.handler, addUnitUIEvent);
            case 2:
                BillsPaymentEvent billsPaymentEvent = (BillsPaymentEvent) listScope;
                return BillsPaymentLandingScreenKt.handleBillsPaymentEvent((ContextScope) this.dataSource, (MutableState) this.stateHolder, (SnackbarHostState) this.contextHolder, (Context) this.handler, billsPaymentEvent);
            case 3:
                UriHandler uriHandler = (UriHandler) this.handler;
                // In kind 3 contextHolder holds the Context and handler holds the UriHandler.
                return ActiveBookingListPagerItemKt.buildBookingList((RideShareState) this.dataSource, (NavController) this.stateHolder, (Context) this.contextHolder, uriHandler, (LazyListScope) listScope);
            default:
                // Any kind outside 0..3 builds the pickup list from two MutableStates, the view
                // model and the NavController.
                LazyListScope lazyListScope = (LazyListScope) listScope;
                return RideSharePickUpListScreenKt.populatePickUpList((MutableState) this.dataSource, (MutableState) this.stateHolder, (RideShareViewModel) this.contextHolder, (NavController) this.handler, lazyListScope);
        }
    }
}
