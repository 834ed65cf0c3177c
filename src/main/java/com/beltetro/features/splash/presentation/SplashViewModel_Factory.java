/*
 * Builds a SplashViewModel for Dagger from three providers: a session helper, a user data store
 * and a splash repository. get() reads each provider once, in that order, and passes the values to
 * newInstance, which calls the constructor in the same order. create() only stores the providers,
 * so nothing is resolved until get() runs.
 */
package com.beltetro.features.splash.presentation;

import com.beltetro.features.splash.domain.repository.SplashRepository;
import com.beltetro.shared.interfaces.SessionHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SessionHelper> sessionHelperProvider;

  private final Provider<UserDataStore> userDataStoreHelperProvider;

  private final Provider<SplashRepository> repositoryProvider;

  public SplashViewModel_Factory(Provider<SessionHelper> sessionHelperProvider,
      Provider<UserDataStore> userDataStoreHelperProvider,
      Provider<SplashRepository> repositoryProvider) {
    this.sessionHelperProvider = sessionHelperProvider;
    this.userDataStoreHelperProvider = userDataStoreHelperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Provider reads happen left to right. Any side effect or failure in the session helper's
    // provider therefore occurs before the other two are touched.
    return newInstance(sessionHelperProvider.get(), userDataStoreHelperProvider.get(), repositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<SessionHelper> sessionHelperProvider,
      Provider<UserDataStore> userDataStoreHelperProvider,
      Provider<SplashRepository> repositoryProvider) {
    return new SplashViewModel_Factory(sessionHelperProvider, userDataStoreHelperProvider, repositoryProvider);
  }

  public static SplashViewModel newInstance(SessionHelper sessionHelper,
      UserDataStore userDataStoreHelper, SplashRepository repository) {
    return new SplashViewModel(sessionHelper, userDataStoreHelper, repository);
  }
}
