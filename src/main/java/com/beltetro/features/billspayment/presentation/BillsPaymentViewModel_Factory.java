/*
 * Builds BillsPaymentViewModel instances for Dagger. It holds one Provider per constructor
 * dependency and asks each provider for a value every time get is called. create wraps a fixed set
 * of providers in a new factory. newInstance takes dependencies that are already resolved and
 * calls the constructor directly. Both paths share one argument order. Whether each get returns
 * shared or fresh dependency objects is up to the providers, not this factory.
 */
package com.beltetro.features.billspayment.presentation;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.beltetro.features.billspayment.domain.repository.BillsPaymentRepository;
import com.beltetro.features.pin.domain.repository.SecurityPinRepository;
import com.beltetro.features.property.domain.repository.PropertyRepository;
import com.beltetro.features.upload.domain.use_case.UploadSingleFileUseCase;
import com.beltetro.shared.interfaces.AuthDataStore;
import com.beltetro.shared.interfaces.ConverterHelper;
import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.FileHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillsPaymentViewModel_Factory implements Factory<BillsPaymentViewModel> {
  /**
   * Providers are stored without being resolved. Nothing is fetched until get runs, so building
   * the factory builds no dependency.
   */
  private final Provider<BillsPaymentRepository> billsPaymentRepositoryProvider;

  private final Provider<SecurityPinRepository> securityPinRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<UploadSingleFileUseCase> uploadSingleFileUseCaseProvider;

  private final Provider<AuthDataStore> authDataStoreProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  /**
   * Each provider has a distinct generic type, so passing them in the wrong order fails to compile
   * instead of wiring the wrong dependency.
   */
  public BillsPaymentViewModel_Factory(
      Provider<BillsPaymentRepository> billsPaymentRepositoryProvider,
      Provider<SecurityPinRepository> securityPinRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<UploadSingleFileUseCase> uploadSingleFileUseCaseProvider,
      Provider<AuthDataStore> authDataStoreProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<ConverterHelper> converterHelperProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.billsPaymentRepositoryProvider = billsPaymentRepositoryProvider;
    this.securityPinRepositoryProvider = securityPinRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.uploadSingleFileUseCaseProvider = uploadSingleFileUseCaseProvider;
    this.authDataStoreProvider = authDataStoreProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.converterHelperProvider = converterHelperProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public BillsPaymentViewModel get() {
    // Calls get on all eleven providers in constructor order, then delegates to newInstance. If a
    // provider throws, the remaining ones are not called and no view model is created.
    return newInstance(billsPaymentRepositoryProvider.get(), securityPinRepositoryProvider.get(), propertyRepositoryProvider.get(), uploadSingleFileUseCaseProvider.get(), authDataStoreProvider.get(), userDataStoreProvider.get(), dateTimeHelperProvider.get(), converterHelperProvider.get(), fileHelperProvider.get(), encryptionHelperProvider.get(), firebaseRemoteConfigProvider.get());
  }

  /**
   * Static entry point that returns a new factory on every call and keeps no cache.
   */
  public static BillsPaymentViewModel_Factory create(
      Provider<BillsPaymentRepository> billsPaymentRepositoryProvider,
      Provider<SecurityPinRepository> securityPinRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<UploadSingleFileUseCase> uploadSingleFileUseCaseProvider,
      Provider<AuthDataStore> authDataStoreProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<ConverterHelper> converterHelperProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new BillsPaymentViewModel_Factory(billsPaymentRepositoryProvider, securityPinRepositoryProvider, propertyRepositoryProvider, uploadSingleFileUseCaseProvider, authDataStoreProvider, userDataStoreProvider, dateTimeHelperProvider, converterHelperProvider, fileHelperProvider, encryptionHelperProvider, firebaseRemoteConfigProvider);
  }

  /**
   * Builds the view model from resolved values without touching any provider. This method performs
   * no null checks of its own.
   */
  public static BillsPaymentViewModel newInstance(BillsPaymentRepository billsPaymentRepository,
      SecurityPinRepository securityPinRepository, PropertyRepository propertyRepository,
      UploadSingleFileUseCase uploadSingleFileUseCase, AuthDataStore authDataStore,
      UserDataStore userDataStore, DateTimeHelper dateTimeHelper, ConverterHelper converterHelper,
      FileHelper fileHelper, EncryptionHelper encryptionHelper,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    // The argument order follows the BillsPaymentViewModel constructor. Adding a dependency means
    // changing this call, get, create, the constructor and the fields together.
    return new BillsPaymentViewModel(billsPaymentRepository, securityPinRepository, propertyRepository, uploadSingleFileUseCase, authDataStore, userDataStore, dateTimeHelper, converterHelper, fileHelper, encryptionHelper, firebaseRemoteConfig);
  }
}
