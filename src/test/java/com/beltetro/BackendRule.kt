package com.beltetro

import androidx.core.content.FileProvider
import org.junit.rules.ExternalResource
import standin.Backend

/**
 * Starts the backend stand-in on a free port of this machine for one test and points the app's
 * base URL at it; the app builds its Retrofit clients from that setting when the test starts it.
 * It also forgets FileProvider's roots: FileProvider keeps each authority's roots in a static
 * cache, while Robolectric gives every test a new data directory in the same class loader, so a
 * root cached by an earlier test would point at that test's directory.
 */
class BackendRule : ExternalResource() {

    lateinit var backend: Backend

    override fun before() {
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        backend = Backend().start()
        System.setProperty("beltetro.base.url", backend.url)
    }

    override fun after() {
        backend.stop()
        System.clearProperty("beltetro.base.url")
    }
}
