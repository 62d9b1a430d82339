package me.galsavia.timelineview

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * How a timeline looks: each row's fixed height, the circle drawn from circleIcon (a resource path)
 * tinted in circleColor, and the lines joining the circles.
 */
class TimeLineOption(
    val contentHeight: Dp = 72.dp,
    val circleIcon: String = "timeline_circle.png",
    val circleColor: Color = Color(0xFF1565C0),
    val circleSize: Dp = 16.dp,
    val lineColor: Color = Color(0xFF9E9E9E),
    val lineWidth: Dp = 2.dp
)
