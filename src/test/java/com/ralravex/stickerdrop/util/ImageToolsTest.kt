/*
 * Checks ImageCutout and StickerUtils on real bitmaps. Native graphics mode is used so that pixel
 * reads and PNG decoding run real code. The test images come from squareImage and are either kept
 * in memory or written to the app cache as PNG files.
 */
package com.ralravex.stickerdrop.util

import android.graphics.Color
import android.net.Uri
import com.ralravex.stickerdrop.StickerDropApp
import com.ralravex.stickerdrop.squareImage
import com.ralravex.stickerdrop.writePng
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageToolsTest {

    private val app = StickerDropApp.getInstance()

    @Test
    fun removeBackgroundClearsTheBorderJoinedBackgroundOnly() {
        val source = squareImage(40, 40, Color.WHITE, Color.RED)
        // A white hole inside the subject is not joined to the border, so it stays.
        source.setPixel(20, 20, Color.WHITE)

        val result = ImageCutout.removeBackground(source)

        // The corner, the edge pixel and (9, 9), just outside the red area, are white background
        // joined to the border, so all of them become transparent.
        assertEquals(Color.TRANSPARENT, result.getPixel(0, 0))
        assertEquals(Color.TRANSPARENT, result.getPixel(39, 25))
        assertEquals(Color.TRANSPARENT, result.getPixel(9, 9))
        assertEquals(Color.RED, result.getPixel(10, 10))
        assertEquals(Color.RED, result.getPixel(29, 29))
        assertEquals(Color.WHITE, result.getPixel(20, 20))
    }

    @Test
    fun decodeBitmapFromUriKeepsTheLongerSideWithinMaxSize() {
        val large = writePng(squareImage(1000, 400, Color.WHITE, Color.RED), File(app.cacheDir, "large.png"))
        val small = writePng(squareImage(100, 60, Color.WHITE, Color.RED), File(app.cacheDir, "small.png"))
        val text = File(app.cacheDir, "text.png").apply { writeText("not an image") }

        val scaled = StickerUtils.decodeBitmapFromUri(app.contentResolver, Uri.fromFile(large), 512)!!
        // A 1000x400 image is scaled so its longer side is 512: 400 × 512 / 1000 = 204.8, which
        // comes out as 205.
        assertEquals(512 to 205, scaled.width to scaled.height)
        val kept = StickerUtils.decodeBitmapFromUri(app.contentResolver, Uri.fromFile(small), 512)!!
        // Neither side exceeds 512, so the small image keeps its size.
        assertEquals(100 to 60, kept.width to kept.height)
        // Unreadable data and a missing file both give null rather than throwing.
        assertNull(StickerUtils.decodeBitmapFromUri(app.contentResolver, Uri.fromFile(text), 512))
        assertNull(StickerUtils.decodeBitmapFromUri(app.contentResolver, Uri.fromFile(File(app.cacheDir, "none.png")), 512))
    }
}
