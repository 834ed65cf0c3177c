/*
 * Hilt module that supplies the setup-PIN data layer as app-wide singletons. Retrofit builds the
 * service interface, and the repository receives that service plus an EncryptionHelper bound
 * elsewhere in the graph.
 */
package com.beltetro.features.setup_pin.di

import com.beltetro.features.setup_pin.data.datasource.SetupPinService
import com.beltetro.features.setup_pin.data.repository.SetupPinRepositoryImpl
import com.beltetro.features.setup_pin.domain.repository.SetupPinRepository
import com.beltetro.shared.interfaces.EncryptionHelper
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import javax.inject.Singleton

@dagger.Module
@InstallIn(SingletonComponent::class)
object Module {

    @Singleton
    @Provides
    fun provideSetupPinService(retrofit: Retrofit): SetupPinService =
        retrofit.create(SetupPinService::class.java)

    /**
     * Hilt takes the service from the provider above, so any request for SetupPinRepository gets
     * this one SetupPinRepositoryImpl.
     */
    @Singleton
    @Provides
    fun provideSetupPinRepository(
        service: SetupPinService,
        encryptionHelper: EncryptionHelper
    ): SetupPinRepository = SetupPinRepositoryImpl(
        service,
        encryptionHelper
    )
}
