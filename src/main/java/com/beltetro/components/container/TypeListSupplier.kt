package com.beltetro.components.container

import kotlin.reflect.KType

// Mode 0 yields the list's size; any other mode yields the classifier of the first type in the list.
internal class TypeListSupplier(val types: List<*>, val mode: Int) : () -> Any? {
  /**
   * Nonzero modes throw on an empty list or a non-KType first element.
   */
  override operator fun invoke(): Any? =
    when (mode) {
      0 -> types.size

      else -> (types[0] as KType).classifier
    }
}
