/*
 * Dagger factory that assembles RegistrationViewModel from nine dependencies. They are a
 * SessionHelper, repositories for OAuth, registration, property, resident, building and community
 * residence, the UserDetailsDataValidator, and an AuthDataStore. The providers are stored at
 * construction and resolved only when get is called. get pulls one instance from each provider and
 * passes them through newInstance to the view model constructor in a fixed order. The validator
 * parameter has the type that UserDetailsDataValidator_Factory produces.
 */
package com.beltetro.features.registration.presentation;

import com.beltetro.features.building.domain.repository.BuildingRepository;
import com.beltetro.features.cres.domain.repository.CommunityResidenceRepository;
import com.beltetro.features.oauth.domain.repository.OAuthRepository;
import com.beltetro.features.property.domain.repository.PropertyRepository;
import com.beltetro.features.registration.domain.repository.RegistrationRepository;
import com.beltetro.features.registration.domain.validator.UserDetailsDataValidator;
import com.beltetro.features.resident.domain.repository.ResidentRepository;
import com.beltetro.shared.interfaces.AuthDataStore;
import com.beltetro.shared.interfaces.SessionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  /**
   * Nine providers, one per constructor parameter of RegistrationViewModel; none is called until
   * get.
   */
  private final Provider<SessionHelper> sessionHelperProvider;

  private final Provider<OAuthRepository> oAuthRepositoryProvider;

  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<ResidentRepository> residentRepositoryProvider;

  private final Provider<BuildingRepository> buildingRepositoryProvider;

  private final Provider<CommunityResidenceRepository> communityResidenceRepositoryProvider;

  private final Provider<UserDetailsDataValidator> userDetailsDataValidatorProvider;

  private final Provider<AuthDataStore> authDataStoreProvider;

  /**
   * All nine parameters have distinct types, so passing them in the wrong order fails to compile
   * rather than swapping dependencies.
   */
  public RegistrationViewModel_Factory(Provider<SessionHelper> sessionHelperProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<ResidentRepository> residentRepositoryProvider,
      Provider<BuildingRepository> buildingRepositoryProvider,
      Provider<CommunityResidenceRepository> communityResidenceRepositoryProvider,
      Provider<UserDetailsDataValidator> userDetailsDataValidatorProvider,
      Provider<AuthDataStore> authDataStoreProvider) {
    this.sessionHelperProvider = sessionHelperProvider;
    this.oAuthRepositoryProvider = oAuthRepositoryProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.residentRepositoryProvider = residentRepositoryProvider;
    this.buildingRepositoryProvider = buildingRepositoryProvider;
    this.communityResidenceRepositoryProvider = communityResidenceRepositoryProvider;
    this.userDetailsDataValidatorProvider = userDetailsDataValidatorProvider;
    this.authDataStoreProvider = authDataStoreProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Each call resolves all nine providers in argument order, from session helper to auth data
    // store, and builds a new view model. An exception from any provider leaves get without
    // creating a view model.
    return newInstance(sessionHelperProvider.get(), oAuthRepositoryProvider.get(), registrationRepositoryProvider.get(), propertyRepositoryProvider.get(), residentRepositoryProvider.get(), buildingRepositoryProvider.get(), communityResidenceRepositoryProvider.get(), userDetailsDataValidatorProvider.get(), authDataStoreProvider.get());
  }

  /**
   * Static helper that returns a new factory wrapping the same nine providers.
   */
  public static RegistrationViewModel_Factory create(
      Provider<SessionHelper> sessionHelperProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<ResidentRepository> residentRepositoryProvider,
      Provider<BuildingRepository> buildingRepositoryProvider,
      Provider<CommunityResidenceRepository> communityResidenceRepositoryProvider,
      Provider<UserDetailsDataValidator> userDetailsDataValidatorProvider,
      Provider<AuthDataStore> authDataStoreProvider) {
    return new RegistrationViewModel_Factory(sessionHelperProvider, oAuthRepositoryProvider, registrationRepositoryProvider, propertyRepositoryProvider, residentRepositoryProvider, buildingRepositoryProvider, communityResidenceRepositoryProvider, userDetailsDataValidatorProvider, authDataStoreProvider);
  }

  /**
   * Constructs the view model directly from dependencies that are already resolved, using the nine
   * instances exactly as given.
   */
  public static RegistrationViewModel newInstance(SessionHelper sessionHelper,
      OAuthRepository oAuthRepository, RegistrationRepository registrationRepository,
      PropertyRepository propertyRepository, ResidentRepository residentRepository,
      BuildingRepository buildingRepository,
      CommunityResidenceRepository communityResidenceRepository,
      UserDetailsDataValidator userDetailsDataValidator, AuthDataStore authDataStore) {
    return new RegistrationViewModel(sessionHelper, oAuthRepository, registrationRepository, propertyRepository, residentRepository, buildingRepository, communityResidenceRepository, userDetailsDataValidator, authDataStore);
  }
}
