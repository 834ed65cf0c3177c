/*
 * Dagger Factory for UploadSingleFileUseCase, which needs five collaborators: a file helper, the
 * upload repository, a converter, a string provider and the compress use case. get resolves each
 * provider once per call and forwards the results by position to newInstance, which calls the
 * constructor directly. create builds the factory from the same five providers, and the factory
 * holds no state beyond them.
 */
package com.beltetro.features.upload.domain.use_case;

import com.beltetro.features.upload.domain.repository.UploadRepository;
import com.beltetro.shared.interfaces.ConverterHelper;
import com.beltetro.shared.interfaces.FileHelper;
import com.beltetro.shared.interfaces.StringProviderHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadSingleFileUseCase_Factory implements Factory<UploadSingleFileUseCase> {
    private final Provider<CompressFileUseCase> compressFileUseCaseProvider;
    private final Provider<ConverterHelper> converterHelperProvider;
    private final Provider<FileHelper> fileHelperProvider;
    private final Provider<StringProviderHelper> stringProviderHelperProvider;
    private final Provider<UploadRepository> uploadRepositoryProvider;

    /**
     * The parameter order here is file helper, repository, converter, string provider, compress
     * use case. It differs from the field declaration order, and create, get and newInstance all
     * repeat it exactly as the use case constructor receives it.
     */
    public UploadSingleFileUseCase_Factory(Provider<FileHelper> fileHelperProvider, Provider<UploadRepository> uploadRepositoryProvider, Provider<ConverterHelper> converterHelperProvider, Provider<StringProviderHelper> stringProviderHelperProvider, Provider<CompressFileUseCase> compressFileUseCaseProvider) {
        this.fileHelperProvider = fileHelperProvider;
        this.uploadRepositoryProvider = uploadRepositoryProvider;
        this.converterHelperProvider = converterHelperProvider;
        this.stringProviderHelperProvider = stringProviderHelperProvider;
        this.compressFileUseCaseProvider = compressFileUseCaseProvider;
    }

    @Override // javax.inject.Provider
    public UploadSingleFileUseCase get() {
        // The CompressFileUseCase provider is resolved last, so each get may build a new compress
        // use case unless that provider is scoped.
        return newInstance(this.fileHelperProvider.get(), this.uploadRepositoryProvider.get(), this.converterHelperProvider.get(), this.stringProviderHelperProvider.get(), this.compressFileUseCaseProvider.get());
    }

    public static UploadSingleFileUseCase_Factory create(Provider<FileHelper> fileHelperProvider, Provider<UploadRepository> uploadRepositoryProvider, Provider<ConverterHelper> converterHelperProvider, Provider<StringProviderHelper> stringProviderHelperProvider, Provider<CompressFileUseCase> compressFileUseCaseProvider) {
        return new UploadSingleFileUseCase_Factory(fileHelperProvider, uploadRepositoryProvider, converterHelperProvider, stringProviderHelperProvider, compressFileUseCaseProvider);
    }

    public static UploadSingleFileUseCase newInstance(FileHelper fileHelper, UploadRepository uploadRepository, ConverterHelper converterHelper, StringProviderHelper stringProviderHelper, CompressFileUseCase compressFileUseCase) {
        // Unlike the module provide methods, this returns without a null check, since a
        // constructor call always yields an object.
        return new UploadSingleFileUseCase(fileHelper, uploadRepository, converterHelper, stringProviderHelper, compressFileUseCase);
    }
}
