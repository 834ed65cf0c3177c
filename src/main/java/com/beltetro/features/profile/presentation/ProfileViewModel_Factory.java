/*
 * Builds ProfileViewModel instances for Dagger. The constructor, or create, stores ten providers.
 * Each get call asks every provider for a value and passes them to newInstance, which calls the
 * ProfileViewModel constructor. Because each get call goes back to the providers, whether two view
 * models share a dependency depends on how that provider is scoped, not on this class. newInstance
 * can also be called directly with dependencies that are already resolved.
 */
package com.beltetro.features.profile.presentation;

import com.google.gson.Gson;
import com.beltetro.features.fetch_forms.domain.use_case.FetchFormsUseCase;
import com.beltetro.features.profile.domain.repository.ProfileRepository;
import com.beltetro.features.profile.domain.use_case.SwitchUnitUseCase;
import com.beltetro.features.profile.domain.use_case.UpdateProfileUrlUseCase;
import com.beltetro.features.upload.domain.use_case.UploadSingleFileUseCase;
import com.beltetro.shared.interfaces.AuthDataStore;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.QRCodeHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * One provider per constructor parameter of ProfileViewModel. None is read until get runs, so
   * building the factory does not create any dependency.
   */
  private final Provider<UserDataStore> userDataStoreHelperProvider;

  private final Provider<AuthDataStore> authDataStoreHelperProvider;

  private final Provider<QRCodeHelper> qrCodeHelperProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<SwitchUnitUseCase> switchUnitUseCaseProvider;

  private final Provider<UploadSingleFileUseCase> uploadSingleFileUseCaseProvider;

  private final Provider<UpdateProfileUrlUseCase> updateProfileUrlUseCaseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FetchFormsUseCase> fetchFormsUseCaseProvider;

  public ProfileViewModel_Factory(Provider<UserDataStore> userDataStoreHelperProvider,
      Provider<AuthDataStore> authDataStoreHelperProvider,
      Provider<QRCodeHelper> qrCodeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<ProfileRepository> repositoryProvider,
      Provider<SwitchUnitUseCase> switchUnitUseCaseProvider,
      Provider<UploadSingleFileUseCase> uploadSingleFileUseCaseProvider,
      Provider<UpdateProfileUrlUseCase> updateProfileUrlUseCaseProvider,
      Provider<Gson> gsonProvider, Provider<FetchFormsUseCase> fetchFormsUseCaseProvider) {
    // Every reference is stored as given, with no null check; a null provider shows up only when
    // get calls it.
    this.userDataStoreHelperProvider = userDataStoreHelperProvider;
    this.authDataStoreHelperProvider = authDataStoreHelperProvider;
    this.qrCodeHelperProvider = qrCodeHelperProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.switchUnitUseCaseProvider = switchUnitUseCaseProvider;
    this.uploadSingleFileUseCaseProvider = uploadSingleFileUseCaseProvider;
    this.updateProfileUrlUseCaseProvider = updateProfileUrlUseCaseProvider;
    this.gsonProvider = gsonProvider;
    this.fetchFormsUseCaseProvider = fetchFormsUseCaseProvider;
  }

  /**
   * The providers are called left to right in parameter order, user data, auth data, QR code,
   * encryption, repository, switch unit, upload, update profile URL, Gson, then forms. If one
   * throws, the ones after it are not asked and no view model is built.
   */
  @Override
  public ProfileViewModel get() {
    return newInstance(userDataStoreHelperProvider.get(), authDataStoreHelperProvider.get(), qrCodeHelperProvider.get(), encryptionHelperProvider.get(), repositoryProvider.get(), switchUnitUseCaseProvider.get(), uploadSingleFileUseCaseProvider.get(), updateProfileUrlUseCaseProvider.get(), gsonProvider.get(), fetchFormsUseCaseProvider.get());
  }

  /**
   * Unlike GetPropertiesMapper_Factory, this returns a new factory on every call, because each one
   * holds its own set of providers.
   */
  public static ProfileViewModel_Factory create(
      Provider<UserDataStore> userDataStoreHelperProvider,
      Provider<AuthDataStore> authDataStoreHelperProvider,
      Provider<QRCodeHelper> qrCodeHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<ProfileRepository> repositoryProvider,
      Provider<SwitchUnitUseCase> switchUnitUseCaseProvider,
      Provider<UploadSingleFileUseCase> uploadSingleFileUseCaseProvider,
      Provider<UpdateProfileUrlUseCase> updateProfileUrlUseCaseProvider,
      Provider<Gson> gsonProvider, Provider<FetchFormsUseCase> fetchFormsUseCaseProvider) {
    return new ProfileViewModel_Factory(userDataStoreHelperProvider, authDataStoreHelperProvider, qrCodeHelperProvider, encryptionHelperProvider, repositoryProvider, switchUnitUseCaseProvider, uploadSingleFileUseCaseProvider, updateProfileUrlUseCaseProvider, gsonProvider, fetchFormsUseCaseProvider);
  }

  /**
   * Arguments go to the constructor in the same order they arrive, so this order has to follow the
   * ProfileViewModel constructor's parameter list.
   */
  public static ProfileViewModel newInstance(UserDataStore userDataStoreHelper,
      AuthDataStore authDataStoreHelper, QRCodeHelper qrCodeHelper,
      EncryptionHelper encryptionHelper, ProfileRepository repository,
      SwitchUnitUseCase switchUnitUseCase, UploadSingleFileUseCase uploadSingleFileUseCase,
      UpdateProfileUrlUseCase updateProfileUrlUseCase, Gson gson,
      FetchFormsUseCase fetchFormsUseCase) {
    return new ProfileViewModel(userDataStoreHelper, authDataStoreHelper, qrCodeHelper, encryptionHelper, repository, switchUnitUseCase, uploadSingleFileUseCase, updateProfileUrlUseCase, gson, fetchFormsUseCase);
  }
}
