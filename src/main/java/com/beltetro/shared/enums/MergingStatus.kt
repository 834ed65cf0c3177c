/*
 * Integer codes for merge states; FAILED_MERGING uses -1, the others 0 to 2.
 */
package com.beltetro.shared.enums

enum class MergingStatus(val value: Int) {
    PENDING_MERGING(0),
    ONGOING_MERGING(1),
    DONE_MERGING(2),
    FAILED_MERGING(-1);
}
