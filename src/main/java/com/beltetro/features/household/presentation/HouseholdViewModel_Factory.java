/*
 * Builds HouseholdViewModel instances for Dagger. The factory keeps one Provider per constructor
 * dependency, thirteen in all: the household repository, the single-file upload use case, seven
 * field validation use cases, the user data store, and the file, encryption and date-time helpers.
 * create wraps a set of providers in a new factory. get resolves every provider and hands the
 * values to newInstance, which calls the constructor. newInstance can also be called directly with
 * values already in hand.
 */
package com.beltetro.features.household.presentation;

import com.beltetro.features.household.domain.repository.HouseholdRepository;
import com.beltetro.features.upload.domain.use_case.UploadSingleFileUseCase;
import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.FileHelper;
import com.beltetro.shared.interfaces.UserDataStore;
import com.beltetro.shared.use_case.EmailValidationUseCase;
import com.beltetro.shared.use_case.EndDateValidationUseCase;
import com.beltetro.shared.use_case.FirstNameValidationUseCase;
import com.beltetro.shared.use_case.LastNameValidationUseCase;
import com.beltetro.shared.use_case.MiddleNameValidationUseCase;
import com.beltetro.shared.use_case.MobileNumberValidationUseCase;
import com.beltetro.shared.use_case.StartDateValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the graph can ask for a HouseholdViewModel through a single get
 * call without knowing its dependencies.
 */
public final class HouseholdViewModel_Factory implements Factory<HouseholdViewModel> {
  /**
   * Providers rather than values are kept, so no dependency is resolved until get runs, and each
   * get asks every provider again.
   */
  private final Provider<HouseholdRepository> householdRepositoryProvider;

  /**
   * Sits second in every argument list, right after the repository provider; get and newInstance
   * rely on this position.
   */
  private final Provider<UploadSingleFileUseCase> uploadSingleFileUseCaseProvider;

  /**
   * The seven validation providers, first name through end date, are held and passed in the same
   * order as the constructor's parameters.
   */
  private final Provider<FirstNameValidationUseCase> firstNameValidationUseCaseProvider;

  private final Provider<MiddleNameValidationUseCase> middleNameValidationUseCaseProvider;

  private final Provider<LastNameValidationUseCase> lastNameValidationUseCaseProvider;

  private final Provider<EmailValidationUseCase> emailValidationUseCaseProvider;

  private final Provider<MobileNumberValidationUseCase> mobileNumberValidationUseCaseProvider;

  private final Provider<StartDateValidationUseCase> startDateValidationUseCaseProvider;

