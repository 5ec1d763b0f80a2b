/*
 * Removes a plain background from a bitmap with a breadth-first flood fill from the edges and
 * returns a new ARGB_8888 bitmap; the source bitmap is only read.
 */
package com.ralravex.stickerdrop.util

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.abs

/**
 * Background removal on the pixels: the background colour is the most common colour along the
 * border, and every pixel joined to the border through pixels close to that colour becomes
 * transparent. The subject, which differs from it, stays.
 */
object ImageCutout {

    /**
     * Also serves as the alpha cutoff; the colour limit in isClose is 48 * 3 / 2 = 72, summed over
     * the three channels.
     */
    private const val TOLERANCE = 48

    fun removeBackground(source: Bitmap): Bitmap {
        val w = source.width
        val h = source.height
        val pixels = IntArray(w * h)
        source.getPixels(pixels, 0, w, 0, 0, w, h)

        // Indices i = y * w + x of the top and bottom rows, then of the left and right columns.
        // Corners appear twice, which visit tolerates because it skips pixels already cleared.
        val border = (0 until w).flatMap { listOf(it, (h - 1) * w + it) } +
            (0 until h).flatMap { listOf(it * w, it * w + w - 1) }
        // Border colours are grouped by their upper four bits per channel; the largest group
        // gives the background colour.
        val group = border.groupBy { pixels[it] and 0xF0F0F0 }.values.maxByOrNull { it.size }!!
        // Averages the full colours of that group's pixels, ignoring alpha, so the result is
        // opaque. Example: a border of pure white pixels gives 255, 255, 255.
        val background = Color.rgb(
            group.sumOf { Color.red(pixels[it]) } / group.size,
            group.sumOf { Color.green(pixels[it]) } / group.size,
            group.sumOf { Color.blue(pixels[it]) } / group.size
        )

        // cleared marks pixels already queued, so each pixel is queued at most once even when
        // several neighbours reach it.
        val cleared = BooleanArray(w * h)
        val queue = ArrayDeque<Int>()
        fun visit(i: Int) {
            if (!cleared[i] && isClose(pixels[i], background)) {
                cleared[i] = true
                queue.add(i)
            }
        }
        border.forEach(::visit)
        while (queue.isNotEmpty()) {
            val i = queue.removeFirst()
            // A pixel turns transparent only when dequeued; its neighbours are tested against
            // their own original colours, not against this new value.
            pixels[i] = Color.TRANSPARENT
            // x is the column; the four checks keep left and right steps inside the row and up and
            // down steps inside the image.
            val x = i % w
            if (x > 0) visit(i - 1)
            if (x < w - 1) visit(i + 1)
            if (i >= w) visit(i - w)
            if (i < w * (h - 1)) visit(i + w)
        }

        val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, w, 0, 0, w, h)
        return result
    }

    /**
     * Near-transparent pixels count as background. Example against white: (230, 240, 250) differs
     * by 25 + 15 + 5 = 45, which is within 72, so it is cleared; pure red differs by 0 + 255 + 255
     * = 510 and stays.
     */
    private fun isClose(color: Int, background: Int): Boolean =
        Color.alpha(color) < TOLERANCE ||
            abs(Color.red(color) - Color.red(background)) +
            abs(Color.green(color) - Color.green(background)) +
            abs(Color.blue(color) - Color.blue(background)) <= TOLERANCE * 3 / 2
}
