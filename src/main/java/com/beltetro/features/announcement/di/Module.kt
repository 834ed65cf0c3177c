/*
 * Wires the announcement details feature into Dagger. Retrofit builds the service, and the service
 * is then passed with the mapper into the repository implementation. Both bindings are singletons
 * within the component that installs this module.
 */
package com.beltetro.features.announcement.di

import com.beltetro.features.announcement.data.datasource.AnnouncementDetailsService
import com.beltetro.features.announcement.data.mapper.GetAnnouncementDetailsMapper
import com.beltetro.features.announcement.data.repository.AnnouncementDetailsRepositoryImpl
import com.beltetro.features.announcement.domain.repository.AnnouncementDetailsRepository
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@dagger.Module
object Module {
    /**
     * Retrofit builds the implementation from the interface's annotations, so a Retrofit binding
     * must exist elsewhere in the graph.
     */
    @Singleton
    @Provides
    fun provideAnnouncementDetailsService(retrofit: Retrofit): AnnouncementDetailsService =
        retrofit.create(AnnouncementDetailsService::class.java)

    /**
     * The mapper has no binding here, so Dagger must supply it from another binding; consumers see
     * only the repository interface.
     */
    @Singleton
    @Provides
    fun provideAnnouncementDetailsRepository(
        service: AnnouncementDetailsService,
        announcementDetailsMapper: GetAnnouncementDetailsMapper
    ) : AnnouncementDetailsRepository =
        AnnouncementDetailsRepositoryImpl(service, announcementDetailsMapper)
}
