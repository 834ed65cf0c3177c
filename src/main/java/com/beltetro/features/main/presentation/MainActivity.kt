/*
 * Hosts the app as a single Compose activity. After enabling edge-to-edge drawing, it sets themed
 * content whose body is built by MainActivityNavContent from this activity.
 */
package com.beltetro.features.main.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.navigation.NavHostController
import com.beltetro.shared.helpers.BiometricPromptManager
import com.beltetro.ui.theme.DMCICommunitiesTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private var navController: NavHostController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // intent.data is the Uri the activity was launched with, or null when it was launched
        // without one.
        val bundle = intent.data
        println("intent bundle: $bundle")

        setContent {
            DMCICommunitiesTheme {
                MainActivityNavContent(this)()
            }
        }

    }

    /**
     * Created lazily on first access, so the prompt manager is built only when some code asks for
     * it.
     */
    internal val biometricPromptManager by lazy {
        BiometricPromptManager(this)
    }

}
