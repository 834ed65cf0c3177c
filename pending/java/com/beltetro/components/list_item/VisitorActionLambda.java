/*
 * Holds one Visitor and, on invoke, passes it to one of six functions chosen by caseIndex,
 * returning that function's result unchanged. Cases 0 to 2 use VisitorListItemKt functions and the
 * rest use WalkInVisitorListItemKt functions.
 */
package com.beltetro.components.list_item;

import com.beltetro.features.visitor_management.domain.model.Visitor;

import kotlin.jvm.functions.Function0;

/**
 * Zero argument function
 */
@SuppressWarnings("ConstantConditions")
public final class VisitorActionLambda implements Function0 {

    public final int caseIndex;
    public final Visitor visitor;

    //region Constructors

    /**
     * @param visitor {@link Visitor}
     * @param caseIndex selects the function to call
     */
    public VisitorActionLambda(Visitor visitor, int caseIndex) {
        // The Visitor is stored without a null check, so a null reaches whichever function invoke
        // selects.
        this.caseIndex = caseIndex;
        this.visitor = visitor;
    }

    //endregion

    @Override
    public final Object invoke() {
        // Any caseIndex above 4 or below 0 reaches hasNoNames; no value is rejected.
        return switch (this.caseIndex) {
            case 0 -> {
                yield VisitorListItemKt.hasPhotoAndName(this.visitor);
            }
            case 1 -> {
                yield VisitorListItemKt.hasNameWithoutPhoto(this.visitor);
            }
            case 2 -> {
                yield VisitorListItemKt.isNameEmpty(this.visitor);
            }
            case 3 -> {
                yield WalkInVisitorListItemKt.hasProfilePhoto(this.visitor);
            }
            case 4 -> {
                yield WalkInVisitorListItemKt.hasInitialsOnly(this.visitor);
            }
            default -> {
                yield WalkInVisitorListItemKt.hasNoNames(this.visitor);
            }
        };
    }
}
