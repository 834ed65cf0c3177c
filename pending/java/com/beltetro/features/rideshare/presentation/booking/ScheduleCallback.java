/*
 * Stateless two-argument adapter that casts p1 to Integer and p2 to Schedule and returns the key
 * that scheduleItemKey computes from them.
 */
package com.beltetro.features.rideshare.presentation.booking;

import com.beltetro.features.rideshare.domain.model.Schedule;

import kotlin.jvm.functions.Function2;

public final class ScheduleCallback implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        return SchedulePagerItemKt.scheduleItemKey((Integer) p1, (Schedule) p2);
    }
}
