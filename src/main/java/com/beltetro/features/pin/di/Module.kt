/*
 * Tells Hilt, in the app-wide singleton component, how to build the PIN feature's remote service
 * and repository. The SecurityPinService is generated from the shared Retrofit instance. It is
 * then passed, with the converter helper, encryption helper and Gson, into
 * SecurityPinRepositoryImpl. Both objects are created once and reused.
 */
package com.beltetro.features.pin.di

import com.google.gson.Gson
import com.beltetro.features.pin.data.datasource.SecurityPinService
import com.beltetro.features.pin.data.repository.SecurityPinRepositoryImpl
import com.beltetro.features.pin.domain.repository.SecurityPinRepository
import com.beltetro.shared.interfaces.ConverterHelper
import com.beltetro.shared.interfaces.EncryptionHelper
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
    fun provideSecurityPinRepository(
        service: SecurityPinService,
        converterHelper: ConverterHelper,
        encryptionHelper: EncryptionHelper,
        gson: Gson
    ): SecurityPinRepository =
        SecurityPinRepositoryImpl(
            service,
            converterHelper,
            encryptionHelper,
            gson
        )

    /**
     * Retrofit.create builds the service implementation from the interface's annotations, so the
     * graph must hold a Retrofit binding for this to compile.
     */
    @Provides
    @Singleton
    fun provideSecurityPinService(retrofit: Retrofit): SecurityPinService =
        retrofit.create(SecurityPinService::class.java)
}