  private final Provider<EndDateValidationUseCase> endDateValidationUseCaseProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  /**
   * Only stores the thirteen providers; none of them is called here, and none is checked for null.
   */
  public HouseholdViewModel_Factory(Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<UploadSingleFileUseCase> uploadSingleFileUseCaseProvider,
      Provider<FirstNameValidationUseCase> firstNameValidationUseCaseProvider,
      Provider<MiddleNameValidationUseCase> middleNameValidationUseCaseProvider,
      Provider<LastNameValidationUseCase> lastNameValidationUseCaseProvider,
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<MobileNumberValidationUseCase> mobileNumberValidationUseCaseProvider,
      Provider<StartDateValidationUseCase> startDateValidationUseCaseProvider,
      Provider<EndDateValidationUseCase> endDateValidationUseCaseProvider,
      Provider<UserDataStore> userDataStoreProvider, Provider<FileHelper> fileHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    this.householdRepositoryProvider = householdRepositoryProvider;
    this.uploadSingleFileUseCaseProvider = uploadSingleFileUseCaseProvider;
    this.firstNameValidationUseCaseProvider = firstNameValidationUseCaseProvider;
    this.middleNameValidationUseCaseProvider = middleNameValidationUseCaseProvider;
    this.lastNameValidationUseCaseProvider = lastNameValidationUseCaseProvider;
    this.emailValidationUseCaseProvider = emailValidationUseCaseProvider;
    this.mobileNumberValidationUseCaseProvider = mobileNumberValidationUseCaseProvider;
    this.startDateValidationUseCaseProvider = startDateValidationUseCaseProvider;
    this.endDateValidationUseCaseProvider = endDateValidationUseCaseProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public HouseholdViewModel get() {
    // Java evaluates these arguments left to right, so providers are asked in field order. If one
    // throws, the ones after it are not called and no view model is built. For example, a failure
    // in emailValidationUseCaseProvider leaves the mobile number, date and helper providers
    // untouched.
    return newInstance(householdRepositoryProvider.get(), uploadSingleFileUseCaseProvider.get(), firstNameValidationUseCaseProvider.get(), middleNameValidationUseCaseProvider.get(), lastNameValidationUseCaseProvider.get(), emailValidationUseCaseProvider.get(), mobileNumberValidationUseCaseProvider.get(), startDateValidationUseCaseProvider.get(), endDateValidationUseCaseProvider.get(), userDataStoreProvider.get(), fileHelperProvider.get(), encryptionHelperProvider.get(), dateTimeHelperProvider.get());
  }

  /**
   * Static counterpart to the constructor. A null provider passed here is not noticed until get
   * calls it and throws NullPointerException.
   */
  public static HouseholdViewModel_Factory create(
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<UploadSingleFileUseCase> uploadSingleFileUseCaseProvider,
      Provider<FirstNameValidationUseCase> firstNameValidationUseCaseProvider,
      Provider<MiddleNameValidationUseCase> middleNameValidationUseCaseProvider,
      Provider<LastNameValidationUseCase> lastNameValidationUseCaseProvider,
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<MobileNumberValidationUseCase> mobileNumberValidationUseCaseProvider,
      Provider<StartDateValidationUseCase> startDateValidationUseCaseProvider,
      Provider<EndDateValidationUseCase> endDateValidationUseCaseProvider,
      Provider<UserDataStore> userDataStoreProvider, Provider<FileHelper> fileHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    return new HouseholdViewModel_Factory(householdRepositoryProvider, uploadSingleFileUseCaseProvider, firstNameValidationUseCaseProvider, middleNameValidationUseCaseProvider, lastNameValidationUseCaseProvider, emailValidationUseCaseProvider, mobileNumberValidationUseCaseProvider, startDateValidationUseCaseProvider, endDateValidationUseCaseProvider, userDataStoreProvider, fileHelperProvider, encryptionHelperProvider, dateTimeHelperProvider);
  }

  /**
   * Skips the providers and takes resolved values, which keeps construction in one place for both
   * get and any caller that already holds the dependencies.
   */
  public static HouseholdViewModel newInstance(HouseholdRepository householdRepository,
      UploadSingleFileUseCase uploadSingleFileUseCase,
      FirstNameValidationUseCase firstNameValidationUseCase,
      MiddleNameValidationUseCase middleNameValidationUseCase,
      LastNameValidationUseCase lastNameValidationUseCase,
      EmailValidationUseCase emailValidationUseCase,
      MobileNumberValidationUseCase mobileNumberValidationUseCase,
      StartDateValidationUseCase startDateValidationUseCase,
      EndDateValidationUseCase endDateValidationUseCase, UserDataStore userDataStore,
      FileHelper fileHelper, EncryptionHelper encryptionHelper, DateTimeHelper dateTimeHelper) {
    // Nothing is cached, so every call yields a new view model, even when the same arguments are
    // passed twice.
    return new HouseholdViewModel(householdRepository, uploadSingleFileUseCase, firstNameValidationUseCase, middleNameValidationUseCase, lastNameValidationUseCase, emailValidationUseCase, mobileNumberValidationUseCase, startDateValidationUseCase, endDateValidationUseCase, userDataStore, fileHelper, encryptionHelper, dateTimeHelper);
  }
}
