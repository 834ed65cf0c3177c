package com.beltetro.features.merge_account.presentation

// The step number is passed in but not stored.
enum class MergeAccountSteps(step: Int) {
    /**
     * Declaration order sets the ordinal that MergeAccountState.activeScreen stores.
     */
    EMAIL_VERIFICATION(0),
    OTP_VERIFICATION(1),
    MERGE_VERIFICATION(2)
}
