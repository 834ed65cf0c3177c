/*
 * Falls back on default WebChromeClient behaviour, adding nothing of its own.
 */
package com.beltetro.features.pet_registration.presentation

import android.webkit.WebChromeClient

class PetRegistrationWebChromeClient : WebChromeClient()
