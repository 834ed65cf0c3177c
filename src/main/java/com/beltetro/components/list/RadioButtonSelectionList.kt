/*
 * Shows a lazily built vertical list of radio-button rows, one per Item, with at most one row
 * checked at a time. The checked row is tracked by index in remembered state seeded from
 * selectedCode. A tap updates that index locally and reports the tapped item's code through
 * onSelected. A preview renders it with two sample items and prints each selection.
 */
package com.beltetro.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.beltetro.components.button.RadioButtonHorizontalWithIcon
import com.beltetro.shared.models.Item
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.getPaddingSize

/**
 * selectedCode is matched against Item.code while rows display Item.name. If several items share a
 * code, only the first match is checked initially.
 */
@Composable
fun RadioButtonSelectionList(
    modifier: Modifier = Modifier,
    selectedCode: String? = null,
    list: List<Item>,
    onSelected: (String) -> Unit
) {
    // This is recomputed when selectedCode or list changes, so the selection follows the caller's
    // data. indexOfFirst gives -1 when selectedCode is null or matches no
    // code, so nothing starts selected.
    val selectedItemIndex = remember(selectedCode, list) {
        mutableIntStateOf(list.indexOfFirst { it.code == selectedCode })
    }
    // reverseLayout = false keeps the first item at the top, and the gap between rows comes from
    // the theme's small padding.
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(getPaddingSize(PaddingSize.SMALL))
    ) {
        items(list.size) { index ->
            val item = list[index]
            // checked compares positions, so with an index of -1 no row is checked. A tap stores
            // the index before calling onSelected, so the row shows checked even if the caller
            // never passes the code back. A later change to selectedCode or list re-runs remember
            // and overrides the local choice.
            RadioButtonHorizontalWithIcon(
                text = item.name,
                checked = selectedItemIndex.value == index,
                onChangeCheck = {
                    selectedItemIndex.value = index
                    onSelected(list[index].code)
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun RadioButtonSelectionListPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // selectedCode is left null, so the preview starts with nothing checked.
        RadioButtonSelectionList(list = listOf(Item("Apple1", 1, "Apple"),
            Item("Banana2", 2, "Banana")
        ), onSelected = {
            println("onSelected ===> $it")
        }
        )
    }
}
