/*
 * Shows the account details that will be merged and asks the user to confirm them. Every value
 * comes from the passed-in MergeAccountState: username and email as single values, properties and
 * units as lists. The screen keeps no state of its own. Each tap is turned into a
 * MergeAccountAction and sent through onAction, and the checkbox and the proceed button both
 * depend on state.isReviewChecked, so they only change when the handler updates that flag.
 */
package com.beltetro.features.merge_account.presentation

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.checkbox.CheckboxWithTextField
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.features.merge_account.presentation.components.AccountDetailsMultiItem
import com.beltetro.features.merge_account.presentation.components.AccountDetailsSingleItem
import com.beltetro.features.merge_account.presentation.components.ImportantNotificationCard
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize

@Composable
fun MergeAccountAccountDetailsScreen(
    state: MergeAccountState,
    onAction: (MergeAccountAction) -> Unit
) {
    // The outer column stacks the notice, the details block, the checkbox and the button from top
    // to bottom.
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
        ImportantNotificationCard(subtitleTextBody = "Please review and confirm the information that will be merged below:")
        VerticalSpacer(height = SpacerSize.MEDIUM)
        // weight(1f) lets the details section take the height left over after the notice, checkbox
        // and button have been measured.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            Text(text = "Account Details",
                style = TextStyle(color = AppColors.RosewaterBlush,
                    fontSize = getTextSize(TextSize.SUBTITLE1),
                    fontWeight = FontWeight.Normal, fontFamily = avenirFontFamily))
            VerticalSpacer(height = SpacerSize.SMALL)
            // clip and border use the same 12dp shape so the outline follows the clipped corners;
            // weight(1f) stretches the box to fill the section's space below the title.
            Box(Modifier
                .clip(RoundedCornerShape(12.dp))
                .weight(1f)
                .border(
                    1.dp,
                    AppColors.CloudKissed,
                    RoundedCornerShape(12.dp)
                )
            ) {
                Column(Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(
                        16.dp
                    )) {
                    // Username and email go to the single-value item, while the property and unit
                    // lists go to the multi-value item.
                    AccountDetailsSingleItem(label = "Username", value = state.details.username)
                    AccountDetailsSingleItem(label = "Email Address", value = state.details.emailAddress)
                    AccountDetailsMultiItem(label = "Property", value = state.details.propertyList)
                    AccountDetailsMultiItem(label = "Unit/s", value = state.details.unitList)
                }
            }
        }
        VerticalSpacer(height = SpacerSize.MEDIUM)
        // The checkbox is controlled by state: a tap only sends OnChangeReviewCheck with the new
        // checked value, and the box stays unchanged until the handler updates
        // state.isReviewChecked.
        CheckboxWithTextField(modifier = Modifier,
            label = "I reviewed and verified the information above",
            checked = state.isReviewChecked,onCheckedChange = {
                onAction(MergeAccountAction.OnChangeReviewCheck(it))
            }, style = TextStyle(fontSize = 14.sp)
        )
        VerticalSpacer(height = SpacerSize.MEDIUM)

            // enabled reads the same flag as the checkbox, so PROCEED can only send
            // OnClickMergeAccount after the review box is checked.
            PrimaryButton(modifier = Modifier
                .padding(bottom = 30.dp)
                .fillMaxWidth(),
                text = "PROCEED", onClick = {
                  onAction(MergeAccountAction.OnClickMergeAccount)
                }, enabled = state.isReviewChecked
            )
    }
}
