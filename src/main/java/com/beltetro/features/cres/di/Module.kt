/*
 * Supplies singleton Dagger bindings: the Retrofit instance is turned into a
 * CommunityResidenceService, which is combined with an EncryptionHelper from the graph to build
 * the repository.
 */
package com.beltetro.features.cres.di

import com.beltetro.features.cres.data.datasource.CommunityResidenceService
import com.beltetro.features.cres.data.repository.CommunityResidenceRepositoryImpl
import com.beltetro.features.cres.domain.repository.CommunityResidenceRepository
import com.beltetro.shared.interfaces.EncryptionHelper
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * Module class that provides CRES dependencies.
 */
@dagger.Module
object Module {

    /**
     * Provides [CommunityResidenceRepository] instance.
     */
    @Provides
    @Singleton
    fun provideCommunityResidenceRepository(
        service: CommunityResidenceService,
        encryptionHelper: EncryptionHelper,
    ): CommunityResidenceRepository {
        // Callers receive only the repository interface, so they stay unaware of the
        // implementation class.
        return CommunityResidenceRepositoryImpl(service, encryptionHelper)
    }

    @Provides
    @Singleton
    fun provideCommunityResidenceService(retrofit: Retrofit): CommunityResidenceService {
        // Retrofit builds a runtime proxy that implements the service interface's annotated
        // methods.
        return retrofit.create(CommunityResidenceService::class.java)
    }
}
