/*
 * Qualifier annotation, kept in class files, for telling same-typed bindings apart.
 */
package com.beltetro.core.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UserDataStoreQualifier
