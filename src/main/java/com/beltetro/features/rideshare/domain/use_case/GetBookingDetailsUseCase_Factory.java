/*
 * Produces GetBookingDetailsUseCase objects. get pulls a RideShareRepository and a ConverterHelper
 * from their providers and hands them to newInstance, which invokes the constructor directly. Both
 * providers are held from construction, but neither is read until get.
 */
package com.beltetro.features.rideshare.domain.use_case;

import com.beltetro.features.rideshare.domain.repository.RideShareRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBookingDetailsUseCase_Factory implements Factory<GetBookingDetailsUseCase> {
    private final Provider<RideShareRepository> repositoryProvider;
    private final Provider<ConverterHelper> converterHelperProvider;

    public GetBookingDetailsUseCase_Factory(Provider<RideShareRepository> provider, Provider<ConverterHelper> provider2) {
        repositoryProvider=provider;
        converterHelperProvider=provider2;
    }

    public static GetBookingDetailsUseCase_Factory create(Provider<RideShareRepository> repositoryProvider, Provider<ConverterHelper> converterHelperProvider) {
        return new GetBookingDetailsUseCase_Factory(repositoryProvider, converterHelperProvider);
    }

    public static GetBookingDetailsUseCase newInstance(RideShareRepository repository, ConverterHelper converterHelper) {
        // No null check is made, so whatever the providers return is passed straight to the
        // constructor.
        return new GetBookingDetailsUseCase(repository, converterHelper);
    }

    @Override
    public GetBookingDetailsUseCase get() {
        // The repository provider is read before the converter provider, following Java's
        // left-to-right argument order.
        return newInstance(repositoryProvider.get(), converterHelperProvider.get());
    }
}
