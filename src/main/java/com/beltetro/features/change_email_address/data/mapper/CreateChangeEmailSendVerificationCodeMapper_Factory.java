/*
 * Builds CreateChangeEmailSendVerificationCodeMapper objects for Dagger. get draws an
 * EncryptionHelper from the provider and passes it to the mapper's constructor.
 */
package com.beltetro.features.change_email_address.data.mapper;

import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateChangeEmailSendVerificationCodeMapper_Factory implements Factory<CreateChangeEmailSendVerificationCodeMapper> {
    private final Provider<EncryptionHelper> encryptionHelperProvider;

    @Override
    public CreateChangeEmailSendVerificationCodeMapper get() {
        return newInstance(this.encryptionHelperProvider.get());
    }

    /**
     * The provider is stored but not called, so the helper is resolved only when get runs.
     */
    public CreateChangeEmailSendVerificationCodeMapper_Factory(Provider<EncryptionHelper> provider) {
        this.encryptionHelperProvider = provider;
    }

    public static CreateChangeEmailSendVerificationCodeMapper_Factory create(Provider<EncryptionHelper> provider) {
        return new CreateChangeEmailSendVerificationCodeMapper_Factory(provider);
    }

    /**
     * Usable directly with an existing helper. No null check follows because a constructor call
     * cannot yield null.
     */
    public static CreateChangeEmailSendVerificationCodeMapper newInstance(EncryptionHelper encryptionHelper) {
        return new CreateChangeEmailSendVerificationCodeMapper(encryptionHelper);
    }
}
