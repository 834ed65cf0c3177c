/*
 * Renders a contact screen inside ServiceContainer with one email row and four phone rows, and
 * turns a tap on a row into an implicit intent. Each row has the same shape: a leading icon, a
 * weighted two-line text column, and a trailing arrow, followed by a 1dp divider. The email row
 * calls launchEmail and each phone row passes its number text to callNumber. Both helpers start an
 * activity through the Context read during composition and ignore ActivityNotFoundException. Each
 * phone number and the email address is written both as display text and in the click path, so a
 * change must touch both places.
 */
package com.beltetro.features.home.presentation.resident_care

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.beltetro.R
import com.beltetro.components.container.ServiceContainer
import com.beltetro.ui.theme.AppColors

/**
 * Stateless screen: everything shown is hard-coded, and the only inputs are navController, used
 * for back navigation, and the Context read from composition.
 */
@Composable
fun ResidentCareContactScreen(navController: NavController){
    // The Context is read here because LocalContext can only be read inside a composable and the
    // clickable lambdas below are not composable; each lambda captures this value and hands it to
    // callNumber or launchEmail, which need it for startActivity.
    val context = LocalContext.current

    // The back handler pops one entry off navController's back stack, so leaving this screen
    // returns to whatever destination pushed it.
    ServiceContainer(
        navController = navController,
        title = "Contact Numbers",
        onBackPress = {
            navController.popBackStack()
        }
    ) {
        // A white full-size box, anchored to the top-start corner, sits behind the column so the
        // rows are drawn on a plain background.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = Color.White,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Padding comes before clickable in the chain, so the 40dp gap above the first row
                // stays outside the tap target and its ripple; only this row has the top offset,
                // which pushes the whole list down.
                Row(
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .fillMaxWidth()
                        .clickable {
                            // launchEmail takes no address: the recipient it sets is its own copy
                            // of the address shown below, so changing the displayed address alone
                            // leaves the email intent unchanged.
                            launchEmail(context)
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Color.Unspecified turns off tinting, so the drawable is shown in its own
                    // colors instead of the current content color.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_email_address),
                        contentDescription = "Email icon",
                        modifier = Modifier.padding(start = 20.dp, end = 16.dp),
                        tint = Color.Unspecified
                    )
                    // The weight of 1 with fill set to true gives this column all the width left
                    // after both icons, which pins the arrow icon to the row's right edge however
                    // long the text is.
                    Column(
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .weight(1f, true),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "Email",
                            style = MaterialTheme.typography.bodyLarge.copy(
                                color = AppColors.deepSeaBlue
                            )
                        )
                        Text(
                            text = "customercare@residents.example",
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = AppColors.deepSeaBlue
                            )
                        )
                    }
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                        contentDescription = "Arrow right icon",
                        modifier = Modifier
                            .padding(start = 16.dp, end = 20.dp),
                        tint = Color.Unspecified
                    )
                }
                // The same full-width divider follows every row, including the last one, so the
                // list ends with a line under the final entry.
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color(0xFFE5EFF7),
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The literal passed here must match the text shown in this row. It
                            // goes to the dialer exactly as written, spaces and hyphen included,
                            // for example "5550 - 0101" becomes "tel:5550 - 0101".
                            callNumber(context, "5550 - 0101")
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_call),
                        contentDescription = "Call icon",
                        modifier = Modifier.padding(start = 20.dp, end = 16.dp),
                        tint = Color.Unspecified
                    )
                    Column(
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .weight(1f, true),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "Main Phone Number",
                            style = MaterialTheme.typography.bodyLarge.copy(
                                color = AppColors.deepSeaBlue
                            )
                        )
                        Text(
                            text = "5550 - 0101",
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = AppColors.deepSeaBlue
                            )
                        )
                    }

                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                        contentDescription = "Arrow right icon",
                        modifier = Modifier
                            .padding(start = 16.dp, end = 20.dp),
                        tint = Color.Unspecified
                    )
                }
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color(0xFFE5EFF7),
                )

                // Differs from the previous row only in the number string, which appears both in
                // this click handler and in the second Text.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            callNumber(context, "5550 - 0102")
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_call),
                        contentDescription = "Call icon",
                        modifier = Modifier.padding(start = 20.dp, end = 16.dp),
                        tint = Color.Unspecified
                    )
                    Column(
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .weight(1f, true),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "Main Phone Number",
                            style = MaterialTheme.typography.bodyLarge.copy(
                                color = AppColors.deepSeaBlue
                            )
                        )
                        Text(
                            text = "5550 - 0102",
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = AppColors.deepSeaBlue
                            )
                        )
                    }
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                        contentDescription = "Arrow right icon",
                        modifier = Modifier
                            .padding(start = 16.dp, end = 20.dp),
                        tint = Color.Unspecified
                    )
                }
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color(0xFFE5EFF7),
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Same click pattern as the landline rows, but with the smartphone
                            // icon; the string "0900 000 0001" becomes the URI text "tel:0900 000
                            // 0001".
                            callNumber(context, "0900 000 0001")
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_smart_phone),
                        contentDescription = "Phone icon",
                        modifier = Modifier.padding(start = 20.dp, end = 16.dp),
                        tint = Color.Unspecified
                    )
                    Column(
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .weight(1f, true),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "Mobile Number - SMART",
                            style = MaterialTheme.typography.bodyLarge.copy(
                                color = AppColors.deepSeaBlue
                            )
                        )
                        Text(
                            text = "0900 000 0001",
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = AppColors.deepSeaBlue
                            )
                        )
                    }
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                        contentDescription = "Arrow right icon",
                        modifier = Modifier
                            .padding(start = 16.dp, end = 20.dp),
                        tint = Color.Unspecified
                    )
                }
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color(0xFFE5EFF7),
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // As in the row above, the number literal is duplicated between this
                            // handler and the displayed Text, so both need to be edited together.
                            callNumber(context, "0900 000 0002")
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_smart_phone),
                        contentDescription = "Phone icon",
                        modifier = Modifier.padding(start = 20.dp, end = 16.dp),
                        tint = Color.Unspecified
                    )
                    Column(
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .weight(1f, true),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "Mobile Number - GLOBE",
                            style = MaterialTheme.typography.bodyLarge.copy(
                                color = AppColors.deepSeaBlue
                            )
                        )
                        Text(
                            text = "0900 000 0002",
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = AppColors.deepSeaBlue
                            )
                        )
                    }
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                        contentDescription = "Arrow right icon",
                        modifier = Modifier
                            .padding(start = 16.dp, end = 20.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

/**
 * Opens the dialer for a number given as display text. If no app handles the intent, the tap has
 * no visible effect.
 */
fun callNumber(context: Context, number: String) {
    // The URI is built by plain string concatenation, with no stripping or escaping of the display
    // formatting, so whatever characters the caller passes end up after the tel: scheme.
    val uri = Uri.parse("tel:$number")
    // ACTION_DIAL only opens a dialer with the number filled in and leaves placing the call to the
    // user, so no call permission is involved.
    val intent = Intent(Intent.ACTION_DIAL, uri)
    // startActivity throws ActivityNotFoundException when no installed app handles the intent;
    // catching it keeps the tap from crashing the screen.
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // no app available to dial the number
    }
}

/**
 * Opens an email composer addressed to the customer care address through a chooser; like
 * callNumber, it returns nothing and reports no failure to the caller.
 */
fun launchEmail(context: Context) {
    // SENDTO with a bare mailto: URI restricts the handlers to apps that take mailto links, while
    // the recipient is supplied separately through the extra below.
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = Uri.parse("mailto:") // only email apps handle this

    intent.apply {
        // EXTRA_EMAIL expects an array of recipient strings, so the single address is wrapped in a
        // one-element array; apply is used here only for this side effect on the same intent
        // object.
        putExtra(Intent.EXTRA_EMAIL, arrayOf("customercare@residents.example"))
    }

    try {
        // The intent is wrapped in a chooser with an empty title, and the chooser is what gets
        // started; the catch mirrors callNumber and silently ignores the case where no activity
        // can be found.
        context.startActivity(Intent.createChooser(intent, ""))
    } catch (e: ActivityNotFoundException) {
        // no app available to send the e-mail
    }
}
