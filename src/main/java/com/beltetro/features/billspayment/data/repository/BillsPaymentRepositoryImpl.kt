/*
 * Fetches bills-payment data through BillsPaymentService and turns each Retrofit response into
 * domain values with the injected mappers. The four suspend methods return cold flows that emit
 * Loading first and then one SuccessWithResult or Error, and no request is sent until the flow is
 * collected. A failure, whether from the status line or from a thrown exception, is reduced to an
 * integer status code and passed to converterHelper.convertStatusCode, with 500 standing in for
 * anything that is not an HttpException. Receipt history is paged instead, through a PagingSource
 * whose integer keys are zero-based page numbers.
 */
package com.beltetro.features.billspayment.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.billspayment.data.datasource.BillsPaymentService
import com.beltetro.features.billspayment.data.mapper.CreatePaymentReceiptRequestMapper
import com.beltetro.features.billspayment.data.mapper.GetBillingDetailsListMapper
import com.beltetro.features.billspayment.data.mapper.GetBillingDetailsMapper
import com.beltetro.features.billspayment.data.mapper.GetPageablePaymentReceiptMapper
import com.beltetro.features.billspayment.data.mapper.GetPaymentReceiptDetailsMapper
import com.beltetro.features.billspayment.domain.model.BillsPayment
import com.beltetro.features.billspayment.domain.repository.BillsPaymentRepository
import com.beltetro.shared.interfaces.ConverterHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Implements BillsPaymentRepository. Every network call goes through service, and each endpoint's
 * body is converted by its own mapper field.
 */
