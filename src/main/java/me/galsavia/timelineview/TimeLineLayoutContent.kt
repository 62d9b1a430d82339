/*
 * Lays out one timeline row inside a ConstraintLayout scope: a tinted circle icon, the caller's
 * content, and up to two divider segments. The circle is constrained against the content ref and
 * the content against the circle, so the two refs anchor each other. The dividers attach to the
 * circle using the padding and option values.
 */
package me.galsavia.timelineview

import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
internal fun TimeLineLayoutContent(
    scope: ConstraintLayoutScope,
    timeLineOption: TimeLineOption,
    content: @Composable (Modifier, Any) -> Unit,
    item: Any,
    index: Int,
    timeLinePadding: TimeLinePadding,
    items: List<Any>
) {
    with(scope) {
        // All four refs are created on every row, even when a divider below is skipped.
        val (circle, topLine, bottomLine, timeLineContent) = scope.createRefs()

        // The null contentDescription marks the circle as decorative for accessibility services.
        Icon(
            painter = painterResource(timeLineOption.circleIcon),
            contentDescription = null,
            tint = timeLineOption.circleColor,
            modifier = Modifier
                .size(timeLineOption.circleSize)
                .constrainAs(circle) { timeLineContent.circleConstraints() }
        )

        // The caller gets a Modifier already holding the constraints and must apply it for its
        // content to be positioned.
        content(
            Modifier
                .constrainAs(timeLineContent) {
                    circle.contentConstraints(
                        index = index,
                        timeLinePadding = timeLinePadding,
                        items = items
                    )
                },
            item
        )

        // The first item has no line above its circle.
        if (index != 0) {
            Divider(
                color = timeLineOption.lineColor,
                modifier = Modifier
                    .constrainAs(topLine) {
                        circle.topLineConstraints(
                            timeLinePadding = timeLinePadding,
                            timeLineOption = timeLineOption
                        )
                    }
            )
        }

        // The last item has no line below its circle.
        if (index != items.size - 1) {
            // With a one-item list, index 0 is both first and last, so neither divider is drawn
            // and only the circle and content show.
            Divider(
                color = timeLineOption.lineColor,
                modifier = Modifier
                    .constrainAs(bottomLine) {
                        circle.bottomLineConstraints(
                            timeLinePadding = timeLinePadding,
                            timeLineOption = timeLineOption
                        )
                    }
            )
        }
    }
}
