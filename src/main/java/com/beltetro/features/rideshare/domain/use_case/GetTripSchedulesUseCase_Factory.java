/*
 * Supplies GetTripSchedulesUseCase objects made from a RideShareRepository and a ConverterHelper.
 * get fetches both from their providers and passes them to newInstance, which calls the
 * constructor, so each request yields a separate use case object.
 */
package com.beltetro.features.rideshare.domain.use_case;

import com.beltetro.features.rideshare.domain.repository.RideShareRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTripSchedulesUseCase_Factory implements Factory<GetTripSchedulesUseCase> {
    private final Provider<RideShareRepository> repositoryProvider;
    private final Provider<ConverterHelper> converterHelperProvider;

    public GetTripSchedulesUseCase_Factory(Provider<RideShareRepository> provider, Provider<ConverterHelper> provider2) {
        repositoryProvider=provider;
        converterHelperProvider=provider2;
    }

    public static GetTripSchedulesUseCase_Factory create(Provider<RideShareRepository> repositoryProvider, Provider<ConverterHelper> converterHelperProvider) {
        return new GetTripSchedulesUseCase_Factory(repositoryProvider, converterHelperProvider);
    }

    public static GetTripSchedulesUseCase newInstance(RideShareRepository repository, ConverterHelper converterHelper) {
        // The values are not checked for null before construction.
        return new GetTripSchedulesUseCase(repository, converterHelper);
    }

    @Override
    public GetTripSchedulesUseCase get() {
        // The repository provider is read before the converter provider, following Java's
        // left-to-right argument order.
        return newInstance(repositoryProvider.get(), converterHelperProvider.get());
    }
}
