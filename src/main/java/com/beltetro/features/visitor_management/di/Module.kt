/*
 * Wires visitor management into Dagger: the Retrofit instance yields one singleton service, and
 * that service is passed into the one repository implementation bound to the repository interface.
 */
package com.beltetro.features.visitor_management.di

import com.beltetro.features.visitor_management.data.datasource.remote.VisitorManagementService
import com.beltetro.features.visitor_management.data.repository.VisitorManagementRepositoryImpl
import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@dagger.Module
object Module {

    @Provides
    @Singleton
    fun provideVisitorManagementService(retrofit: Retrofit): VisitorManagementService {
        // Retrofit generates the service implementation from the interface's annotations.
        return retrofit.create(VisitorManagementService::class.java)
    }

    @Provides
    @Singleton
    fun provideVisitorManagementRepository(
        api: VisitorManagementService
    ): VisitorManagementRepository {
        return VisitorManagementRepositoryImpl(api)
    }
}
