/*
 * Creates CreateChangeEmailVerifyVerificationCodeMapper objects for Dagger. The mapper takes no
 * dependencies, so the factory itself is a single shared instance.
 */
package com.beltetro.features.change_email_address.data.mapper;

import dagger.internal.Factory;

public final class CreateChangeEmailVerifyVerificationCodeMapper_Factory implements Factory<CreateChangeEmailVerifyVerificationCodeMapper> {
    @Override
    public CreateChangeEmailVerifyVerificationCodeMapper get() {
        // Still produces a new mapper per call, even though the factory is shared.
        return newInstance();
    }

    public static CreateChangeEmailVerifyVerificationCodeMapper_Factory create() {
        // Returns the same factory on every call. The holder class defers creating it until first
        // access, and class initialization guarantees it is created once.
        return InstanceHolder.INSTANCE;
    }

    public static CreateChangeEmailVerifyVerificationCodeMapper newInstance() {
        return new CreateChangeEmailVerifyVerificationCodeMapper();
    }

    public static final class InstanceHolder {
        private static final CreateChangeEmailVerifyVerificationCodeMapper_Factory INSTANCE = new CreateChangeEmailVerifyVerificationCodeMapper_Factory();

        private InstanceHolder() {
        }
    }
}
