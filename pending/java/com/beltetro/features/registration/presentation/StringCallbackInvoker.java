/*
 * Turns one Function1 callback into fifteen field-change handlers selected by $arity. They cover
 * PIN, confirm PIN, property, building, unit and resident type codes, and the user details fields.
 * Each case hands the stored function and the incoming value to a static lambda on the matching
 * screen and returns that lambda's result. Fourteen cases expect a String; case 8 expects a
 * Boolean for the policy agreement.
 */
package com.beltetro.features.registration.presentation;

import kotlin.jvm.functions.Function1;

// Shared callback class; $arity selects which screen lambda receives the value.
public final class StringCallbackInvoker implements Function1 {
    /**
     * Acts only as a selector. 0 to 13 pick their own case, and any other value goes to the mobile
     * number handler.
     */
    public final int $arity;
    public final Function1 function;

    /**
     * The callback is stored untouched and is never called here directly; it is only passed
     * through to the chosen lambda.
     */
    public StringCallbackInvoker(Function1 function1, int arity) {
        this.$arity = arity;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.$arity) {
            case 0:
                return RegistrationConfirmPinScreenKt.onConfirmPinChange$lambda$6(this.function, (String) p0);
            case 1:
                return RegistrationPinScreenKt.onPinChanged$lambda$4(this.function, (String) p0);
            case 2:
                return RegistrationPropertyDetailsScreenKt.onPropertyCodeChanged$lambda$5(this.function, (String) p0);
            case 3:
                return RegistrationPropertyDetailsScreenKt.onBuildingCodeChanged$lambda$6(this.function, (String) p0);
            case 4:
                return RegistrationPropertyDetailsScreenKt.onUnitCodeChanged$lambda$7(this.function, (String) p0);
            case 5:
                return RegistrationResidentTypeScreenKt.onResidentTypeCodeChanged$lambda$18(this.function, (String) p0);
            case 6:
                return RegistrationUserDetailsScreenKt.onPasswordChanged$lambda$0(this.function, (String) p0);
            case 7:
                return RegistrationUserDetailsScreenKt.onConfirmPasswordChanged$lambda$1(this.function, (String) p0);
            case 8:
                // Unlike every other case, the value is unboxed to a boolean. A String argument
                // throws ClassCastException here, and a null throws NullPointerException.
                Object obj = p0;
                return RegistrationUserDetailsScreenKt.onPolicyAgreementChanged$lambda$4(this.function, ((Boolean) obj).booleanValue());
            case 9:
                return RegistrationUserDetailsScreenKt.onFirstNameChanged$lambda$5(this.function, (String) p0);
            case 10:
                return RegistrationUserDetailsScreenKt.onMiddleNameChanged$lambda$6(this.function, (String) p0);
            case 11:
                return RegistrationUserDetailsScreenKt.onLastNameChanged$lambda$7(this.function, (String) p0);
            case 12:
                return RegistrationUserDetailsScreenKt.onUserNameChanged$lambda$8(this.function, (String) p0);
            case 13:
                return RegistrationUserDetailsScreenKt.onEmailAddressChanged$lambda$9(this.function, (String) p0);
            default:
                return RegistrationUserDetailsScreenKt.onMobileNumberChanged$lambda$10(this.function, (String) p0);
        }
    }
}
