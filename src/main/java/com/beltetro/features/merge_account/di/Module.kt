/*
 * Dagger module that provides the merge-account data layer as singletons. It builds a
 * Retrofit-generated MergeAccountService, then a MergeAccountRepositoryImpl that gets that
 * service, the EncryptionHelper and the constructor-injected VerifiedMergeAccountMapper.
 */
package com.beltetro.features.merge_account.di

import com.beltetro.features.merge_account.data.datasource.MergeAccountService
import com.beltetro.features.merge_account.data.mapper.VerifiedMergeAccountMapper
import com.beltetro.features.merge_account.data.repository.MergeAccountRepositoryImpl
import com.beltetro.features.merge_account.domain.repository.MergeAccountRepository
import com.beltetro.shared.interfaces.EncryptionHelper

import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@dagger.Module
object Module {
    /**
     * This module does not provide Retrofit, so the graph must supply it.
     */
    @Singleton
    @Provides
    fun provideMergeAccountService(
        retrofit: Retrofit
    ) : MergeAccountService = retrofit.create(MergeAccountService::class.java)

    /**
     * Code that asks for the MergeAccountRepository interface receives this implementation, shared
     * as one instance.
     */
    @Singleton
    @Provides
    fun provideMergeAccountRepository(
        service: MergeAccountService,
        encryptionHelper: EncryptionHelper,
        verifiedMergeAccountMapper: VerifiedMergeAccountMapper
    ) : MergeAccountRepository = MergeAccountRepositoryImpl (
        service = service,
        encryptionHelper = encryptionHelper,
        verifiedMergeAccountMapper = verifiedMergeAccountMapper
    )

}
