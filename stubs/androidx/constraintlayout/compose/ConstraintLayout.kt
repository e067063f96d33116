// Stand-in for androidx.constraintlayout:constraintlayout-compose (not served here): a
// ConstraintSet of children, named by layoutId, linked to the parent's edges or centred in it.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId

/** Where a child sits along one axis of the parent. */
enum class ParentSide { START, CENTER, END }

class ConstrainedLayoutReference(val id: Any)

/** The parent's edges, the only anchors children link to here. */
object ParentReference {
    val start = HorizontalEdge(ParentSide.START)
    val end = HorizontalEdge(ParentSide.END)
}

class HorizontalEdge internal constructor(internal val side: ParentSide)

class HorizontalAnchor internal constructor(private val scope: ConstrainScope) {
    /**
     * In this stub the last link decides the side, so linking start to parent.start and end to
     * parent.end leaves the child at the end, whereas ConstraintLayout centres a child held by
     * both edges.
     */
    fun linkTo(edge: HorizontalEdge) {
        scope.horizontal = edge.side
    }
}

class ConstrainScope internal constructor() {
    val parent = ParentReference
    internal var horizontal = ParentSide.START
    internal var vertical = ParentSide.START
    val start = HorizontalAnchor(this)
    val end = HorizontalAnchor(this)

    fun centerTo(other: ParentReference) {
        horizontal = ParentSide.CENTER
        vertical = ParentSide.CENTER
    }

    fun centerVerticallyTo(other: ParentReference) {
        vertical = ParentSide.CENTER
    }
}

class ConstraintSetScope internal constructor() {
    internal val constraints = mutableMapOf<Any, ConstrainScope>()
    fun createRefFor(id: Any) = ConstrainedLayoutReference(id)
    fun constrain(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit) {
        constraints[ref.id] = ConstrainScope().apply(constrainBlock)
    }
}

class ConstraintSet internal constructor(internal val constraints: Map<Any, ConstrainScope>)

fun ConstraintSet(description: ConstraintSetScope.() -> Unit): ConstraintSet =
    ConstraintSet(ConstraintSetScope().apply(description).constraints)

@Composable
fun ConstraintLayout(constraintSet: ConstraintSet, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Layout(content, modifier) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(loose) to constraintSet.constraints[it.layoutId] }
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else placeables.maxOfOrNull { it.first.width } ?: 0
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else placeables.maxOfOrNull { it.first.height } ?: 0
        fun offset(side: ParentSide?, free: Int) = when (side) {
            ParentSide.CENTER -> free / 2
            ParentSide.END -> free
            else -> 0
        }
        layout(width, height) {
            placeables.forEach { (p, c) ->
                p.place(offset(c?.horizontal, width - p.width), offset(c?.vertical, height - p.height))
            }
        }
    }
}
