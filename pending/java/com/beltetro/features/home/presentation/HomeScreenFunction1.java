/*
 * Puts three one-argument home-screen functions in one class, picked by classId. One sets up
 * semantics, and two map an Announcement to a key and a content type.
 */
package com.beltetro.features.home.presentation;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.beltetro.features.home.domain.model.Announcement;

import kotlin.jvm.functions.Function1;

public final class HomeScreenFunction1 implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int classId;

    public HomeScreenFunction1(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i3 = this.classId;
        // The argument is cast without a check. Id 0 expects a SemanticsPropertyReceiver, while id
        // 1 and any other id expect an Announcement.
        switch (i3) {
            case 0:
                return ComposableSingletons$HomeScreenKt$1.configureSemantics((SemanticsPropertyReceiver) obj);
            case 1:
                return HomeScreenKt$HomeScreen$12.getAnnouncementKey((Announcement) obj);
            default:
                return HomeScreenKt$HomeScreen$12.getAnnouncementContentType((Announcement) obj);
        }
    }
}
