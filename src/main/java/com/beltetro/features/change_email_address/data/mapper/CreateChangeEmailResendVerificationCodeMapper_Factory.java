/*
 * Builds CreateChangeEmailResendVerificationCodeMapper objects for Dagger, giving each one the
 * EncryptionHelper obtained from the injected provider.
 */
package com.beltetro.features.change_email_address.data.mapper;

import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateChangeEmailResendVerificationCodeMapper_Factory implements Factory<CreateChangeEmailResendVerificationCodeMapper> {
    private final Provider<EncryptionHelper> encryptionHelperProvider;

    @Override
    public CreateChangeEmailResendVerificationCodeMapper get() {
        // Each call constructs a new mapper; only the helper's lifetime depends on the provider's
        // scope.
        return newInstance(this.encryptionHelperProvider.get());
    }

    public CreateChangeEmailResendVerificationCodeMapper_Factory(Provider<EncryptionHelper> provider) {
        this.encryptionHelperProvider = provider;
    }

    public static CreateChangeEmailResendVerificationCodeMapper_Factory create(Provider<EncryptionHelper> provider) {
        return new CreateChangeEmailResendVerificationCodeMapper_Factory(provider);
    }

    /**
     * Static entry point that skips the provider, for callers that already hold an
     * EncryptionHelper.
     */
    public static CreateChangeEmailResendVerificationCodeMapper newInstance(EncryptionHelper encryptionHelper) {
        return new CreateChangeEmailResendVerificationCodeMapper(encryptionHelper);
    }
}
