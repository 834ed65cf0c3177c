/*
 * Tag strings that match the test tags DefaultSnackBar sets on its nodes.
 */
package com.beltetro.components.snackbar

object DefaultSnackBarTestTag {
    const val CONTAINER = "default_snackbar"
    const val TEXT = "default_snackbar_message"
}
