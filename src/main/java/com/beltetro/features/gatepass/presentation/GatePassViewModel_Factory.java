/*
 * Creates the gate pass view model for Dagger and Hilt from six dependencies: the user data store,
 * the date-time helper, the property repository, the gate pass repository, the single-file upload
 * use case and the form validator. The factory stores providers, resolves all six on each get
 * call, and passes them by position to the view model's constructor through newInstance.
 */
package com.beltetro.features.gatepass.presentation;

import com.beltetro.features.gatepass.domain.repository.GatePassRepository;
import com.beltetro.features.gatepass.domain.validator.GatePassFormValidator;
import com.beltetro.features.property.domain.repository.PropertyRepository;
import com.beltetro.features.upload.domain.use_case.UploadSingleFileUseCase;
import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GatePassViewModel_Factory implements Factory<GatePassViewModel> {
  /**
   * Property data comes from another feature's repository, so providing this view model depends on
   * the property feature's bindings as well as the gate pass ones.
   */
  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<GatePassRepository> gatePassRepositoryProvider;

  private final Provider<UploadSingleFileUseCase> uploadSingleFileUseCaseProvider;

  private final Provider<GatePassFormValidator> gatePassFormValidatorProvider;

  public GatePassViewModel_Factory(Provider<UserDataStore> userDataStoreProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<GatePassRepository> gatePassRepositoryProvider,
      Provider<UploadSingleFileUseCase> uploadSingleFileUseCaseProvider,
      Provider<GatePassFormValidator> gatePassFormValidatorProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.gatePassRepositoryProvider = gatePassRepositoryProvider;
    this.uploadSingleFileUseCaseProvider = uploadSingleFileUseCaseProvider;
    this.gatePassFormValidatorProvider = gatePassFormValidatorProvider;
  }

  @Override
  public GatePassViewModel get() {
    // Each call yields a new view model with freshly resolved dependencies, so a caller that wants
    // one shared instance must keep the result itself.
    return newInstance(userDataStoreProvider.get(), dateTimeHelperProvider.get(), propertyRepositoryProvider.get(), gatePassRepositoryProvider.get(), uploadSingleFileUseCaseProvider.get(), gatePassFormValidatorProvider.get());
  }

  public static GatePassViewModel_Factory create(Provider<UserDataStore> userDataStoreProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<GatePassRepository> gatePassRepositoryProvider,
      Provider<UploadSingleFileUseCase> uploadSingleFileUseCaseProvider,
      Provider<GatePassFormValidator> gatePassFormValidatorProvider) {
    // create stores the six providers without resolving any, so calling it while the graph is
    // being wired does no dependency work.
    return new GatePassViewModel_Factory(userDataStoreProvider, dateTimeHelperProvider, propertyRepositoryProvider, gatePassRepositoryProvider, uploadSingleFileUseCaseProvider, gatePassFormValidatorProvider);
  }

  public static GatePassViewModel newInstance(UserDataStore userDataStore,
      DateTimeHelper dateTimeHelper, PropertyRepository propertyRepository,
      GatePassRepository gatePassRepository, UploadSingleFileUseCase uploadSingleFileUseCase,
      GatePassFormValidator gatePassFormValidator) {
    // The constructor receives its arguments in the same order as the provider fields. A change to
    // the view model's constructor needs matching changes to the fields, the constructor, create
    // and this method.
    return new GatePassViewModel(userDataStore, dateTimeHelper, propertyRepository, gatePassRepository, uploadSingleFileUseCase, gatePassFormValidator);
  }
}
