/*
 * Exposes the bills payment service binding. get resolves a Retrofit instance from the stored
 * provider and passes it to provideBillsPaymentService on the shared Module.INSTANCE. The result
 * is checked for null before it is returned.
 */
package com.beltetro.features.billspayment.di;

import com.beltetro.features.billspayment.data.datasource.BillsPaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideBillsPaymentServiceFactory implements Factory<BillsPaymentService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideBillsPaymentServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillsPaymentService get() {
    return provideBillsPaymentService(retrofitProvider.get());
  }

  public static Module_ProvideBillsPaymentServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideBillsPaymentServiceFactory(retrofitProvider);
  }

  public static BillsPaymentService provideBillsPaymentService(Retrofit retrofit) {
    // A null result from the module throws a NullPointerException here, instead of reaching code
    // that depends on the service.
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.provideBillsPaymentService(retrofit));
  }
}
