/*
 * Dagger bindings for the notification list feature: the service comes from the shared Retrofit
 * instance, and the repository is assembled from that service and both mappers; each is a
 * singleton within its component.
 */
package com.beltetro.features.notification_list.di

import com.beltetro.features.notification_list.data.datasource.NotificationListService
import com.beltetro.features.notification_list.data.mapper.GetPageableNotificationListMapper
import com.beltetro.features.notification_list.data.mapper.UpdateIsReadNotificationMapper
import com.beltetro.features.notification_list.data.repository.NotificationListRepositoryImpl
import com.beltetro.features.notification_list.domain.repository.NotificationListRepository
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@dagger.Module
object Module {
    @Provides
    @Singleton
    fun provideNotificationListRepository(
        service: NotificationListService,
        getPageableNotificationListMapper: GetPageableNotificationListMapper,
        updateIsReadNotificationMapper: UpdateIsReadNotificationMapper,
    ): NotificationListRepository =
        NotificationListRepositoryImpl(
            service,
            getPageableNotificationListMapper,
            updateIsReadNotificationMapper
        )

    @Provides
    @Singleton
    fun provideNotificationListService(retrofit: Retrofit): NotificationListService =
        retrofit.create(NotificationListService::class.java)
}
