/*
 * Stand-in for Firebase Remote Config, which the registry does not serve. Only the members the app
 * calls. Values come from the defaults given in an XML resource; there is no config server here, so
 * a fetch fails as the library's does offline and the defaults stay in force, unless a test gives
 * the values a config server would hold ([serverValues]): then a fetch activates them.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()
    private val activated = HashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds = 43200)

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Reads the `<defaultsMap>` of an XML resource: `<entry><key>..</key><value>..</value></entry>`. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text.trim()
                    else if (tag == "value" && key != null) defaults[key] = parser.text.trim()
                XmlPullParser.END_TAG -> tag = null
            }
        }
        parser.close()
        return Tasks.forResult(null)
    }

    /**
     * Without [serverValues] no config server can be reached, so the fetch fails and nothing is
     * activated; with them, they are activated and the task answers whether anything changed.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val server = serverValues
            ?: return Tasks.forException(FirebaseRemoteConfigClientException("The client is offline: no config server"))
        val changed = activated != server
        activated.clear()
        activated.putAll(server)
        return Tasks.forResult(changed)
    }

    fun getBoolean(key: String): Boolean = getString(key).trim().lowercase() in setOf("true", "1", "yes", "on")

    fun getString(key: String): String = activated[key] ?: defaults[key] ?: ""

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        /** What a reachable config server would answer (null: none can be reached). Tests set it. */
        @JvmStatic
        var serverValues: Map<String, String>? = null
            set(value) {
                field = value
                if (value == null) shared.activated.clear()
            }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long)

class FirebaseRemoteConfigClientException(message: String) : Exception(message)

/** Builds settings as the library's `remoteConfigSettings { }` does. */
class FirebaseRemoteConfigSettingsBuilder {
    var minimumFetchIntervalInSeconds: Long = 43200
}

fun remoteConfigSettings(init: FirebaseRemoteConfigSettingsBuilder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings(FirebaseRemoteConfigSettingsBuilder().apply(init).minimumFetchIntervalInSeconds)

/** The default instance, as `Firebase.remoteConfig` in the library's Kotlin extensions. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
