/*
 * Immutable PIN screen state, and every field has a default, so the no-argument constructor gives
 * an idle, empty state with no errors.
 */
package com.beltetro.features.billspayment.presentation.billpayment_pin

data class BillsPaymentPinState(
    val isLoading:Boolean = false,
    val error:String = "",
    val isSuccess:Boolean = false,
    val pinCode:String = "",
    val pinCodeHasError:Boolean = false,
    val pinCodeErrorMessage:String? = null,
    val isProceedEnabled:Boolean = false,
    val isUserBiometricsEnabled:Boolean = false
)
