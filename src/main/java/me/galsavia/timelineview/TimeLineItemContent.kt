/*
 * Renders one timeline row as a fixed-height ConstraintLayout holding a tinted icon, the caller's
 * content and up to two dividers. Each child is placed by a constraint object built from the
 * shared layout references and the padding, with the index and item list also given to the
 * content's constraint. Callers invoke it once per index, which must lie within items.
 */
package me.galsavia.timelineview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout

// Draws one timeline row: a circle icon, the item content beside it, and connecting lines above and below.
internal class TimeLineItemContent(
    private val items: List<Any?>,
    private val option: TimeLineOption,
    private val content: @Composable (Modifier, Any?) -> Unit,
    private val padding: TimeLinePadding
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Throws if index is outside items, and the item is passed to content unchanged.
        val item = items[index]

        ConstraintLayout(
            Modifier.fillMaxWidth().height(option.contentHeight)
        ) {
            // The four references are shared so the content and both dividers can be anchored to
            // the circle.
            val (circle, topLine, bottomLine, timeLineContent) = createRefs()

            Icon(
                painter = painterResource(option.circleIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(option.circleSize)
                    .constrainAs(circle, CircleConstraint(timeLineContent)),
                tint = option.circleColor
            )

            content(Modifier.constrainAs(timeLineContent, ContentConstraint(circle, padding, index, items)), item)

            // No line above the first item and none below the last one.
            if (index != 0) {
                Divider(
                    modifier = Modifier.constrainAs(topLine, TopLineConstraint(circle, padding, option)),
                    color = option.lineColor
                )
            }

            // For a one-item list, index 0 equals size - 1, so neither divider is drawn.
            if (index != items.size - 1) {
                Divider(
                    modifier = Modifier.constrainAs(bottomLine, BottomLineConstraint(circle, padding, option)),
                    color = option.lineColor
                )
            }
        }
    }
}
