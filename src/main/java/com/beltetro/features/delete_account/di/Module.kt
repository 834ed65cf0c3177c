/*
 * Dagger bindings for the delete-account feature: builds the Retrofit service from an injected
 * Retrofit instance, then wraps that service in the repository implementation.
 */
package com.beltetro.features.delete_account.di

import com.beltetro.features.delete_account.data.datasource.remote.DeleteAccountService
import com.beltetro.features.delete_account.data.repository.DeleteAccountRepositoryImpl
import com.beltetro.features.delete_account.domain.repository.DeleteAccountRepository
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@dagger.Module
object Module {
  /**
   * Singleton scope gives one service, and so one repository, per component that installs this
   * module.
   */
  @Singleton
  @Provides
  fun provideDeleteAccountService(
    retrofit: Retrofit,
  ): DeleteAccountService = retrofit.create(DeleteAccountService::class.java)

  @Singleton
  @Provides
  fun provideDeleteAccountRepository(api: DeleteAccountService): DeleteAccountRepository =
    DeleteAccountRepositoryImpl(api)
}
