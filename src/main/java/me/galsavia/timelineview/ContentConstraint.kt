/*
 * Places a row's content after its circle, offset by contentStart, with top and bottom margins to
 * the parent that depend on the row's position in the list.
 */
package me.galsavia.timelineview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Implements the function type directly, so an instance can be passed wherever a ConstrainScope
 * block is expected.
 */
internal class ContentConstraint(
    private val circle: ConstrainedLayoutReference,
    private val timeLinePadding: TimeLinePadding,
    private val index: Int,
    private val items: List<*>
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(circle.end, timeLinePadding.contentStart)
        // The first and last items sit flush against the list edges
        constrainAs.top.linkTo(
            anchor = constrainAs.parent.top,
            margin = if (index != 0) timeLinePadding.contentTop else 0.dp
        )
        // In a 3-item list, index 1 gets both paddings. With a single item, index 0 is also
        // items.size - 1, so both margins are 0.dp.
        constrainAs.bottom.linkTo(
            anchor = constrainAs.parent.bottom,
            margin = if (index != items.size - 1) timeLinePadding.contentBottom else 0.dp
        )
    }
}
