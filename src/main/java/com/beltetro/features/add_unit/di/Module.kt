/*
 * Dagger module that builds the PropertyUnitService implementation from the shared Retrofit
 * instance, scoped as a singleton so one service is reused.
 */
package com.beltetro.features.add_unit.di

import com.beltetro.features.add_unit.data.datasource.remote.PropertyUnitService
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@dagger.Module
object Module {
    @Singleton
    @Provides
    fun providePropertyUnitService(retrofit: Retrofit): PropertyUnitService {
        return retrofit.create(PropertyUnitService::class.java)
    }
}
