/*
 * A Robolectric run that walks the bottom navigation tabs and then the keyboard input view. It
 * uses waitFor from the test helpers to run the main looper and a depth-first walk to collect
 * visible text.
 */
package com.ralravex.stickerdrop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralravex.stickerdrop.keyboard.StickerKeyboardService
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app the way its host does (README: the start command): MainActivity in Robolectric,
 * each tab in turn, then the keyboard's input view. Prints each screen's visible texts and writes
 * a picture of it to target/screen-*.png. A launcher, not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each pair is a bottom navigation item id and the name used in the printed heading and
        // the file name.
        for ((item, name) in listOf(R.id.nav_packs to "packs", R.id.nav_creator to "create", R.id.nav_store to "store")) {
            activity.findViewById<View>(item).performClick()
            // With a condition that is already true, waitFor runs the main looper once and
            // returns, which lets the tab switch finish before drawing.
            waitFor { true }
            show(name, activity.window.decorView)
        }

        // create() runs the service's onCreate; onCreateInputView then builds the keyboard view
        // outside any window.
        val service = Robolectric.buildService(StickerKeyboardService::class.java).create().get()
        val keyboard = service.onCreateInputView()
        waitFor { true }
        // The view has no window to size it, so it is measured at 1080 px wide with free height
        // and then laid out; a zero width or height would make createBitmap throw.
        keyboard.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        keyboard.layout(0, 0, 1080, keyboard.measuredHeight)
        show("keyboard", keyboard)
    }

    private fun show(name: String, view: View) {
        println("== $name: " + texts(view).joinToString(" | "))
        // NATIVE graphics mode makes draw produce real pixels. The target folder must already
        // exist relative to the working directory, or the write fails.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(view: View): List<String> = when {
        // Invisible and gone views are skipped along with all their children. Buttons and edit
        // fields count as TextViews, and blank texts are dropped.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
