/*
 * Dagger module that builds the feature's service from the shared Retrofit instance and binds the
 * repository interface to its implementation, each as a singleton.
 */
package com.beltetro.features.fetch_forms.di

import com.beltetro.features.fetch_forms.data.datasource.remote.FetchFormsService
import com.beltetro.features.fetch_forms.data.repository.FetchFormsRepositoryImpl
import com.beltetro.features.fetch_forms.domain.repository.FetchFormsRepository

import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@dagger.Module
object Module {

    @Provides
    @Singleton
    fun provideFetchFormsRepository(api: FetchFormsService): FetchFormsRepository {
        // Built by hand here, so this binding does not use the implementation's @Inject
        // constructor.
        return FetchFormsRepositoryImpl(api)
    }
    @Provides
    @Singleton
    fun provideFetchFormsService(retrofit: Retrofit): FetchFormsService {
        // Retrofit generates a proxy for the annotated interface; the base URL comes from the
        // injected instance.
        return retrofit.create(FetchFormsService::class.java)
    }
}
