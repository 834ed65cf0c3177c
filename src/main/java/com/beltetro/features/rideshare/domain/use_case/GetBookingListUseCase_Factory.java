/*
 * Supplies GetBookingListUseCase objects built from a RideShareRepository and a ConverterHelper.
 * The two providers are stored at construction and read on each get, and their results flow
 * through newInstance into the use case constructor.
 */
package com.beltetro.features.rideshare.domain.use_case;

import com.beltetro.features.rideshare.domain.repository.RideShareRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBookingListUseCase_Factory implements Factory<GetBookingListUseCase> {
    private final Provider<RideShareRepository> repositoryProvider;
    private final Provider<ConverterHelper> converterHelperProvider;

    public GetBookingListUseCase_Factory(Provider<RideShareRepository> provider, Provider<ConverterHelper> provider2) {
        repositoryProvider=provider;
        converterHelperProvider=provider2;
    }

    public static GetBookingListUseCase_Factory create(Provider<RideShareRepository> repositoryProvider, Provider<ConverterHelper> converterHelperProvider) {
        return new GetBookingListUseCase_Factory(repositoryProvider, converterHelperProvider);
    }

    public static GetBookingListUseCase newInstance(RideShareRepository repository, ConverterHelper converterHelper) {
        // Usable on its own, for example to build the use case by hand with explicit dependencies.
        return new GetBookingListUseCase(repository, converterHelper);
    }

    @Override
    public GetBookingListUseCase get() {
        // Each call fetches fresh dependencies and returns a distinct use case object.
        return newInstance(repositoryProvider.get(), converterHelperProvider.get());
    }
}
