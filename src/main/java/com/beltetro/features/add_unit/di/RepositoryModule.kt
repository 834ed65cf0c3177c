/*
 * Dagger module that binds the PropertyUnitRepository interface to PropertyUnitRepositoryImpl,
 * passing in the service provided by Module. The singleton scope keeps one repository instance
 * within its component.
 */
package com.beltetro.features.add_unit.di

import com.beltetro.features.add_unit.data.datasource.remote.PropertyUnitService
import com.beltetro.features.add_unit.data.repository.PropertyUnitRepositoryImpl
import com.beltetro.features.add_unit.domain.repository.PropertyUnitRepository
import dagger.Provides
import javax.inject.Singleton

@dagger.Module
object RepositoryModule {
    @Singleton
    @Provides
    fun providePropertyUnitRepository(api: PropertyUnitService): PropertyUnitRepository {
        return PropertyUnitRepositoryImpl(api)
    }
}
