/*
 * Builds GetRatingCategoryUseCase objects from a RideShareRepository and a ConverterHelper. The
 * two providers are stored at construction and read on each get, and their values reach the
 * constructor through newInstance. The static create and newInstance work without an existing
 * factory instance.
 */
package com.beltetro.features.rideshare.domain.use_case;

import com.beltetro.features.rideshare.domain.repository.RideShareRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRatingCategoryUseCase_Factory implements Factory<GetRatingCategoryUseCase> {
    private final Provider<RideShareRepository> repositoryProvider;
    private final Provider<ConverterHelper> converterHelperProvider;

    public GetRatingCategoryUseCase_Factory(Provider<RideShareRepository> provider, Provider<ConverterHelper> provider2) {
        repositoryProvider=provider;
        converterHelperProvider=provider2;
    }

    public static GetRatingCategoryUseCase_Factory create(Provider<RideShareRepository> repositoryProvider, Provider<ConverterHelper> converterHelperProvider) {
        return new GetRatingCategoryUseCase_Factory(repositoryProvider, converterHelperProvider);
    }

    public static GetRatingCategoryUseCase newInstance(RideShareRepository repository, ConverterHelper converterHelper) {
        // Builds the use case directly; the repository comes first and the converter second,
        // matching the constructor.
        return new GetRatingCategoryUseCase(repository, converterHelper);
    }

    @Override
    public GetRatingCategoryUseCase get() {
        // Reads fresh dependencies and returns a new use case on every call.
        return newInstance(repositoryProvider.get(), converterHelperProvider.get());
    }
}
