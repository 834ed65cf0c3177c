/*
 * Wraps applyNavOptions as a Function1: invoke casts its argument to NavOptionsBuilder, which
 * fails on any other type, and returns that call's result.
 */
package com.beltetro.features.delete_account.presentation;

import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.functions.Function1;

public final class DeleteAccountGraphAction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return DeleteAccountGraphKt$deleteAccountGraph$1.applyNavOptions((NavOptionsBuilder) obj);
    }
}
