/*
 * Bundles two one-argument callbacks for the walk-in visitors screen, and each constructor fixes
 * its own kind. Kind 0 handles a String search value using a selection callback, the visitor list,
 * an expanded-index state and a loader state. Kind 1 fills a LazyListScope from the registration
 * state, the same list and two states.
 */
package com.beltetro.features.visitor_management.presentation.walk_in_visitor;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState;

import kotlin.jvm.functions.Function1;

public final class WalkInVisitorListBuilder implements Function1 {
    // Selects which body invoke dispatches to
    public final int kind;
    /**
     * Holds the selection Function1 for kind 0 or the VisitorRegistrationState for kind 1.
     */
    public final Object dependency;
    public final SnapshotStateList snapshotList;
    public final MutableState stateHolder;
    /**
     * Holds a MutableIntState for kind 0 or a dialog MutableState for kind 1, and invoke casts it
     * according to kind.
     */
    public final Object intOrState;

    public WalkInVisitorListBuilder(Function1 onVisitorSelected, SnapshotStateList actualList, MutableIntState expandedIndexState, MutableState showLoaderState) {
        this.kind = 0;
        this.dependency = onVisitorSelected;
        this.snapshotList = actualList;
        this.intOrState = expandedIndexState;
        this.stateHolder = showLoaderState;
    }

    public WalkInVisitorListBuilder(VisitorRegistrationState registrationState, SnapshotStateList actualList, MutableState showLoaderState, MutableState dialogVisibleState) {
        this.kind = 1;
        this.dependency = registrationState;
        this.snapshotList = actualList;
        this.stateHolder = showLoaderState;
        this.intOrState = dialogVisibleState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // Both branches pass the loader state from stateHolder. Only dependency and
                // intOrState change type between the kinds.
                return WalkInVisitorsScreenKt$WalkInVisitorsScreen$7.onSearchValueChange((Function1) this.dependency, this.snapshotList, (MutableIntState) this.intOrState, this.stateHolder, (String) p1);
            default:
                return WalkInVisitorsScreenKt$WalkInVisitorsScreen$9.buildVisitorList((VisitorRegistrationState) this.dependency, this.snapshotList, this.stateHolder, (MutableState) this.intOrState, (LazyListScope) p1);
        }
    }
}
