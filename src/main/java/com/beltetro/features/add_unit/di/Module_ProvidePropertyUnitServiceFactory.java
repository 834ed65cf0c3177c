/*
 * Adapts the module's providePropertyUnitService method to Dagger's Factory interface. get fetches
 * a Retrofit from its provider and forwards it to Module.INSTANCE, and the result is checked for
 * null before it is returned.
 */
package com.beltetro.features.add_unit.di;

import com.beltetro.features.add_unit.data.datasource.remote.PropertyUnitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvidePropertyUnitServiceFactory implements Factory<PropertyUnitService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvidePropertyUnitServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PropertyUnitService get() {
    return providePropertyUnitService(retrofitProvider.get());
  }

  public static Module_ProvidePropertyUnitServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvidePropertyUnitServiceFactory(retrofitProvider);
  }

  public static PropertyUnitService providePropertyUnitService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this factory never hands out a null service.
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.providePropertyUnitService(retrofit));
  }
}
