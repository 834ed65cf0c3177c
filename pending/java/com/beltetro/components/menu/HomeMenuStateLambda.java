/*
 * Holds one navigation callback and a kind code. On invoke it hands that callback to one of three
 * static helpers, so a single class serves three separate click handlers.
 */
package com.beltetro.components.menu;

import kotlin.jvm.functions.Function0;

public final class HomeMenuStateLambda implements Function0 {
    public final Function0 $onNavigateToCommunity;
    public final int kind;

    public HomeMenuStateLambda(Function0 function0, int i) {
        this.kind = i;
        this.$onNavigateToCommunity = function0;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return HomeMenuKt$HomeMenu$1.HomeMenu$lambda$2$lambda$1$lambda$0(this.$onNavigateToCommunity);
        }
        if (i == 1) {
            return HomeMenuKt$HomeMenu$1.HomeMenu$lambda$5$lambda$4$lambda$3(this.$onNavigateToCommunity);
        }
        // Kinds 0 and 1 are matched exactly, so every other value falls through to this third
        // helper, including 2, negatives and large numbers.
        return HomeMenuKt$HomeMenu$1.HomeMenu$lambda$8$lambda$7$lambda$6(this.$onNavigateToCommunity);
    }
}
