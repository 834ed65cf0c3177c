/*
 * Provides one singleton ProfileService, generated by Retrofit from the interface's endpoint
 * annotations.
 */
package com.beltetro.features.profile.di

import com.beltetro.features.profile.data.datasource.remote.ProfileService
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@dagger.Module
object Module {

    @Provides
    @Singleton
    fun provideProfileService(retrofit: Retrofit): ProfileService =
        retrofit.create(ProfileService::class.java)
}
