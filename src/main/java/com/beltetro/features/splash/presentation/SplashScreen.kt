/*
 * Stateless splash UI that sends the version-check action through onAction on first composition.
 * It then shows a centred logo above a loading spinner inside a ServiceContainer with no toolbar
 * or bottom bar. Whatever handles onAction decides what happens next.
 */
package com.beltetro.features.splash.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.beltetro.R
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.spacer.VerticalSpacer

@Composable
fun SplashScreen(
    onAction: (SplashAction) -> Unit
) {
    // The constant key makes the effect run once per entry into composition rather than on every
    // recomposition, but the check is sent again if the screen leaves and re-enters composition.
    LaunchedEffect(true) {
        onAction(SplashAction.OnCheckAppVersion)
    }
    // The toolbar and bottom bar are hidden, so title and onBackPress get empty values.
    ServiceContainer(
        title = "",
        onBackPress = {},
        isToolbarEnabled = false,
        isBottomNavigationEnabled = false,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.splash_screen_logo),
                contentDescription = "Splash icon",
                modifier = Modifier.size(150.dp),
                contentScale = ContentScale.Fit
            )
            // This 150 dp gap matches the 150 dp logo height, and the centred column keeps the
            // logo and spinner together in the middle.
            VerticalSpacer(height = 150.dp)
            CircularProgressIndicator()
        }
    }
}
