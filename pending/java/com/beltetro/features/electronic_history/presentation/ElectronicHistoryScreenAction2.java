/*
 * Packs two untyped arguments and an int selector into a no-argument function, so three different
 * screen callbacks share one class. invoke casts first and second to the types the chosen helper
 * expects: a CoroutineScope and a DrawerState for selectors 0 and 1, and a NavController and an
 * ElectronicHistoryItem for any other value.
 */
package com.beltetro.features.electronic_history.presentation;

import androidx.compose.material3.DrawerState;
import androidx.navigation.NavController;

import com.beltetro.features.electronic_history.domain.model.ElectronicHistoryItem;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

// Shared lambda holder; the meaning of first and second depends on switching_field.
public final class ElectronicHistoryScreenAction2 implements Function0 {
    public final int switching_field;
    public final Object first;
    public final Object second;

    /**
     * The selector is the middle parameter, so new ElectronicHistoryScreenAction2(scope, 1,
     * drawerState) sets first to scope and second to drawerState.
     */
    public ElectronicHistoryScreenAction2(Object obj, int i, Object obj2) {
        this.switching_field = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return ElectronicHistoryScreenKt$ElectronicHistoryScreen$3$1$1.onDrawerAction((CoroutineScope) this.first, (DrawerState) this.second);
            case 1:
                return ElectronicHistoryScreenKt$ElectronicHistoryScreen$3$2$1$1$1$2.onDrawerAction((CoroutineScope) this.first, (DrawerState) this.second);
            // A caller must pair any selector other than 0 or 1 with a NavController and an
            // ElectronicHistoryItem, or the casts below throw ClassCastException.
            default:
                return ElectronicHistoryScreenKt$ElectronicHistoryScreen$3$2$1$1$1$3$1$3.onItemClick((NavController) this.first, (ElectronicHistoryItem) this.second);
        }
    }
}