class BillsPaymentRepositoryImpl(
    private val service: BillsPaymentService,
    private val converterHelper: ConverterHelper,
    private val getBillingDetailsMapper: GetBillingDetailsMapper,
    private val getBillingDetailsListMapper: GetBillingDetailsListMapper,
    private val createPaymentReceiptRequestMapper: CreatePaymentReceiptRequestMapper,
    private val getPageablePaymentReceiptMapper: GetPageablePaymentReceiptMapper,
    private val getPaymentReceiptDetailsMapper: GetPaymentReceiptDetailsMapper,
    private val encryptionHelper: EncryptionHelper
) : BillsPaymentRepository {
    override suspend fun getBillingDetails(
        property: String,
        unit: String
    ): Flow<NetworkResource<BillsPayment>> {
        // Wrapping the work in flow means the service call runs on each collection, so collecting
        // the same flow twice sends two requests.
        return flow {
            try {
                emit(NetworkResource.Loading())
                val response = service.getBillingDetails(property = property, unit = unit)

                val rawResponse = response.raw()
                val body = response.body()

                // The success branch runs when the status is 2xx or when a body was parsed. Only a
                // non-2xx response with no body reaches the else branch, which reports the raw
                // status code.
                if (rawResponse.isSuccessful || body != null) {

                    val billingDetails = getBillingDetailsMapper.map(body!!)
                    emit(NetworkResource.SuccessWithResult(billingDetails))

                } else {
                    val statusCode = rawResponse.code
                    val error = converterHelper.convertStatusCode(statusCode)
                    emit(NetworkResource.Error(error))
                }
            } catch (e: Exception) {
                // Exceptions thrown by the service or the mapper end up here. An HttpException
                // keeps its status code, and anything else, such as a network I/O failure, is
                // reported as 500. The error is emitted rather than rethrown, so collectors
                // receive Error instead of an exception.
                val statusCode = if (e is HttpException) {
                    e.code()
                } else {
                    500
                }
                val error = converterHelper.convertStatusCode(statusCode)
                emit(NetworkResource.Error(error))
            }
        }
    }

    /**
     * Same Loading, success and error handling as getBillingDetails, except that the body is
     * mapped to a list of BillsPayment.
     */
    override suspend fun getBillingDetailsList(
        property: String,
        unit: String
    ): Flow<NetworkResource<List<BillsPayment>>> {
        return flow {
            try {
                emit(NetworkResource.Loading())
                val response = service.getBillingDetailsList(property = property, unit = unit)

                val rawResponse = response.raw()
                val body = response.body()

                if (rawResponse.isSuccessful || body != null) {

                    val listOfBillingDetails = getBillingDetailsListMapper.map(body!!)
                    emit(NetworkResource.SuccessWithResult(listOfBillingDetails))

                } else {
                    val statusCode = rawResponse.code
                    val error = converterHelper.convertStatusCode(statusCode)
                    emit(NetworkResource.Error(error))
                }
            } catch (e: Exception) {
                val statusCode = if (e is HttpException) {
                    e.code()
                } else {
                    500
                }
                val error = converterHelper.convertStatusCode(statusCode)
                emit(NetworkResource.Error(error))
            }
        }
    }

    /**
     * The domain payment is converted to the request map inside the try, so an exception from that
     * mapper is also caught below and reported as 500.
     */
    override suspend fun createPaymentReceipt(
        payment: BillsPayment
    ): Flow<NetworkResource<Map<String, String>?>> {
        return flow {
            try {
                emit(NetworkResource.Loading())
                val paymentMap = createPaymentReceiptRequestMapper.map(payment)
                val response = service.createPaymentReceipt(paymentMap)

                val rawResponse = response.raw()
                val body = response.body()

                if (rawResponse.isSuccessful || body != null) {
                    // Only the server's message is kept. A missing body or a missing message gives
                    // a blank value, so in this branch the result map holds the single key
                    // "message".
                    val message = body?.message ?: ""
                    emit(NetworkResource.SuccessWithResult(mapOf("message" to message)))

                } else {
                    val statusCode = rawResponse.code
                    val error = converterHelper.convertStatusCode(statusCode)
                    emit(NetworkResource.Error(error))
                }
            } catch (e: Exception) {
                val statusCode = if (e is HttpException) {
                    e.code()
                } else {
                    500
                }
                val error = converterHelper.convertStatusCode(statusCode)
                emit(NetworkResource.Error(error))
            }
        }
    }

    /**
     * Returns a new PagingSource on every call, which Paging needs because a source cannot be
     * reused once it has been invalidated.
     */
    override fun getPageablePaymentReceipt(
        property: String,
        unit: String
    ): PagingSource<Int, BillsPayment> {
        return object : PagingSource<Int, BillsPayment>() {

            override fun getRefreshKey(state: PagingState<Int, BillsPayment>): Int? {
                // Recovers the key of the page that holds the anchor item. If that page has
                // prevKey 2, its own key is 3. If it is the first page, with prevKey null and
                // nextKey 1, the result is 0. A null anchor gives null, so the refresh starts from
                // page 0.
                return state.anchorPosition?.let { anchorPosition ->
                    val anchorPage = state.closestPageToPosition(anchorPosition)
                    anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
                }

            }

            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BillsPayment> {
                // A null key marks the first load, which starts at page zero.
                val pageNumber = params.key ?: 0
                // loadSize is the page size on every load: the Pager sets initialLoadSize to it, so
                // page numbers and sizes name the server's pages.
                val pageSize = params.loadSize

                return try {

                    val response = service.getPageablePaymentReceipt(
                        page = pageNumber,
                        size = pageSize,
                        property = property,
                        unit = unit
                    )

                    // Unlike the flow methods, paging needs both a 2xx status and a non-null body
                    // here. Otherwise the Response is wrapped in an HttpException, so the paging
                    // error still carries its status.
                    if (response.raw().isSuccessful && response.body() != null) {
                        val paymentList = getPageablePaymentReceiptMapper.map(response.body()!!)
                        // Keys are page indexes. Loading page 3 gives prevKey 2 and, when hasNext
                        // is true, nextKey 4. Page 0 has no previous page, and a false hasNext
                        // stops further appends.
                        LoadResult.Page(
                            data = paymentList.pages,
                            prevKey = if (pageNumber > 0) pageNumber - 1 else null,
                            nextKey = if (paymentList.hasNext!!) pageNumber + 1 else null
                        )
                    } else {
                        LoadResult.Error(HttpException(response))
                    }

                } catch (e: Exception) {
                    // Cancellation is rethrown so that coroutine cancellation still propagates
                    // instead of being reported as a load error.
                    if (e is CancellationException) throw e
                    LoadResult.Error(e)
                }
            }
        }
    }

    /**
     * Fetches one receipt by id, with the same Loading, success and error handling as
     * getBillingDetails.
     */
    override suspend fun getPaymentReceiptDetails(id: Int): Flow<NetworkResource<BillsPayment>> {
        return flow {
            try {
                emit(NetworkResource.Loading())
                val response = service.getPaymentReceiptDetails(id = id)

                val rawResponse = response.raw()
                val body = response.body()

                if (rawResponse.isSuccessful || body != null) {

                    val paymentDetails = getPaymentReceiptDetailsMapper.map(body!!)
                    emit(NetworkResource.SuccessWithResult(paymentDetails))

                } else {
                    val statusCode = rawResponse.code
                    val error = converterHelper.convertStatusCode(statusCode)
                    emit(NetworkResource.Error(error))
                }
            } catch (e: Exception) {
                val statusCode = if (e is HttpException) {
                    e.code()
                } else {
                    500
                }
                val error = converterHelper.convertStatusCode(statusCode)
                emit(NetworkResource.Error(error))
            }
        }
    }
}
