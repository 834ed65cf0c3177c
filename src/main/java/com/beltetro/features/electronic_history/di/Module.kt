/*
 * Provides one ElectronicHistoryService per singleton scope, built by Retrofit from the endpoint
 * annotations on that interface.
 */
package com.beltetro.features.electronic_history.di

import com.beltetro.features.electronic_history.data.datasource.remote.ElectronicHistoryService
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.create
import javax.inject.Singleton

@dagger.Module
object Module {

    @Provides
    @Singleton
    fun provideElectronicHistoryService(retrofit: Retrofit): ElectronicHistoryService = retrofit.create()

}
