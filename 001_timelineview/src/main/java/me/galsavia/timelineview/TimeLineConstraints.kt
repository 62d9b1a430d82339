package me.galsavia.timelineview

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// The row's constraint closures, called on the reference they link to inside a constrainAs block.

context(constrainAs: ConstrainScope)
internal fun ConstrainedLayoutReference.circleConstraints() =
    TimeLineTimeLineClosure1x1x1x1(this)(constrainAs)

context(constrainAs: ConstrainScope)
internal fun ConstrainedLayoutReference.contentConstraints(
    index: Int,
    timeLinePadding: TimeLinePadding,
    items: List<*>
) = TimeLineTimeLineClosure1x1x1x2(this, timeLinePadding, index, items)(constrainAs)

context(constrainAs: ConstrainScope)
internal fun ConstrainedLayoutReference.topLineConstraints(
    timeLinePadding: TimeLinePadding,
    timeLineOption: TimeLineOption
) = TimeLineTimeLineClosure1x1x1x3x1(this, timeLinePadding, timeLineOption)(constrainAs)

context(constrainAs: ConstrainScope)
internal fun ConstrainedLayoutReference.bottomLineConstraints(
    timeLinePadding: TimeLinePadding,
    timeLineOption: TimeLineOption
) = TimeLineTimeLineClosure1x1x1x4x1(this, timeLinePadding, timeLineOption)(constrainAs)
