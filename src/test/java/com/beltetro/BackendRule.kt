package com.beltetro

import org.junit.rules.ExternalResource
import standin.Backend

/**
 * Starts the backend stand-in on a free port of this machine for one test and points the app's
 * base URL at it; the app builds its Retrofit clients from that setting when the test starts it.
 */
class BackendRule : ExternalResource() {

    lateinit var backend: Backend

    override fun before() {
        backend = Backend().start()
        System.setProperty("beltetro.base.url", backend.url)
    }

    override fun after() {
        backend.stop()
        System.clearProperty("beltetro.base.url")
    }
}
