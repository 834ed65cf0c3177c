/*
 * Holds leading-icon composables for the email, username and mobile phone text fields, each
 * drawing one drawable through LeadingTextFieldImageIcon.
 */
package com.beltetro.features.registration.presentation

import androidx.compose.runtime.Composable
import com.beltetro.R
import com.beltetro.components.textfield.DefaultTextFieldDefaults

internal object ComposableSingletonsRegistrationUserDetailsScreenKt {

    /**
     * Stored as a field on an object, so the same lambda instance is passed each time it is used.
     */
    @JvmField
    val emailAddressLeadingIcon: @Composable () -> Unit = {
        DefaultTextFieldDefaults.LeadingTextFieldImageIcon(imageId = R.drawable.ic_email_address)
    }

    @JvmField
    val usernameLeadingIcon: @Composable () -> Unit = {
        DefaultTextFieldDefaults.LeadingTextFieldImageIcon(imageId = R.drawable.ic_username)
    }

    @JvmField
    val mobilePhoneLeadingIcon: @Composable () -> Unit = {
        DefaultTextFieldDefaults.LeadingTextFieldImageIcon(imageId = R.drawable.ic_mobile_phone)
    }
}
