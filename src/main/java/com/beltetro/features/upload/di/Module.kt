/*
 * Dagger bindings for the upload feature. Retrofit from the graph builds UploadService, which
 * together with ConverterHelper builds the UploadRepository. Both are singletons, so there is one
 * instance per singleton component.
 */
package com.beltetro.features.upload.di

import com.beltetro.features.upload.data.datasource.remote.UploadService
import com.beltetro.features.upload.data.repository.UploadRepositoryImpl
import com.beltetro.features.upload.domain.repository.UploadRepository
import com.beltetro.shared.interfaces.ConverterHelper
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * Declared as an object, so its provider methods need no module instance.
 */
@dagger.Module
object Module {

    /**
     * Upload repository provider
     */
    @Provides
    @Singleton
    fun provideUploadRepository(
        api: UploadService,
        converterHelper: ConverterHelper
    ): UploadRepository = UploadRepositoryImpl(api, converterHelper)

    /**
     * Upload Service to handle api request
     */
    @Provides
    @Singleton
    fun provideUploadService(retrofit: Retrofit): UploadService =
        retrofit.create(UploadService::class.java)

}
