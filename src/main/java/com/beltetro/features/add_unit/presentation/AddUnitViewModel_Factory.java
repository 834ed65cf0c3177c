/*
 * Assembles AddUnitViewModel for Dagger from five providers. Four of them supply use cases
 * (GetPropertyListUseCase, AddUnitUseCase, VerifyAddUnitUseCase and
 * ResendVerificationCodeUseCase), and the fifth supplies a UserDataStore. The constructor and
 * create only keep the providers. get resolves all five in a fixed order and passes them to
 * newInstance, which calls the view model constructor with the same argument order. Because every
 * dependency is resolved at get time, each call returns a new view model wired to whatever
 * instances the providers give back.
 */
package com.beltetro.features.add_unit.presentation;

import com.beltetro.features.add_unit.domain.use_case.AddUnitUseCase;
import com.beltetro.features.add_unit.domain.use_case.GetPropertyListUseCase;
import com.beltetro.features.add_unit.domain.use_case.ResendVerificationCodeUseCase;
import com.beltetro.features.add_unit.domain.use_case.VerifyAddUnitUseCase;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddUnitViewModel_Factory implements Factory<AddUnitViewModel> {
  private final Provider<GetPropertyListUseCase> getPropertyListUseCaseProvider;

  private final Provider<AddUnitUseCase> addUnitUseCaseProvider;

  private final Provider<VerifyAddUnitUseCase> verifyAddUnitUseCaseProvider;

  private final Provider<ResendVerificationCodeUseCase> resendVerificationCodeUseCaseProvider;

  private final Provider<UserDataStore> userDataStoreHelperProvider;

  public AddUnitViewModel_Factory(Provider<GetPropertyListUseCase> getPropertyListUseCaseProvider,
      Provider<AddUnitUseCase> addUnitUseCaseProvider,
      Provider<VerifyAddUnitUseCase> verifyAddUnitUseCaseProvider,
      Provider<ResendVerificationCodeUseCase> resendVerificationCodeUseCaseProvider,
      Provider<UserDataStore> userDataStoreHelperProvider) {
    this.getPropertyListUseCaseProvider = getPropertyListUseCaseProvider;
    this.addUnitUseCaseProvider = addUnitUseCaseProvider;
    this.verifyAddUnitUseCaseProvider = verifyAddUnitUseCaseProvider;
    this.resendVerificationCodeUseCaseProvider = resendVerificationCodeUseCaseProvider;
    this.userDataStoreHelperProvider = userDataStoreHelperProvider;
  }

  @Override
  public AddUnitViewModel get() {
    // The providers are resolved left to right as Java evaluates arguments: property list, add
    // unit, verify, resend, then user data store. If one provider throws, the ones after it are
    // never called.
    return newInstance(getPropertyListUseCaseProvider.get(), addUnitUseCaseProvider.get(), verifyAddUnitUseCaseProvider.get(), resendVerificationCodeUseCaseProvider.get(), userDataStoreHelperProvider.get());
  }

  public static AddUnitViewModel_Factory create(
      Provider<GetPropertyListUseCase> getPropertyListUseCaseProvider,
      Provider<AddUnitUseCase> addUnitUseCaseProvider,
      Provider<VerifyAddUnitUseCase> verifyAddUnitUseCaseProvider,
      Provider<ResendVerificationCodeUseCase> resendVerificationCodeUseCaseProvider,
      Provider<UserDataStore> userDataStoreHelperProvider) {
    return new AddUnitViewModel_Factory(getPropertyListUseCaseProvider, addUnitUseCaseProvider, verifyAddUnitUseCaseProvider, resendVerificationCodeUseCaseProvider, userDataStoreHelperProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies build the view model without any
   * providers. The parameters must stay in the same order as the AddUnitViewModel constructor,
   * since several adjacent ones are distinct use case types.
   */
  public static AddUnitViewModel newInstance(GetPropertyListUseCase getPropertyListUseCase,
      AddUnitUseCase addUnitUseCase, VerifyAddUnitUseCase verifyAddUnitUseCase,
      ResendVerificationCodeUseCase resendVerificationCodeUseCase,
      UserDataStore userDataStoreHelper) {
    return new AddUnitViewModel(getPropertyListUseCase, addUnitUseCase, verifyAddUnitUseCase, resendVerificationCodeUseCase, userDataStoreHelper);
  }
}
