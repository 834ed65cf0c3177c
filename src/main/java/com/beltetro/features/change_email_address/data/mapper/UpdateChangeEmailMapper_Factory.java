/*
 * Creates UpdateChangeEmailMapper objects for Dagger through one shared factory instance that
 * needs no dependencies.
 */
package com.beltetro.features.change_email_address.data.mapper;

import dagger.internal.Factory;

public final class UpdateChangeEmailMapper_Factory implements Factory<UpdateChangeEmailMapper> {
    @Override
    public UpdateChangeEmailMapper get() {
        return newInstance();
    }

    public static UpdateChangeEmailMapper_Factory create() {
        // InstanceHolder is initialized on its first access, so every caller gets the same
        // factory.
        return InstanceHolder.INSTANCE;
    }

    public static UpdateChangeEmailMapper newInstance() {
        return new UpdateChangeEmailMapper();
    }

    public static final class InstanceHolder {
        private static final UpdateChangeEmailMapper_Factory INSTANCE = new UpdateChangeEmailMapper_Factory();

        private InstanceHolder() {
        }
    }
}
