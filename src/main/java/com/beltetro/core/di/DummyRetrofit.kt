/*
 * Qualifier that marks the Retrofit built by provideDummyRetrofit in NetworkModule.
 */
package com.beltetro.core.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DummyRetrofit
