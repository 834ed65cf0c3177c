/*
 * Builds GetDistanceMatrixUseCase objects. The factory holds a RideShareRepository provider and a
 * ConverterHelper provider, and get reads both and passes them through newInstance to the use case
 * constructor. No caching happens here.
 */
package com.beltetro.features.rideshare.domain.use_case;

import com.beltetro.features.rideshare.domain.repository.RideShareRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDistanceMatrixUseCase_Factory implements Factory<GetDistanceMatrixUseCase> {
    private final Provider<RideShareRepository> repositoryProvider;
    private final Provider<ConverterHelper> converterHelperProvider;

    public GetDistanceMatrixUseCase_Factory(Provider<RideShareRepository> provider, Provider<ConverterHelper> provider2) {
        repositoryProvider=provider;
        converterHelperProvider=provider2;
    }

    public static GetDistanceMatrixUseCase_Factory create(Provider<RideShareRepository> repositoryProvider, Provider<ConverterHelper> converterHelperProvider) {
        return new GetDistanceMatrixUseCase_Factory(repositoryProvider, converterHelperProvider);
    }

    public static GetDistanceMatrixUseCase newInstance(RideShareRepository repository, ConverterHelper converterHelper) {
        // Constructs the use case directly; the values passed in are not checked for null.
        return new GetDistanceMatrixUseCase(repository, converterHelper);
    }

    @Override
    public GetDistanceMatrixUseCase get() {
        // Two provider reads per call, in argument order, followed by one new use case.
        return newInstance(repositoryProvider.get(), converterHelperProvider.get());
    }
}
