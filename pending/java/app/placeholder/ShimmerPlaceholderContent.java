/*
 * Adapts one of seven composable calls to the two-argument Function2 shape, so a captured Modifier
 * or StepperItemUiState plus two ints can be replayed later with a Composer and a changed mask.
 * The constructor used fixes kind, invoke() switches on it, and the selected call's result is
 * returned unchanged.
 */
package app.placeholder;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.beltetro.components.shimmer.ShimmerBoxKt;
import com.beltetro.components.shimmer.ShimmerButtonKt;
import com.beltetro.components.shimmer.ShimmerInputKt;
import com.beltetro.components.shimmer.ShimmerTextBodyKt;
import com.beltetro.components.shimmer.ShimmerTextSubTitleKt;
import com.beltetro.components.shimmer.ShimmerTextTitleKt;
import com.beltetro.features.registration.presentation.components.RegistrationStepperSectionKt;
import com.beltetro.features.registration.presentation.models.StepperItemUiState;

import kotlin.jvm.functions.Function2;

public final class ShimmerPlaceholderContent implements Function2 {
    // Selects which composable invoke() calls
    public final int kind;
    /**
     * Passed as the first int to every target: after the Modifier for kinds 0-5, before the state
     * for kind 6.
     */
    public final int value;
    // A Modifier for kinds 0-5, a StepperItemUiState otherwise
    public final Object argument;
    /**
     * Forwarded unchanged as the int just before the Composer in every call.
     */
    public final int flags;

    public ShimmerPlaceholderContent(int value, StepperItemUiState state, int flags) {
        // Six has no case label, so it falls to the default branch, which casts argument to
        // StepperItemUiState.
        this.kind = 6;
        this.value = value;
        this.argument = state;
        this.flags = flags;
    }

    /**
     * Kind must be 0-5 here, because any other value reaches the default branch and casting the
     * Modifier to StepperItemUiState throws ClassCastException.
     */
    public ShimmerPlaceholderContent(Modifier modifier, int value, int flags, int kind) {
        this.kind = kind;
        this.argument = modifier;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Unboxing throws NullPointerException if null arrives instead of an Integer.
        int changed = (Integer) changedObject;
        switch (this.kind) {
            case 0:
                return ShimmerBoxKt.recomposeShimmerBox((Modifier) this.argument, this.value, this.flags, composer, changed);
            case 1:
                return ShimmerButtonKt.recomposeShimmerButton((Modifier) this.argument, this.value, this.flags, composer, changed);
            case 2:
                return ShimmerInputKt.recomposeShimmerInput((Modifier) this.argument, this.value, this.flags, composer, changed);
            case 3:
                return ShimmerTextBodyKt.recomposeShimmerTextBody((Modifier) this.argument, this.value, this.flags, composer, changed);
            case 4:
                return ShimmerTextSubTitleKt.recomposeShimmerTextSubTitle((Modifier) this.argument, this.value, this.flags, composer, changed);
            case 5:
                return ShimmerTextTitleKt.recomposeShimmerTextTitle((Modifier) this.argument, this.value, this.flags, composer, changed);
            default:
                return RegistrationStepperSectionKt.invokeRegistrationStepperSection(this.value, (StepperItemUiState) this.argument, this.flags, composer, changed);
        }
    }
}
