// Stand-in for the compose layer of ConstraintLayout (androidx.constraintlayout.compose), which is
// served only as an Android AAR. It holds just the members timelineview calls and hands the
// constraints to constraintlayout-core's solver, then places each child where the solver puts it.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.core.widgets.ConstraintAnchor.Type
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.FIXED
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer

class ConstrainedLayoutReference internal constructor() {
    val start = Anchor(this, Type.LEFT)
    val end = Anchor(this, Type.RIGHT)
    val top = Anchor(this, Type.TOP)
    val bottom = Anchor(this, Type.BOTTOM)
}

class Anchor internal constructor(internal val ref: ConstrainedLayoutReference, internal val type: Type)

/** A size: a fixed value, filled between the constraints, or (by default) the child's own. */
class Dimension private constructor(internal val value: Dp?, internal val fill: Boolean) {
    companion object {
        fun value(dp: Dp) = Dimension(dp, false)
        val fillToConstraints = Dimension(null, true)
        internal val wrapContent = Dimension(null, false)
    }
}

class ConstrainScope internal constructor(
    private val widget: ConstraintWidget,
    private val widgets: Map<ConstrainedLayoutReference, ConstraintWidget>,
    private val density: Density,
    val parent: ConstrainedLayoutReference
) {
    inner class Anchorable internal constructor(private val type: Type) {
        fun linkTo(anchor: Anchor, margin: Dp = 0.dp) {
            val target = widgets[anchor.ref] ?: return
            widget.connect(type, target, anchor.type, with(density) { margin.roundToPx() })
        }
    }

    val start = Anchorable(Type.LEFT)
    val end = Anchorable(Type.RIGHT)
    val top = Anchorable(Type.TOP)
    val bottom = Anchorable(Type.BOTTOM)
    var width = Dimension.wrapContent
    var height = Dimension.wrapContent
}

class ConstraintLayoutScope internal constructor() {
    internal val parent = ConstrainedLayoutReference()

    fun createRefs() = Refs()

    class Refs internal constructor() {
        // Only four references can be destructured here, where the library's createRefs result
        // offers sixteen.
        operator fun component1() = ConstrainedLayoutReference()
        operator fun component2() = ConstrainedLayoutReference()
        operator fun component3() = ConstrainedLayoutReference()
        operator fun component4() = ConstrainedLayoutReference()
    }

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit) =
        layoutId(Constrained(ref, constrainBlock))
}

internal class Constrained(val ref: ConstrainedLayoutReference, val block: ConstrainScope.() -> Unit)

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val scope = ConstraintLayoutScope()
    Layout({ scope.content() }, modifier) { measurables, constraints ->
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else constraints.minHeight
        val root = ConstraintWidgetContainer(0, 0, width, height)
        val children = measurables.map { it.layoutId as? Constrained }
        val widgets = children.map { ConstraintWidget().also(root::add) }
        val byRef = children.zip(widgets).mapNotNull { (c, w) -> c?.let { it.ref to w } }.toMap() +
            (scope.parent to root)
        val scopes = children.zip(widgets) { c, w ->
            ConstrainScope(w, byRef, this, scope.parent).also { s -> c?.block?.invoke(s) }
        }
        val placeables = measurables.mapIndexed { i, m ->
            val (s, w) = scopes[i] to widgets[i]
            val fixedWidth = s.width.value?.roundToPx()
            val fixedHeight = s.height.value?.roundToPx()
            w.horizontalDimensionBehaviour = if (s.width.fill) MATCH_CONSTRAINT else FIXED
            w.verticalDimensionBehaviour = if (s.height.fill) MATCH_CONSTRAINT else FIXED
            if (s.width.fill || s.height.fill) {
                // Measured once, after the solve; until then its other side is its given or intrinsic size.
                w.setDimension(fixedWidth ?: m.maxIntrinsicWidth(height), fixedHeight ?: m.maxIntrinsicHeight(width))
                null
            } else {
                m.measure(Constraints(fixedWidth ?: 0, fixedWidth ?: width, fixedHeight ?: 0, fixedHeight ?: height))
                    .also { w.setDimension(it.width, it.height) }
            }
        }
        root.layout()
        val solved = measurables.mapIndexed { i, m ->
            placeables[i] ?: m.measure(Constraints.fixed(widgets[i].width, widgets[i].height))
        }
        layout(width, height) {
            solved.forEachIndexed { i, p -> p.place(widgets[i].x, widgets[i].y) }
        }
    }
}
