/*
 * Supplies the Dagger bindings for the work-permit feature. Two Retrofit-generated service
 * interfaces are built from the shared Retrofit instance and kept as singletons. Those services, a
 * ConverterHelper and six mappers resolved elsewhere in the graph are then passed into one
 * singleton WorkPermitRepositoryImpl, exposed as WorkPermitRepository. Every consumer of
 * WorkPermitRepository therefore shares one repository and, through it, the same service
 * instances.
 */
package com.beltetro.features.workpermit.di

import com.beltetro.features.workpermit.data.datasource.WorkPermitDummyService
import com.beltetro.features.workpermit.data.datasource.WorkPermitService
import com.beltetro.features.workpermit.data.mapper.CreateWorkPermitRequestMapper
import com.beltetro.features.workpermit.data.mapper.GetPageableWorkPermitMapper
import com.beltetro.features.workpermit.data.mapper.GetWorkPermitDetailsMapper
import com.beltetro.features.workpermit.data.mapper.WorkPermitFormStateMapper
import com.beltetro.features.workpermit.data.mapper.WorkPermitInformationListMapper
import com.beltetro.features.workpermit.data.mapper.WorkPermitInformationMapper
import com.beltetro.features.workpermit.data.repository.WorkPermitRepositoryImpl
import com.beltetro.features.workpermit.domain.repository.WorkPermitRepository
import com.beltetro.shared.interfaces.ConverterHelper
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@dagger.Module
object Module {

    @Provides
    @Singleton
    fun provideWorkPermitService(retrofit: Retrofit): WorkPermitService {
        // Retrofit builds the implementation from the interface's annotations, so both services
        // use the same Retrofit configuration.
        return retrofit.create(WorkPermitService::class.java)
    }

    @Provides
    @Singleton
    fun provideWorkPermitDummyService(retrofit: Retrofit): WorkPermitDummyService {
        return retrofit.create(WorkPermitDummyService::class.java)
    }

    @Singleton
    @Provides
    fun provideWorkPermitRepository(
        service: WorkPermitService,
        dummyService: WorkPermitDummyService,
        converterHelper: ConverterHelper,
        workPermitListMapper: WorkPermitInformationListMapper,
        workPermitFormStateMapper: WorkPermitFormStateMapper,
        workPermitInformationMapper: WorkPermitInformationMapper,
        createWorkPermitRequestMapper: CreateWorkPermitRequestMapper,
        getPageableWorkPermitMapper: GetPageableWorkPermitMapper,
        getWorkPermitDetailsMapper: GetWorkPermitDetailsMapper,
    ): WorkPermitRepository {
        // The constructor takes dummyService last, after the mappers, unlike this method's
        // parameter order; the arguments are positional, so a reorder on either side must keep
        // them matched.
        return WorkPermitRepositoryImpl(
            service,
            converterHelper,
            workPermitListMapper,
            workPermitFormStateMapper,
            workPermitInformationMapper,
            createWorkPermitRequestMapper,
            getPageableWorkPermitMapper,
            getWorkPermitDetailsMapper,
            dummyService
        )
    }
}
