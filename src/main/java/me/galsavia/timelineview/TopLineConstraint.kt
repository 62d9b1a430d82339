/*
 * Draws the connector line above a timeline circle, mirroring the bottom line. It runs from the
 * parent's top down to circleLineGap above the circle's top, and is centred on the circle at
 * lineWidth.
 */
package me.galsavia.timelineview

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TopLineConstraint(
    private val circle: ConstrainedLayoutReference,
    private val timeLinePadding: TimeLinePadding,
    private val timeLineOption: TimeLineOption
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(
            anchor = circle.top,
            margin = timeLinePadding.circleLineGap
        )
        constrainAs.start.linkTo(circle.start)
        constrainAs.end.linkTo(circle.end)
        constrainAs.width = Dimension.value(timeLineOption.lineWidth)
        // The height fills whatever space lies between the parent's top and the gap, so a taller
        // row lengthens the line.
        constrainAs.height = Dimension.fillToConstraints
    }

}
