/*
 * Dagger module for the gate-pass feature that builds the real and dummy Retrofit service
 * interfaces from the shared Retrofit instance. It hands both services, with the three mappers, to
 * GatePassRepositoryImpl, which is exposed as GatePassRepository. Every provider is @Singleton, so
 * one instance of each is reused within the component.
 */
package com.beltetro.features.gatepass.di

import com.beltetro.features.gatepass.data.datasource.GatePassDummyService
import com.beltetro.features.gatepass.data.datasource.GatePassService
import com.beltetro.features.gatepass.data.mapper.CreateGatePassMapper
import com.beltetro.features.gatepass.data.mapper.GetGatePassDetailsMapper
import com.beltetro.features.gatepass.data.mapper.GetPageableGatePassMapper
import com.beltetro.features.gatepass.data.repository.GatePassRepositoryImpl
import com.beltetro.features.gatepass.domain.repository.GatePassRepository

import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@dagger.Module
object Module {
    @Provides
    @Singleton
    fun provideGatePassService(retrofit: Retrofit): GatePassService {
        return retrofit.create(GatePassService::class.java)
    }

    @Provides
    @Singleton
    fun provideGatePassDummyService(retrofit: Retrofit): GatePassDummyService {
        return retrofit.create(GatePassDummyService::class.java)
    }

    @Provides
    @Singleton
    fun provideGatePassRepository(
        service: GatePassService,
        dummyService: GatePassDummyService,
        getPageableGatePassMapper: GetPageableGatePassMapper,
        getGatePassDetailsMapper: GetGatePassDetailsMapper,
        createGatePassMapper: CreateGatePassMapper
    ) : GatePassRepository {
        // Arguments are positional, so createGatePassMapper goes first here, following
        // GatePassRepositoryImpl's constructor rather than the parameter order above.
        return GatePassRepositoryImpl(service, dummyService, createGatePassMapper, getPageableGatePassMapper, getGatePassDetailsMapper)
    }
}
