/*
 * Binds the ProfileRepository interface to ProfileRepositoryImpl, built with the ProfileService
 * from the Module object. Dependents therefore request the interface and share one instance.
 */
package com.beltetro.features.profile.di

import com.beltetro.features.profile.data.datasource.remote.ProfileService
import com.beltetro.features.profile.data.repository.ProfileRepositoryImpl
import com.beltetro.features.profile.domain.repository.ProfileRepository
import dagger.Provides
import javax.inject.Singleton

@dagger.Module
object RepositoryModule {

    @Provides
    @Singleton
    fun provideProfileRepository(
        api: ProfileService
    ): ProfileRepository =
        ProfileRepositoryImpl(api)
}
