/*
 * Captures the ShuttleLocation type so Firebase can deserialize snapshots into it.
 */
package com.beltetro.features.rideshare.presentation

import com.google.firebase.database.GenericTypeIndicator
import com.beltetro.features.rideshare.domain.model.ShuttleLocation

internal class ShuttleLocationTypeToken : GenericTypeIndicator<ShuttleLocation>()
