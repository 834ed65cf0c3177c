/*
 * Copies a rating category's id, code and name into the domain model; the RatingDto mapping calls
 * it once per category.
 */
package com.beltetro.features.rideshare.data.mapper

import com.beltetro.features.rideshare.data.dto.RatingCategoryDto
import com.beltetro.features.rideshare.domain.model.RatingCategory

fun RatingCategoryDto.mapToDomainModel() = RatingCategory(
    id = id,
    code = code,
    name = name,
)
