/*
 * Turns a list into a lazy-list row factory: each index looks up its item, builds a full-width
 * ConstraintLayout of the option's content height, and hands the row to TimeLineLayoutContent.
 */
package me.galsavia.timelineview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

internal fun TimeLineItem(
    items: List<Any>,
    timeLineOption: TimeLineOption,
    content: @Composable (Modifier, Any) -> Unit,
    timeLinePadding: TimeLinePadding
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(timeLineOption.contentHeight)
    ) {
        // The whole list goes along with the index so the row can tell whether it is first or last
        // and drop the matching line.
        TimeLineLayoutContent(
            scope = this,
            timeLineOption = timeLineOption,
            content = content,
            item = item,
            index = index,
            timeLinePadding = timeLinePadding,
            items = items
        )
    }
}
