/*
 * Produces the BillsPaymentRepository from eight dependencies: the bills payment service, a
 * converter helper, five billing and receipt mappers, and an encryption helper. get resolves each
 * dependency from its stored provider and passes them to the static provideBillsPaymentRepository.
 * That method forwards them to the shared Module.INSTANCE and rejects a null result. Nothing is
 * cached, so each get call asks the module for a repository again.
 */
package com.beltetro.features.billspayment.di;

import com.beltetro.features.billspayment.data.datasource.BillsPaymentService;
import com.beltetro.features.billspayment.data.mapper.CreatePaymentReceiptRequestMapper;
import com.beltetro.features.billspayment.data.mapper.GetBillingDetailsListMapper;
import com.beltetro.features.billspayment.data.mapper.GetBillingDetailsMapper;
import com.beltetro.features.billspayment.data.mapper.GetPageablePaymentReceiptMapper;
import com.beltetro.features.billspayment.data.mapper.GetPaymentReceiptDetailsMapper;
import com.beltetro.features.billspayment.domain.repository.BillsPaymentRepository;
import com.beltetro.shared.interfaces.ConverterHelper;
import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideBillsPaymentRepositoryFactory implements Factory<BillsPaymentRepository> {
  private final Provider<BillsPaymentService> serviceProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  /**
   * The five mapper fields that follow are resolved independently, so each mapper type needs its
   * own binding in the graph.
   */
  private final Provider<GetBillingDetailsMapper> getBillingDetailsMapperProvider;

  private final Provider<GetBillingDetailsListMapper> getBillingDetailsListMapperProvider;

  private final Provider<CreatePaymentReceiptRequestMapper> createPaymentReceiptRequestMapperProvider;

  private final Provider<GetPageablePaymentReceiptMapper> getPageablePaymentReceiptMapperProvider;

  private final Provider<GetPaymentReceiptDetailsMapper> getPaymentReceiptDetailsMapperProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  /**
   * The constructor only stores the providers. No dependency is resolved until get is called.
   */
  public Module_ProvideBillsPaymentRepositoryFactory(Provider<BillsPaymentService> serviceProvider,
      Provider<ConverterHelper> converterHelperProvider,
      Provider<GetBillingDetailsMapper> getBillingDetailsMapperProvider,
      Provider<GetBillingDetailsListMapper> getBillingDetailsListMapperProvider,
      Provider<CreatePaymentReceiptRequestMapper> createPaymentReceiptRequestMapperProvider,
      Provider<GetPageablePaymentReceiptMapper> getPageablePaymentReceiptMapperProvider,
      Provider<GetPaymentReceiptDetailsMapper> getPaymentReceiptDetailsMapperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.converterHelperProvider = converterHelperProvider;
    this.getBillingDetailsMapperProvider = getBillingDetailsMapperProvider;
    this.getBillingDetailsListMapperProvider = getBillingDetailsListMapperProvider;
    this.createPaymentReceiptRequestMapperProvider = createPaymentReceiptRequestMapperProvider;
    this.getPageablePaymentReceiptMapperProvider = getPageablePaymentReceiptMapperProvider;
    this.getPaymentReceiptDetailsMapperProvider = getPaymentReceiptDetailsMapperProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public BillsPaymentRepository get() {
    // All eight providers are resolved on every call, in constructor parameter order. If any of
    // them throws, the module method never runs.
    return provideBillsPaymentRepository(serviceProvider.get(), converterHelperProvider.get(), getBillingDetailsMapperProvider.get(), getBillingDetailsListMapperProvider.get(), createPaymentReceiptRequestMapperProvider.get(), getPageablePaymentReceiptMapperProvider.get(), getPaymentReceiptDetailsMapperProvider.get(), encryptionHelperProvider.get());
  }

  /**
   * Static twin of the constructor that takes the same eight providers in the same order. Every
   * parameter type is distinct, so passing providers in the wrong order fails to compile.
   */
  public static Module_ProvideBillsPaymentRepositoryFactory create(
      Provider<BillsPaymentService> serviceProvider,
      Provider<ConverterHelper> converterHelperProvider,
      Provider<GetBillingDetailsMapper> getBillingDetailsMapperProvider,
      Provider<GetBillingDetailsListMapper> getBillingDetailsListMapperProvider,
      Provider<CreatePaymentReceiptRequestMapper> createPaymentReceiptRequestMapperProvider,
      Provider<GetPageablePaymentReceiptMapper> getPageablePaymentReceiptMapperProvider,
      Provider<GetPaymentReceiptDetailsMapper> getPaymentReceiptDetailsMapperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new Module_ProvideBillsPaymentRepositoryFactory(serviceProvider, converterHelperProvider, getBillingDetailsMapperProvider, getBillingDetailsListMapperProvider, createPaymentReceiptRequestMapperProvider, getPageablePaymentReceiptMapperProvider, getPaymentReceiptDetailsMapperProvider, encryptionHelperProvider);
  }

  /**
   * Can be called without providers when all eight dependencies are already resolved. It passes
   * them to the module unchanged and in the same order.
   */
  public static BillsPaymentRepository provideBillsPaymentRepository(
      BillsPaymentService service, ConverterHelper converterHelper,
      GetBillingDetailsMapper getBillingDetailsMapper,
      GetBillingDetailsListMapper getBillingDetailsListMapper,
      CreatePaymentReceiptRequestMapper createPaymentReceiptRequestMapper,
      GetPageablePaymentReceiptMapper getPageablePaymentReceiptMapper,
      GetPaymentReceiptDetailsMapper getPaymentReceiptDetailsMapper,
      EncryptionHelper encryptionHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out a null repository.
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.provideBillsPaymentRepository(service, converterHelper, getBillingDetailsMapper, getBillingDetailsListMapper, createPaymentReceiptRequestMapper, getPageablePaymentReceiptMapper, getPaymentReceiptDetailsMapper, encryptionHelper));
  }
}
