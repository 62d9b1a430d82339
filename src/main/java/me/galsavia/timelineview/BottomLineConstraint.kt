/*
 * Draws the connector line below a timeline circle. Its top sits circleLineGap below the circle's
 * bottom, it reaches the parent's bottom, and it is centred on the circle at lineWidth.
 */
package me.galsavia.timelineview

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BottomLineConstraint(
    private val circle: ConstrainedLayoutReference,
    private val timeLinePadding: TimeLinePadding,
    private val timeLineOption: TimeLineOption
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            anchor = circle.bottom,
            margin = timeLinePadding.circleLineGap
        )
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // Linking both start and end to the circle's edges centres the narrower line on the
        // circle.
        constrainAs.start.linkTo(circle.start)
        constrainAs.end.linkTo(circle.end)
        constrainAs.width = Dimension.value(timeLineOption.lineWidth)
        // The height stretches between the gapped top and the parent's bottom, so a taller row
        // gives a longer line.
        constrainAs.height = Dimension.fillToConstraints
    }

}
