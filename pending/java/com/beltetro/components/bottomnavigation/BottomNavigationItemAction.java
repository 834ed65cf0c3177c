package com.beltetro.components.bottomnavigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Forwards a bottom navigation item click to the captured handler together with its index and item.
public final class BottomNavigationItemAction implements Function0 {
    public final Function2 content;
    public final Object item;
    public final int index;

    public BottomNavigationItemAction(Function2 content, int i, Object item) {
        this.content = content;
        this.index = i;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Object item = this.item;
        return BottomNavigationKt$BottomNavigation$1.invokeOnItemClick(this.content, i, item);
    }
}
