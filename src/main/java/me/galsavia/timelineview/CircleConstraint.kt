package me.galsavia.timelineview

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CircleConstraint(
    private val timeLineContent: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Places the circle at the row's start, centred vertically on the content.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(timeLineContent.top)
        constrainAs.bottom.linkTo(timeLineContent.bottom)
    }

}
