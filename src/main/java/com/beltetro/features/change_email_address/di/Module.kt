/*
 * Registers the change-email dependencies in Hilt's application-wide singleton component.
 * Retrofit, supplied elsewhere in the graph, generates ChangeEmailAddressService. That service,
 * the encryption helper, the user data store and both response mappers then build
 * ChangeEmailAddressRepositoryImpl, exposed as ChangeEmailAddressRepository. Both providers are
 * @Singleton, so all injection points share one service and one repository.
 */
package com.beltetro.features.change_email_address.di

import com.beltetro.features.change_email_address.data.datasource.ChangeEmailAddressService
import com.beltetro.features.change_email_address.data.mapper.CreateChangeEmailVerifyVerificationCodeMapper
import com.beltetro.features.change_email_address.data.mapper.UpdateChangeEmailMapper
import com.beltetro.features.change_email_address.data.repository.ChangeEmailAddressRepositoryImpl
import com.beltetro.features.change_email_address.domain.repository.ChangeEmailAddressRepository
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.UserDataStore

import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@dagger.Module
@InstallIn(SingletonComponent::class)
object Module {

    @Provides
    @Singleton
    fun provideChangeEmailAddressService(retrofit: Retrofit): ChangeEmailAddressService {
        // Retrofit builds the implementation from the interface's annotations, using that Retrofit
        // instance's base URL and converters.
        return retrofit.create(ChangeEmailAddressService::class.java)
    }

    @Provides
    @Singleton
    fun provideChangeEmailAddressRepository(
        service: ChangeEmailAddressService,
        encryptionHelper: EncryptionHelper,
        userDataStore: UserDataStore,
        createChangeEmailVerifyVerificationCodeMapper: CreateChangeEmailVerifyVerificationCodeMapper,
        updateChangeEmailMapper: UpdateChangeEmailMapper
    ): ChangeEmailAddressRepository {
        // Arguments are positional, so their order must match the ChangeEmailAddressRepositoryImpl
        // constructor.
        return ChangeEmailAddressRepositoryImpl(
            service,
            encryptionHelper,
            userDataStore,
            createChangeEmailVerifyVerificationCodeMapper,
            updateChangeEmailMapper
        )
    }
}
