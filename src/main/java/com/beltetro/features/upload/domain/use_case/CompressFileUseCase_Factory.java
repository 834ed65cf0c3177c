/*
 * Dagger Factory for CompressFileUseCase. get resolves a FileHelper and a BitmapHelper and passes
 * them to the constructor through newInstance; no null check is needed because a constructor call
 * cannot return null.
 */
package com.beltetro.features.upload.domain.use_case;

import com.beltetro.shared.interfaces.BitmapHelper;
import com.beltetro.shared.interfaces.FileHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompressFileUseCase_Factory implements Factory<CompressFileUseCase> {
    private final Provider<BitmapHelper> bitmapHelperProvider;
    private final Provider<FileHelper> fileHelperProvider;

    /**
     * Parameters run file helper first, then bitmap helper, which is the reverse of the field
     * declarations. create, get and newInstance all keep this constructor order.
     */
    public CompressFileUseCase_Factory(Provider<FileHelper> fileHelperProvider, Provider<BitmapHelper> bitmapHelperProvider) {
        this.fileHelperProvider = fileHelperProvider;
        this.bitmapHelperProvider = bitmapHelperProvider;
    }

    @Override // javax.inject.Provider
    public CompressFileUseCase get() {
        return newInstance(this.fileHelperProvider.get(), this.bitmapHelperProvider.get());
    }

    public static CompressFileUseCase_Factory create(Provider<FileHelper> fileHelperProvider, Provider<BitmapHelper> bitmapHelperProvider) {
        return new CompressFileUseCase_Factory(fileHelperProvider, bitmapHelperProvider);
    }

    public static CompressFileUseCase newInstance(FileHelper fileHelper, BitmapHelper bitmapHelper) {
        return new CompressFileUseCase(fileHelper, bitmapHelper);
    }
}
