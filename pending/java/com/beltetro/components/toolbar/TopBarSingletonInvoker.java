/*
 * Adapts ComposableSingletons$TopBarKt$3.invokeNoOpClick to Function0; the class holds no state
 * and returns that call's result.
 */
package com.beltetro.components.toolbar;

import kotlin.jvm.functions.Function0;

public final class TopBarSingletonInvoker implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$TopBarKt$3.invokeNoOpClick();
    }
}
