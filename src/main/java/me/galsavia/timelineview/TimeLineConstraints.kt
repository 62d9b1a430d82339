/*
 * Wraps each of the four constraint classes in an extension function that takes the ConstrainScope
 * from a context parameter, builds the class from the receiver reference and the given settings,
 * and applies it once on the spot. The receiver is the content for circleConstraints and the
 * circle for the other three.
 */
package me.galsavia.timelineview

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// The row's constraint closures, called on the reference they link to inside a constrainAs block.

context(constrainAs: ConstrainScope)
internal fun ConstrainedLayoutReference.circleConstraints() =
    CircleConstraint(this)(constrainAs)

context(constrainAs: ConstrainScope)
/**
 * The index and items given here decide which margins drop to zero, so both must describe the same
 * list.
 */
internal fun ConstrainedLayoutReference.contentConstraints(
    index: Int,
    timeLinePadding: TimeLinePadding,
    items: List<*>
) = ContentConstraint(this, timeLinePadding, index, items)(constrainAs)

context(constrainAs: ConstrainScope)
internal fun ConstrainedLayoutReference.topLineConstraints(
    timeLinePadding: TimeLinePadding,
    timeLineOption: TimeLineOption
) = TopLineConstraint(this, timeLinePadding, timeLineOption)(constrainAs)

context(constrainAs: ConstrainScope)
internal fun ConstrainedLayoutReference.bottomLineConstraints(
    timeLinePadding: TimeLinePadding,
    timeLineOption: TimeLineOption
) = BottomLineConstraint(this, timeLinePadding, timeLineOption)(constrainAs)
