/*
 * Exposes six application-scoped helpers from Hilt's singleton component to classes that cannot
 * receive them through constructor or field injection. Such callers fetch this interface through
 * Hilt's entry point accessors and then call the getter they need.
 */
package com.beltetro

import com.beltetro.shared.interfaces.BitmapHelper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.FileHelper
import com.beltetro.shared.interfaces.QRCodeHelper
import com.beltetro.shared.interfaces.SessionHelper
import com.beltetro.shared.interfaces.UserDataStore
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppEntryPoint {
    fun sessionHelper(): SessionHelper
    fun bitmapHelper(): BitmapHelper
    fun fileHelper(): FileHelper
    fun qrCodeHelper(): QRCodeHelper
    fun dateTimeHelper(): DateTimeHelper
    fun userDataStore(): UserDataStore
}
