/*
 * Shared helpers for the Robolectric tests: they run the main looper until a condition holds, draw
 * and save simple images, and store a sticker file and row through the app's repository.
 */
package com.ralravex.stickerdrop

import android.graphics.Bitmap
import android.os.Looper
import com.ralravex.stickerdrop.model.Sticker
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until condition holds; work on Dispatchers.IO runs on real threads. */
fun waitFor(condition: () -> Boolean) {
    // Gives up after ten seconds with an IllegalStateException. The condition is checked after
    // each idle pass, with a 10 ms pause between passes, so a condition that is already true
    // returns after one pass.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        Thread.sleep(10)
    }
}

/** A plain background with a square subject in the middle, the subject's side half the image's. */
fun squareImage(width: Int, height: Int, background: Int, subject: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(background)
    // Example: 600 × 300 gives a side of 150, filling x from 225 until 375 and y from 75 until
    // 225.
    val side = minOf(width, height) / 2
    for (x in (width - side) / 2 until (width + side) / 2) {
        for (y in (height - side) / 2 until (height + side) / 2) bitmap.setPixel(x, y, subject)
    }
    return bitmap
}

fun writePng(bitmap: Bitmap, file: File): File {
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** Saves a small PNG under the app's sticker folder and its row through the repository. */
fun storeSticker(name: String, packId: Long, category: String = "REACTIONS"): Sticker {
    val repository = StickerDropApp.getInstance().repository
    // The file is named after the sticker, so storing the same name twice writes to one file.
    val file = writePng(squareImage(8, 8, -1, 0xFF0000FF.toInt()), File(repository.getStickerDir(), "$name.png"))
    val sticker = Sticker(name = name, imagePath = file.absolutePath, packId = packId, category = category)
    // The returned copy carries the id the insert assigned, so it compares equal to rows read
    // back.
    return sticker.copy(id = runBlocking { repository.insertSticker(sticker) })
}
