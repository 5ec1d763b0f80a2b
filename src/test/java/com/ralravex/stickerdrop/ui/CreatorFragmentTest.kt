/*
 * Robolectric tests that drive the creator tab of MainActivity end to end: picking an image
 * through a faked picker result, removing the background, naming, choosing a category and saving,
 * plus failed validation and reset. Results are read from the views, the latest toast and the
 * repository, with waitFor running the main looper while background work completes.
 */
package com.ralravex.stickerdrop.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.ralravex.stickerdrop.MainActivity
import com.ralravex.stickerdrop.R
import com.ralravex.stickerdrop.StickerDropApp
import com.ralravex.stickerdrop.squareImage
import com.ralravex.stickerdrop.waitFor
import com.ralravex.stickerdrop.writePng
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreatorFragmentTest {

    private val app = StickerDropApp.getInstance()
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Every test starts on the creator tab, reached by clicking its navigation item and waiting
     * until its title is shown.
     */
    init {
        activity.findViewById<View>(R.id.nav_creator).performClick()
        waitFor { activity.findViewById<View>(R.id.creator_title)?.isShown == true }
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Robolectric records the picker launch instead of showing it. The test answers with a 600 ×
     * 300 white image holding a red square, saved to the cache folder, and waits for the preview.
     */
    private fun pickImage() {
        click(R.id.btnPickImage)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("image/*", request.intent.type)
        val file = writePng(squareImage(600, 300, Color.WHITE, Color.RED), File(app.cacheDir, "photo.png"))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor { preview() != null }
    }

    /**
     * Null while the preview holds no bitmap drawable.
     */
    private fun preview() = (activity.findViewById<ImageView>(R.id.imagePreview).drawable as? BitmapDrawable)?.bitmap

    @Test
    fun pickRemoveBackgroundNameAndSaveASticker() {
        pickImage()
        // The 600 px wide image arrives 512 px wide, so the creator scales picked images down.
        assertEquals(512, preview()!!.width)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.placeholderText).visibility)

        click(R.id.btnRemoveBackground)
        // Checked right after the click, so processing is flagged before the background work
        // finishes.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progressIndicator).visibility)
        // Pixel (0, 0) is part of the white border, so it turns transparent once the cut-out image
        // is shown.
        waitFor { preview()!!.getPixel(0, 0) == Color.TRANSPARENT }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressIndicator).visibility)

        activity.findViewById<TextView>(R.id.editStickerName).text = "Happy Cat"
        // Position 2 corresponds to CUTE, as the stored row below confirms.
        activity.findViewById<Spinner>(R.id.spinnerCategory).setSelection(2)
        waitFor { activity.findViewById<Spinner>(R.id.spinnerCategory).selectedItemPosition == 2 }
        click(R.id.btnSaveSticker)

        waitFor { ShadowToast.getTextOfLatestToast() == "Sticker \"Happy Cat\" saved" }
        val sticker = runBlocking { app.repository.getAllStickersList() }.single()
        assertEquals(listOf("Happy Cat", "CUTE", 1L), listOf(sticker.name, sticker.category, sticker.packId))
        assertEquals(File(app.filesDir, "stickers"), File(sticker.imagePath).parentFile)
        // The saved file must start with these four header bytes.
        assertTrue(File(sticker.imagePath).readBytes().copyOf(4).contentEquals(byteArrayOf(-119, 80, 78, 71)))
        // A successful save clears both the name and the image, leaving the placeholder visible.
        assertEquals("", text(R.id.editStickerName))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.placeholderText).visibility)
    }

    @Test
    fun savingWithoutImageOrNameShowsTheErrorAndStoresNothing() {
        click(R.id.btnSaveSticker)
        // Saving is checked first with no image, then with an image and a name of only spaces;
        // both fail and nothing is stored.
        waitFor { ShadowToast.getTextOfLatestToast() == "No image to save" }

        pickImage()
        activity.findViewById<TextView>(R.id.editStickerName).text = "   "
        click(R.id.btnSaveSticker)
        waitFor { ShadowToast.getTextOfLatestToast() == "Please enter a sticker name" }
        assertEquals(0, runBlocking { app.repository.getStickerCount() })
    }

    @Test
    fun resetClearsTheCreator() {
        pickImage()
        activity.findViewById<TextView>(R.id.editStickerName).text = "Cat"
        click(R.id.btnReset)
        // The placeholder appearing shows that both bitmaps were cleared; the name field is
        // emptied through the view model's stickerName.
        waitFor { activity.findViewById<View>(R.id.placeholderText).isShown }
        assertEquals("", text(R.id.editStickerName))
    }
}
