package me.galsavia.timelineview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * How a timeline is spaced: the list's content padding, the gap from the circle to the content,
 * the content's top and bottom margins within its row and the gap between the circle and its lines.
 */
class TimeLinePadding(
    val defaultPadding: PaddingValues = PaddingValues(16.dp),
    val contentStart: Dp = 16.dp,
    val contentTop: Dp = 8.dp,
    val contentBottom: Dp = 8.dp,
    val circleLineGap: Dp = 4.dp
)
