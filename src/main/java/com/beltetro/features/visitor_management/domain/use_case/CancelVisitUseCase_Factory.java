package com.beltetro.features.visitor_management.domain.use_case;

import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory for CancelVisitUseCase, built from a VisitorManagementRepository and a
 * ConverterHelper. get asks each provider for an instance on every call and forwards the pair to
 * newInstance. newInstance calls the constructor, so each get returns a fresh use case.
 */
public final class CancelVisitUseCase_Factory implements Factory<CancelVisitUseCase> {
    private final Provider<ConverterHelper> converterHelperProvider;
    private final Provider<VisitorManagementRepository> repositoryProvider;

    /**
     * The parameters follow the constructor's order, repository then converter, which is the
     * reverse of the order the fields are declared in.
     */
    public CancelVisitUseCase_Factory(Provider<VisitorManagementRepository> repositoryProvider, Provider<ConverterHelper> converterHelperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.converterHelperProvider = converterHelperProvider;
    }

    @Override // javax.inject.Provider
    public CancelVisitUseCase get() {
        // The repository provider is resolved before the converter provider, so any failure there
        // is raised first.
        return newInstance(this.repositoryProvider.get(), this.converterHelperProvider.get());
    }

    public static CancelVisitUseCase_Factory create(Provider<VisitorManagementRepository> repositoryProvider, Provider<ConverterHelper> converterHelperProvider) {
        return new CancelVisitUseCase_Factory(repositoryProvider, converterHelperProvider);
    }

    public static CancelVisitUseCase newInstance(VisitorManagementRepository repository, ConverterHelper converterHelper) {
        return new CancelVisitUseCase(repository, converterHelper);
    }
}
