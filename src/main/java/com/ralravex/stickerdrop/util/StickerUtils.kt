/*
 * Bitmap input and output for stickers: decoding a picked image at a bounded size, and writing a
 * bitmap to a file as PNG.
 */
package com.ralravex.stickerdrop.util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

object StickerUtils {

    /**
     * Decodes the image behind uri, scaled down so that its longer side is at most maxSize.
     * Null when the URI cannot be read or holds no image.
     */
    fun decodeBitmapFromUri(resolver: ContentResolver, uri: Uri, maxSize: Int): Bitmap? {
        // Only IOException is caught; a null stream, or a stream BitmapFactory cannot decode, also
        // gives null.
        val bitmap = try {
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        } ?: return null
        val longer = maxOf(bitmap.width, bitmap.height)
        if (longer <= maxSize) return bitmap
        // Example: 600 × 300 with maxSize 512 gives a scale of 0.853 and a 512 × 256 result;
        // coerceIn keeps a very thin side from rounding down to 0 pixels.
        val scale = maxSize.toFloat() / longer
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).roundToInt().coerceIn(1, maxSize),
            (bitmap.height * scale).roundToInt().coerceIn(1, maxSize),
            true
        )
    }

    fun saveStickerBitmap(bitmap: Bitmap, file: File) {
        // PNG is lossless, so the quality argument has no effect; an existing file is overwritten,
        // and write errors propagate to the caller.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
