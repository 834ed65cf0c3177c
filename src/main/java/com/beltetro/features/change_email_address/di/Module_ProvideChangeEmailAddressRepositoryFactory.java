/*
 * Supplies a ChangeEmailAddressRepository for Dagger from five dependencies: the service, an
 * EncryptionHelper, a UserDataStore and two mappers. get resolves each provider in
 * constructor-parameter order, then hands all five values to the static provide method. That
 * method delegates to Module.INSTANCE and rejects a null result. Callers already holding the
 * dependencies can call provideChangeEmailAddressRepository directly.
 */
package com.beltetro.features.change_email_address.di;

import com.beltetro.features.change_email_address.data.datasource.ChangeEmailAddressService;
import com.beltetro.features.change_email_address.data.mapper.CreateChangeEmailVerifyVerificationCodeMapper;
import com.beltetro.features.change_email_address.data.mapper.UpdateChangeEmailMapper;
import com.beltetro.features.change_email_address.domain.repository.ChangeEmailAddressRepository;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideChangeEmailAddressRepositoryFactory implements Factory<ChangeEmailAddressRepository> {
    /**
     * Each provider is held unresolved until get runs. The constructor's provider to provider5
     * arguments fill these fields in declaration order.
     */
    private final Provider<ChangeEmailAddressService> serviceProvider;
    private final Provider<EncryptionHelper> encryptionHelperProvider;
    private final Provider<UserDataStore> userDataStoreProvider;
    private final Provider<CreateChangeEmailVerifyVerificationCodeMapper> createChangeEmailVerifyVerificationCodeMapperProvider;
    private final Provider<UpdateChangeEmailMapper> updateChangeEmailMapperProvider;

    @Override
    public ChangeEmailAddressRepository get() {
        // All five providers are invoked on every get, left to right. An exception from an earlier
        // provider therefore stops the later ones from being resolved.
        return provideChangeEmailAddressRepository(this.serviceProvider.get(), this.encryptionHelperProvider.get(), this.userDataStoreProvider.get(), this.createChangeEmailVerifyVerificationCodeMapperProvider.get(), this.updateChangeEmailMapperProvider.get());
    }

    /**
     * Every parameter has a distinct type, so a call that passes the providers out of order would
     * not type-check.
     */
    public Module_ProvideChangeEmailAddressRepositoryFactory(Provider<ChangeEmailAddressService> provider, Provider<EncryptionHelper> provider2, Provider<UserDataStore> provider3, Provider<CreateChangeEmailVerifyVerificationCodeMapper> provider4, Provider<UpdateChangeEmailMapper> provider5) {
        this.serviceProvider = provider;
        this.encryptionHelperProvider = provider2;
        this.userDataStoreProvider = provider3;
        this.createChangeEmailVerifyVerificationCodeMapperProvider = provider4;
        this.updateChangeEmailMapperProvider = provider5;
    }

    public static Module_ProvideChangeEmailAddressRepositoryFactory create(Provider<ChangeEmailAddressService> provider, Provider<EncryptionHelper> provider2, Provider<UserDataStore> provider3, Provider<CreateChangeEmailVerifyVerificationCodeMapper> provider4, Provider<UpdateChangeEmailMapper> provider5) {
        return new Module_ProvideChangeEmailAddressRepositoryFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static ChangeEmailAddressRepository provideChangeEmailAddressRepository(ChangeEmailAddressService changeEmailAddressService, EncryptionHelper encryptionHelper, UserDataStore userDataStore, CreateChangeEmailVerifyVerificationCodeMapper createChangeEmailVerifyVerificationCodeMapper, UpdateChangeEmailMapper updateChangeEmailMapper) {
        ChangeEmailAddressRepository repository = Module.INSTANCE.provideChangeEmailAddressRepository(changeEmailAddressService, encryptionHelper, userDataStore, createChangeEmailVerifyVerificationCodeMapper, updateChangeEmailMapper);
        // Throws NullPointerException if the module returned null, keeping a null repository out
        // of every injection site.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
