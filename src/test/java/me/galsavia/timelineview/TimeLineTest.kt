/*
 * Renders TimeLine through the Compose test rule and checks it both by node bounds and by pixels.
 * show stores the list in a state holder and composes the timeline once, so later writes to items
 * recompose it. column scans a captured image down the circle's centre line and turns it into runs
 * of circle and line colour, and kinds reduces those runs to a string such as CLCLC, one letter
 * per run.
 */
package me.galsavia.timelineview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class TimeLineTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Read inside setContent, so assigning items.value after show redraws the timeline without a
     * second setContent call.
     */
    private val items = mutableStateOf(emptyList<String>())
    /**
     * Comes to 16.dp, the offset the tests expect before the circle starts.
     */
    private val defaultStart = TimeLinePadding().defaultPadding.calculateStartPadding(LayoutDirection.Ltr)

    private fun show(texts: List<String>, option: TimeLineOption, padding: TimeLinePadding) {
        items.value = texts
        rule.setContent {
            TimeLine(items.value, Modifier.fillMaxSize(), option, padding) { modifier, text -> Text(text, modifier) }
        }
    }

    // The runs of circle (C) and line (L) pixels down the column at x, from the top (at density 1 a dp is a pixel).
    private fun column(x: Dp, option: TimeLineOption): List<Pair<Char, IntRange>> {
        val pixels = rule.onRoot().captureToImage().toPixelMap()
        val runs = mutableListOf<Pair<Char, IntRange>>()
        for (y in 0 until pixels.height) {
            val kind = when (pixels[x.value.toInt(), y]) {
                option.circleColor -> 'C'
                option.lineColor -> 'L'
                else -> continue
            }
            val last = runs.lastOrNull()
            // A pixel extends the last run only if it has the same kind and sits on the next row,
            // so a background gap splits it: circle pixels at 10..25 and at 40..55 stay two runs.
            if (last?.first == kind && last.second.last == y - 1) runs[runs.lastIndex] = kind to last.second.first..y
            else runs += kind to y..y
        }
        return runs
    }

    private fun kinds(runs: List<Pair<Char, IntRange>>) = runs.joinToString("") { it.first.toString() }

    @Test
    fun drawsEachItemBesideItsCircleWithLinesBetweenTheCircles() {
        val (option, padding) = TimeLineOption() to TimeLinePadding()
        show(listOf("first", "second", "third"), option, padding)
        // x is 16 + 16 / 2 = 24 dp, the middle of the circles and of the lines centred on them.
        val runs = column(defaultStart + option.circleSize / 2, option)
        // Expects no line above the first circle or below the last, and the two segments between
        // rows joined into one L run.
        assertEquals("CLCLC", kinds(runs))
        // zip pairs circle runs with texts in order; the count was checked above, so none is
        // dropped silently.
        runs.filter { it.first == 'C' }.zip(items.value) { (_, circle), text ->
            val bounds = rule.onNodeWithText(text).getUnclippedBoundsInRoot()
            // 16 + 16 + 16 = 48 dp: default start, circle size and contentStart.
            assertEquals(defaultStart + option.circleSize + padding.contentStart, bounds.left)
            // A run first..last covers last - first + 1 pixels, so its centre is (first + last +
            // 1) / 2; for 80..95 that is 88. The 1 px tolerance absorbs rounding.
            assertEquals((circle.first + circle.last + 1) / 2f, (bounds.top + bounds.bottom).value / 2, 1f)
        }
    }

    @Test
    fun oneItemDrawsNoLineAndNoItemsDrawNoRow() {
        val option = TimeLineOption()
        show(listOf("only"), option, TimeLinePadding())
        assertEquals("C", kinds(column(defaultStart + option.circleSize / 2, option)))
        // Emptying the state recomposes the timeline, and column captures a fresh image, which
        // must hold no circle or line pixels.
        items.value = emptyList()
        assertEquals("", kinds(column(defaultStart + option.circleSize / 2, option)))
        rule.onNodeWithText("only").assertDoesNotExist()
    }

    @Test
    fun showsTheOptionAndPaddingGiven() {
        val option = TimeLineOption(60.dp, circleColor = Color.Red, circleSize = 20.dp, lineColor = Color.Green, lineWidth = 4.dp)
        // Positionally: contentStart 12, contentTop 14, contentBottom 2, circleLineGap 3.
        val padding = TimeLinePadding(PaddingValues(start = 10.dp, top = 6.dp), 12.dp, 14.dp, 2.dp, 3.dp)
        show(listOf("a", "b", "c", "d"), option, padding)
        val (a, b, c) = listOf("a", "b", "c").map { rule.onNodeWithText(it).getUnclippedBoundsInRoot() }
        // b and c are both middle rows with equal margins, so their tops differ by exactly one row
        // height.
        assertEquals(option.contentHeight, c.top - b.top)
        // 10 + 20 + 12 = 42 dp.
        assertEquals(10.dp + option.circleSize + padding.contentStart, a.left)
        // Both rows centre their content between its margins, and only the middle row has contentTop.
        assertEquals(padding.contentTop / 2, b.top - option.contentHeight - a.top)
        // Four rows give four circles and three lines; x is 10 + 20 / 2 = 20 dp.
        assertEquals("CLCLCLC", kinds(column(10.dp + option.circleSize / 2, option)))
    }
}
