/*
 * Binds the repository interface to ElectronicHistoryRepositoryImpl as a singleton, given the
 * service from Module; this binding builds the impl by hand rather than through its @Inject
 * constructor.
 */
package com.beltetro.features.electronic_history.di

import com.beltetro.features.electronic_history.data.datasource.remote.ElectronicHistoryService
import com.beltetro.features.electronic_history.data.repository.ElectronicHistoryRepositoryImpl
import com.beltetro.features.electronic_history.domain.repository.ElectronicHistoryRepository
import dagger.Provides
import javax.inject.Singleton

@dagger.Module
object RepositoryModule {

    @Provides
    @Singleton
    fun provideElectronicHistoryRepository(api: ElectronicHistoryService): ElectronicHistoryRepository =
        ElectronicHistoryRepositoryImpl(api)

}
