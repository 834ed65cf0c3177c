/*
 * Stores a boolean, two ints and a change mask. On invoke() it passes them, with the caller's
 * Composer and changed int, to stepperIconContent and returns that call's result.
 */
package app.stepper;

import androidx.compose.runtime.Composer;

import com.beltetro.components.stepper.StepperIndicatorKt;

import kotlin.jvm.functions.Function2;

public final class StepperIndicatorComposable implements Function2 {
    public final boolean flag;
    public final int number;
    public final int count;
    /**
     * Fixed at construction and separate from the changed int given to invoke(). Both are
     * forwarded side by side.
     */
    public final int changed;

    public StepperIndicatorComposable(int number, int count, int changed, boolean flag) {
        this.flag = flag;
        this.number = number;
        this.count = count;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changedValue = (Integer) changedObject;
        return StepperIndicatorKt.stepperIconContent(this.flag, this.number, this.count, this.changed, composer, changedValue);
    }
}
