/*
 * Captures a modifier, two composable lambdas, an actions lambda, a height and a change mask. On
 * invoke() it replays them into DefaultToolbar with the supplied Composer and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarComposable implements Function2 {
    public final Modifier modifier;
    public final ComposableLambdaImpl leadingContent;
    public final ComposableLambdaImpl titleContent;
    public final Function2 actions;
    public final float height;
    public final int changed;

    public ToolbarComposable(Modifier modifier, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, Function2 function2, float height, int changed) {
        this.modifier = modifier;
        this.leadingContent = composableLambdaImpl;
        this.titleContent = composableLambdaImpl2;
        this.actions = function2;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        ComposableLambdaImpl composableLambdaImpl = this.leadingContent;
        ComposableLambdaImpl composableLambdaImpl2 = this.titleContent;
        // Bit 0 is forced on before the stored mask goes through a. For example, 6 becomes 6 | 1 =
        // 7, and 7 stays 7.
        int updatedChanged = RecomposeScopeImplKt.a(this.changed | 1);
        Function2 function2 = this.actions;
        float toolbarHeight = this.height;
        DefaultToolbarKt.DefaultToolbar(this.modifier, composableLambdaImpl, composableLambdaImpl2, function2, toolbarHeight, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
