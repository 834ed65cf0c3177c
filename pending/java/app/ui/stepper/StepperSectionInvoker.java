/*
 * Turns a two-argument call carrying a Composer and an int into a call on a stepper section
 * composable, forwarding the three stored ints unchanged along with both arguments.
 */
package app.ui.stepper;

import androidx.compose.runtime.Composer;

import com.beltetro.features.merge_account.presentation.components.StepperSectionKt;

import kotlin.jvm.functions.Function2;

/**
 * Invokes one of the two stepper section composables, chosen by {@code bound}:
 * 0 for merge account, anything else for setup PIN.
 */
public final class StepperSectionInvoker implements Function2 {
  public final int bound;
  public final int arity;
  public final int flags;
  public final int counterClass;

  public StepperSectionInvoker(int arity, int flags, int counterClass, int bound) {
    this.bound = bound;
    this.arity = arity;
    this.flags = flags;
    this.counterClass = counterClass;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    int bound = this.bound;
    // Both casts run before the switch, so a first argument that is not a Composer, or a null
    // second argument, throws whichever section is chosen.
    Composer p1Composer = (Composer) p1;
    int p2Value = ((Integer) p2).intValue();
    switch (bound) {
      case 0:
        return StepperSectionKt.invokeStepperSection(
            this.arity,
            this.flags,
            this.counterClass,
            p1Composer,
            p2Value
        );
      // Negative values and every value above 0 land here.
      default:
        return com.beltetro.features.setup_pin.presentation.components.StepperSectionKt.invokeStepperSection(
            this.arity,
            this.flags,
            this.counterClass,
            p1Composer,
            p2Value
        );
    }
  }
}
