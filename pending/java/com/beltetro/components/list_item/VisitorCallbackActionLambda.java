/*
 * Binds a Function1 callback and a Visitor into a no-argument Kotlin Function0. Its invoke hands
 * both to a click, delete or edit handler, or to the walk-in click handler, chosen by caseIndex.
 * Every branch receives the same onSelect, so the action taken depends only on which handler is
 * chosen.
 */
package com.beltetro.components.list_item;

import com.beltetro.features.visitor_management.domain.model.Visitor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero argument function
 */
@SuppressWarnings("ConstantConditions")
public final class VisitorCallbackActionLambda implements Function0 {

    public final Function1 onSelect;
    public final Visitor visitor;

    public final int caseIndex;

    //region Constructors

    /**
     * @param onSelect Function1
     * @param visitor {@link Visitor}
     * @param caseIndex selects the function to call
     */
    public VisitorCallbackActionLambda(Function1 onSelect, Visitor visitor, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onSelect = onSelect;
        this.visitor = visitor;
    }

    //endregion

    @Override
    public final Object invoke() {
        // Cases 0 to 2 go to VisitorListItemKt handlers; any other value, including negatives,
        // goes to WalkInVisitorListItemKt.invokeOnClick.
        return switch (this.caseIndex) {
            case 0 -> {
                yield VisitorListItemKt.invokeOnClick(this.onSelect, this.visitor);
            }
            case 1 -> {
                yield VisitorListItemKt.invokeDeleteCallback(this.onSelect, this.visitor);
            }
            case 2 -> {
                yield VisitorListItemKt.invokeEditCallback(this.onSelect, this.visitor);
            }
            default -> {
                yield WalkInVisitorListItemKt.invokeOnClick(this.onSelect, this.visitor);
            }
        };
    }
}
