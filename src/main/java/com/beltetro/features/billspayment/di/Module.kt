/*
 * Wires the bills-payment feature into Dagger. The shared Retrofit instance is turned into the
 * feature's service, and that service is handed to the repository implementation along with the
 * mapper classes and the converter and encryption helpers. Callers receive the repository only
 * through the BillsPaymentRepository interface, and both providers are scoped as singletons.
 */
package com.beltetro.features.billspayment.di

import com.beltetro.features.billspayment.data.datasource.BillsPaymentService
import com.beltetro.features.billspayment.data.mapper.CreatePaymentReceiptRequestMapper
import com.beltetro.features.billspayment.data.mapper.GetBillingDetailsListMapper
import com.beltetro.features.billspayment.data.mapper.GetBillingDetailsMapper
import com.beltetro.features.billspayment.data.mapper.GetPageablePaymentReceiptMapper
import com.beltetro.features.billspayment.data.mapper.GetPaymentReceiptDetailsMapper
import com.beltetro.features.billspayment.data.repository.BillsPaymentRepositoryImpl
import com.beltetro.features.billspayment.domain.repository.BillsPaymentRepository
import com.beltetro.shared.interfaces.ConverterHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@dagger.Module
object Module {

    /**
     * Every argument comes from the graph; the service is the one built by
     * provideBillsPaymentService below, so a Retrofit binding must exist elsewhere for this to
     * resolve.
     */
    @Provides
    @Singleton
    fun provideBillsPaymentRepository(
        service: BillsPaymentService,
        converterHelper: ConverterHelper,
        getBillingDetailsMapper: GetBillingDetailsMapper,
        getBillingDetailsListMapper: GetBillingDetailsListMapper,
        createPaymentReceiptRequestMapper: CreatePaymentReceiptRequestMapper,
        getPageablePaymentReceiptMapper: GetPageablePaymentReceiptMapper,
        getPaymentReceiptDetailsMapper: GetPaymentReceiptDetailsMapper,
        encryptionHelper: EncryptionHelper
    ): BillsPaymentRepository {
        // Arguments are passed by position, so their order has to follow the implementation's
        // constructor.
        return BillsPaymentRepositoryImpl(
            service,
            converterHelper,
            getBillingDetailsMapper,
            getBillingDetailsListMapper,
            createPaymentReceiptRequestMapper,
            getPageablePaymentReceiptMapper,
            getPaymentReceiptDetailsMapper,
            encryptionHelper
        )
    }

    @Provides
    @Singleton
    fun provideBillsPaymentService(retrofit: Retrofit): BillsPaymentService {
        // Retrofit builds the implementation at runtime from the annotated interface, using the
        // base URL and converters of the injected instance.
        return retrofit.create(BillsPaymentService::class.java)
    }
}
