// Shows a timeline of the command-line arguments, one row each: mvn -q test-compile exec:java -Dexec.args="a b c"
package me.galsavia.timelineview.example

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import me.galsavia.timelineview.TimeLine

fun main(args: Array<String>) = application {
    Window(onCloseRequest = ::exitApplication, title = "timelineview") {
        TimeLine(args.toList(), Modifier.fillMaxSize()) { modifier, item -> Text(item, modifier) }
    }
}
