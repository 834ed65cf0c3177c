package com.beltetro.features.visitor_management.domain.use_case;

import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory for GetExpectedVisitorsUseCase, built from the visitor management repository and
 * a ConverterHelper. create wraps the two providers; get resolves them on each call and calls
 * newInstance, which invokes the constructor. The factory keeps no state beyond the providers, so
 * each get gives a new use case.
 */
public final class GetExpectedVisitorsUseCase_Factory implements Factory<GetExpectedVisitorsUseCase> {
    private final Provider<ConverterHelper> converterHelperProvider;
    private final Provider<VisitorManagementRepository> repositoryProvider;

    /**
     * Signatures put the repository before the converter to match the use case constructor, even
     * though the fields are declared the other way round.
     */
    public GetExpectedVisitorsUseCase_Factory(Provider<VisitorManagementRepository> repositoryProvider, Provider<ConverterHelper> converterHelperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.converterHelperProvider = converterHelperProvider;
    }

    @Override // javax.inject.Provider
    public GetExpectedVisitorsUseCase get() {
        return newInstance(this.repositoryProvider.get(), this.converterHelperProvider.get());
    }

    public static GetExpectedVisitorsUseCase_Factory create(Provider<VisitorManagementRepository> repositoryProvider, Provider<ConverterHelper> converterHelperProvider) {
        return new GetExpectedVisitorsUseCase_Factory(repositoryProvider, converterHelperProvider);
    }

    /**
     * Builds the use case straight from ready instances without providers; a constructor call
     * cannot return null, so nothing is checked here.
     */
    public static GetExpectedVisitorsUseCase newInstance(VisitorManagementRepository repository, ConverterHelper converterHelper) {
        return new GetExpectedVisitorsUseCase(repository, converterHelper);
    }
}
