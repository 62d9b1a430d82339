/*
 * Public entry point that lays items out in a LazyColumn with one lazy row per index. Each row is
 * built by TimeLineItem from the option and padding settings.
 */
package me.galsavia.timelineview

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun <T> TimeLine(
    items: List<T>,
    modifier: Modifier,
    timeLineOption: TimeLineOption = TimeLineOption(),
    timeLinePadding: TimeLinePadding = TimeLinePadding(),
    content: @Composable (Modifier, T) -> Unit
) {
    LazyColumn(modifier, contentPadding = timeLinePadding.defaultPadding) {
        // A null key keys rows by position. The wrapper casts each item back to T, so callers'
        // content receives their own type.
        items(
            items.size,
            null,
            itemContent = TimeLineItem(
                items as List<Any>,
                timeLineOption,
                { modifier, item -> content(modifier, item as T) },
                timeLinePadding
            )
        )
    }
}
