/*
 * Hilt module in the singleton component that supplies the registration data layer. Retrofit
 * builds RegistrationService, and that service plus the two injected mappers are passed into
 * RegistrationRepositoryImpl, exposed as the RegistrationRepository interface. Both providers are
 * singletons, so within that component all injection points share one service and one repository.
 */
package com.beltetro.features.registration.di

import com.beltetro.features.registration.data.datasource.remote.RegistrationService
import com.beltetro.features.registration.data.mapper.CheckExistingEmailAndUsernameMapper
import com.beltetro.features.registration.data.mapper.RegisterUserRequestMapper
import com.beltetro.features.registration.data.repository.RegistrationRepositoryImpl
import com.beltetro.features.registration.domain.repository.RegistrationRepository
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
    fun provideRegistrationRepository(
        service: RegistrationService,
        registerUserRequestMapper: RegisterUserRequestMapper,
        checkExistingEmailAndUsernameMapper: CheckExistingEmailAndUsernameMapper
    ): RegistrationRepository = RegistrationRepositoryImpl(
        service, registerUserRequestMapper, checkExistingEmailAndUsernameMapper
    )

    @Provides
    @Singleton
    fun provideRegistrationService(retrofit: Retrofit): RegistrationService = retrofit.create(
        RegistrationService::class.java)
}
