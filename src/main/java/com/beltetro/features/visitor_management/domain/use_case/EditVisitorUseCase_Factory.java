package com.beltetro.features.visitor_management.domain.use_case;

import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory for EditVisitorUseCase. get pulls a VisitorManagementRepository and a
 * ConverterHelper from their providers on each call and passes them to newInstance, which
 * constructs the use case. The factory itself caches nothing, so repeated get calls return
 * distinct objects.
 */
public final class EditVisitorUseCase_Factory implements Factory<EditVisitorUseCase> {
    private final Provider<ConverterHelper> converterHelperProvider;
    private final Provider<VisitorManagementRepository> repositoryProvider;

    /**
     * The repository is taken first and the converter second, the order newInstance uses for the
     * constructor, not the field declaration order.
     */
    public EditVisitorUseCase_Factory(Provider<VisitorManagementRepository> repositoryProvider, Provider<ConverterHelper> converterHelperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.converterHelperProvider = converterHelperProvider;
    }

    @Override // javax.inject.Provider
    public EditVisitorUseCase get() {
        // Both providers are resolved on every call, so any scoping of the repository or converter
        // lies with those providers.
        return newInstance(this.repositoryProvider.get(), this.converterHelperProvider.get());
    }

    public static EditVisitorUseCase_Factory create(Provider<VisitorManagementRepository> repositoryProvider, Provider<ConverterHelper> converterHelperProvider) {
        return new EditVisitorUseCase_Factory(repositoryProvider, converterHelperProvider);
    }

    public static EditVisitorUseCase newInstance(VisitorManagementRepository repository, ConverterHelper converterHelper) {
        return new EditVisitorUseCase(repository, converterHelper);
    }
}
