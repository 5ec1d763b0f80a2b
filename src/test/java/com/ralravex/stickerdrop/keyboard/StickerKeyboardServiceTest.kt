/*
 * Robolectric tests for the sticker keyboard. Two stickers are stored before the service and its
 * input view are created. The tests then read the category chips, filter the grid by checking a
 * chip, and tap a sticker with a fake editor attached. The editor records the URI passed to
 * commitContent, so a test can see what the keyboard sent, or that it sent nothing.
 */
package com.ralravex.stickerdrop.keyboard

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnectionWrapper
import android.view.inputmethod.InputContentInfo
import android.view.inputmethod.InputMethod
import androidx.core.content.FileProvider
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ralravex.stickerdrop.R
import com.ralravex.stickerdrop.StickerDropApp
import com.ralravex.stickerdrop.storeSticker
import com.ralravex.stickerdrop.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class StickerKeyboardServiceTest {

    private val app = StickerDropApp.getInstance()
    /**
     * Properties initialise in order, so both stickers exist before the input view is built and
     * its grid can show them.
     */
    private val cat = storeSticker("cat", packId = 1, category = "CUTE")
    private val meme = storeSticker("meme", packId = 1, category = "MEMES")
    private val service = Robolectric.buildService(StickerKeyboardService::class.java).create().get()
    private val view = service.onCreateInputView()
    private val grid = view.findViewById<RecyclerView>(R.id.keyboard_sticker_grid)

    /**
     * Set only by the fake editor's commitContent; stays null when nothing is committed.
     */
    private var committed: Uri? = null

    init {
        // FileProvider caches its roots per authority; each test has its own files folder.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    /**
     * Starts input the way the system would: an EditorInfo listing the MIME types the editor
     * accepts, passed through the service's InputMethod interface.
     */
    private fun startInput(vararg mimeTypes: String) {
        val editorInfo = EditorInfo().also { EditorInfoCompat.setContentMimeTypes(it, arrayOf(*mimeTypes)) }
        // commitContent records the URI and reports success; other calls go to a plain
        // BaseInputConnection.
        val editor = object : InputConnectionWrapper(BaseInputConnection(View(app), false), false) {
            override fun commitContent(info: InputContentInfo, flags: Int, opts: Bundle?): Boolean {
                committed = info.contentUri
                return true
            }
        }
        (service.onCreateInputMethodInterface() as InputMethod).startInput(editor, editorInfo)
    }

    /**
     * Gives the view a fixed 1080 px width and its natural height, so the RecyclerView lays out
     * and creates holders that findViewHolderForAdapterPosition can return.
     */
    private fun layOut() {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    @Test
    fun inputViewShowsCategoryChipsOverTheStoredStickers() {
        // Waits until the grid holds both stored stickers; Favorites is expected as the first
        // chip, ahead of the categories.
        waitFor { grid.adapter!!.itemCount == 2 }
        val chips = view.findViewById<ChipGroup>(R.id.category_chip_group)
        assertEquals(listOf("Favorites", "Reactions", "Memes", "Cute", "Pixel Art", "Anime"),
            (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
    }

    @Test
    fun checkingACategoryChipShowsOnlyItsStickers() {
        waitFor { grid.adapter!!.itemCount == 2 }
        val chips = view.findViewById<ChipGroup>(R.id.category_chip_group)
        (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.first { it.text == "Memes" }.isChecked = true

        // Checking Memes narrows the grid to the single MEMES sticker, which is then tapped with a
        // PNG-accepting editor.
        waitFor { grid.adapter!!.itemCount == 1 }
        layOut()
        startInput("image/png")
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The sticker goes out as a content URI from the app's FileProvider, with the image file
        // name as the last segment.
        assertEquals("content", committed?.scheme)
        assertEquals("com.ralravex.stickerdrop.fileprovider", committed?.authority)
        assertEquals(java.io.File(meme.imagePath).name, committed?.lastPathSegment)
    }

    @Test
    fun editorThatAcceptsNoImageGetsNothing() {
        waitFor { grid.adapter!!.itemCount == 2 }
        layOut()
        // With only text/plain accepted, tapping a sticker must commit nothing.
        startInput("text/plain")
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertNull(committed)
    }
}
