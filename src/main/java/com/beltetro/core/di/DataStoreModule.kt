/*
 * Registers app-wide singletons that persist credentials and the user profile through Jetpack
 * DataStore. Each raw DataStore is built by a factory method over its own JSON-named file with its
 * own serializer. That DataStore is then wrapped by an Impl class exposed through a shared
 * interface. Both levels are singletons, so the wrappers and every other injectee of these
 * DataStore types share one instance per file.
 */
package com.beltetro.core.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile

import com.beltetro.shared.datastores.AuthDataStoreImpl
import com.beltetro.shared.datastores.UserDataStoreImpl
import com.beltetro.shared.interfaces.AuthDataStore
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.models.AuthCredentials
import com.beltetro.shared.models.User
import com.beltetro.shared.serialization.AuthCredentialsSerializer
import com.beltetro.shared.serialization.UserSerializer

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

    @Provides
    @Singleton
    fun provideAuthDataStore(dataStore: DataStore<AuthCredentials>): AuthDataStore {
        return AuthDataStoreImpl(dataStore)
    }

    @Provides
    @Singleton
    fun provideAuthDataStoreFactory(
        @ApplicationContext appContext: Context
    ): DataStore<AuthCredentials> {
        // produceFile is a lambda, so the file path is resolved only when the store first needs
        // it; @Singleton matters because DataStore refuses two active instances on the same file
        // in one process.
        return DataStoreFactory.create(
            serializer = AuthCredentialsSerializer,
            produceFile = { appContext.dataStoreFile("auth-credentials.json") }
        )
    }

    @Provides
    @Singleton
    fun provideUserDataStore(dataStore: DataStore<User>): UserDataStore {
        return UserDataStoreImpl(dataStore)
    }

    @Provides
    @Singleton
    fun provideUserDataStoreFactory(@ApplicationContext appContext: Context): DataStore<User> {
        return DataStoreFactory.create(
            serializer = UserSerializer,
            produceFile = { appContext.dataStoreFile("user-profile.json") }
        )
    }
}
