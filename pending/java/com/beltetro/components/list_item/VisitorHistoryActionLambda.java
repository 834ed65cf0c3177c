/*
 * Holds a VisitorHistory entry and, when invoked as a no-argument Kotlin Function0, passes it to
 * one of three CheckableVisitorListItemKt functions chosen by caseIndex and returns that
 * function's result.
 */
package com.beltetro.components.list_item;

import com.beltetro.features.visitor_management.domain.model.VisitorHistory;

import kotlin.jvm.functions.Function0;

/**
 * Zero argument function
 */
@SuppressWarnings("ConstantConditions")
public final class VisitorHistoryActionLambda implements Function0 {

    public final int caseIndex;

    public final VisitorHistory history;

    //region Constructors

    public VisitorHistoryActionLambda(VisitorHistory history, int caseIndex) {
        this.caseIndex = caseIndex;
        this.history = history;
    }

    //endregion

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched explicitly; every other value, including negatives, calls
        // isNameEmpty.
        return switch (this.caseIndex) {
            case 0 -> {
                yield CheckableVisitorListItemKt.hasPhotoAndName(this.history);
            }
            case 1 -> {
                yield CheckableVisitorListItemKt.hasNameWithoutPhoto(this.history);
            }
            default -> {
                yield CheckableVisitorListItemKt.isNameEmpty(this.history);
            }
        };
    }
}
