/*
 * Forwards paged announcements matching a search term to the given collector, caching the paging
 * flow in the view model's scope so loaded pages are kept while that scope lives.
 */
package com.beltetro.features.home.presentation

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.beltetro.features.home.domain.model.Announcement

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun HomeViewModel.emitAnnouncements(
    flow: FlowCollector<PagingData<Announcement>>,
    search: String,
) = getPagedAnnouncementsUseCase
    .execute(search)
    .cachedIn(viewModelScope)
    .let { flow.emitAll(it) }
