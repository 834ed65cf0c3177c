package com.beltetro.features.workpermit.domain.validator

class WorkTitleDataValidator
