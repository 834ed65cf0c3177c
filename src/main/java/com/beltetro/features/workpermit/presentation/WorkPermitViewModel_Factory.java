/*
 * Builds WorkPermitViewModel instances for Dagger from nine providers. The constructor, or create,
 * stores the providers; each get asks every provider for a value and hands the nine values to
 * newInstance, which calls the view model constructor. newInstance can also be called directly
 * with ready-made dependencies, skipping the providers. The constructor, create, newInstance and
 * the view model constructor all take the nine dependencies in the same order: user data store,
 * date-time helper, property repository, upload use case, four validators, work permit repository.
 * Adding or reordering one means changing all four together.
 */
package com.beltetro.features.workpermit.presentation;

import com.beltetro.features.property.domain.repository.PropertyRepository;
import com.beltetro.features.upload.domain.use_case.UploadSingleFileUseCase;
import com.beltetro.features.workpermit.domain.repository.WorkPermitRepository;
import com.beltetro.features.workpermit.domain.validator.SupplyMaterialFormValidator;
import com.beltetro.features.workpermit.domain.validator.ToolEquipmentFormValidator;
import com.beltetro.features.workpermit.domain.validator.WorkPermitFormValidator;
import com.beltetro.features.workpermit.domain.validator.WorkerDataValidator;
import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkPermitViewModel_Factory implements Factory<WorkPermitViewModel> {
  /**
   * Each field holds a provider rather than a value, so the dependency is looked up when get runs,
   * not when the factory is built.
   */
  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<UploadSingleFileUseCase> uploadSingleFileUseCaseProvider;

  private final Provider<WorkerDataValidator> workerDataValidatorProvider;

  private final Provider<ToolEquipmentFormValidator> toolEquipmentFormValidatorProvider;

  private final Provider<SupplyMaterialFormValidator> supplyMaterialFormValidatorProvider;

  private final Provider<WorkPermitFormValidator> workPermitFormValidatorProvider;

  private final Provider<WorkPermitRepository> workPermitRepositoryProvider;

  public WorkPermitViewModel_Factory(Provider<UserDataStore> userDataStoreProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<UploadSingleFileUseCase> uploadSingleFileUseCaseProvider,
      Provider<WorkerDataValidator> workerDataValidatorProvider,
      Provider<ToolEquipmentFormValidator> toolEquipmentFormValidatorProvider,
      Provider<SupplyMaterialFormValidator> supplyMaterialFormValidatorProvider,
      Provider<WorkPermitFormValidator> workPermitFormValidatorProvider,
      Provider<WorkPermitRepository> workPermitRepositoryProvider) {
    // Only stores the providers; none of them is called until get.
    this.userDataStoreProvider = userDataStoreProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.uploadSingleFileUseCaseProvider = uploadSingleFileUseCaseProvider;
    this.workerDataValidatorProvider = workerDataValidatorProvider;
    this.toolEquipmentFormValidatorProvider = toolEquipmentFormValidatorProvider;
    this.supplyMaterialFormValidatorProvider = supplyMaterialFormValidatorProvider;
    this.workPermitFormValidatorProvider = workPermitFormValidatorProvider;
    this.workPermitRepositoryProvider = workPermitRepositoryProvider;
  }

  @Override
  public WorkPermitViewModel get() {
    // Providers are queried left to right in constructor order, and every call builds a new
    // WorkPermitViewModel. Whether the dependencies are shared between those view models depends
    // on each provider, not on this factory.
    return newInstance(userDataStoreProvider.get(), dateTimeHelperProvider.get(), propertyRepositoryProvider.get(), uploadSingleFileUseCaseProvider.get(), workerDataValidatorProvider.get(), toolEquipmentFormValidatorProvider.get(), supplyMaterialFormValidatorProvider.get(), workPermitFormValidatorProvider.get(), workPermitRepositoryProvider.get());
  }

  /**
   * Same effect as the constructor, offered as a static entry point taking the nine providers in
   * the same order.
   */
  public static WorkPermitViewModel_Factory create(
      Provider<UserDataStore> userDataStoreProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<UploadSingleFileUseCase> uploadSingleFileUseCaseProvider,
      Provider<WorkerDataValidator> workerDataValidatorProvider,
      Provider<ToolEquipmentFormValidator> toolEquipmentFormValidatorProvider,
      Provider<SupplyMaterialFormValidator> supplyMaterialFormValidatorProvider,
      Provider<WorkPermitFormValidator> workPermitFormValidatorProvider,
      Provider<WorkPermitRepository> workPermitRepositoryProvider) {
    return new WorkPermitViewModel_Factory(userDataStoreProvider, dateTimeHelperProvider, propertyRepositoryProvider, uploadSingleFileUseCaseProvider, workerDataValidatorProvider, toolEquipmentFormValidatorProvider, supplyMaterialFormValidatorProvider, workPermitFormValidatorProvider, workPermitRepositoryProvider);
  }

  /**
   * Static and provider-free, so code holding concrete dependencies can build the view model
   * directly; it adds no null checks of its own.
   */
  public static WorkPermitViewModel newInstance(UserDataStore userDataStore,
      DateTimeHelper dateTimeHelper, PropertyRepository propertyRepository,
      UploadSingleFileUseCase uploadSingleFileUseCase, WorkerDataValidator workerDataValidator,
      ToolEquipmentFormValidator toolEquipmentFormValidator,
      SupplyMaterialFormValidator supplyMaterialFormValidator,
      WorkPermitFormValidator workPermitFormValidator, WorkPermitRepository workPermitRepository) {
    return new WorkPermitViewModel(userDataStore, dateTimeHelper, propertyRepository, uploadSingleFileUseCase, workerDataValidator, toolEquipmentFormValidator, supplyMaterialFormValidator, workPermitFormValidator, workPermitRepository);
  }
}
