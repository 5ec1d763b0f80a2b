/*
 * Drives MainActivity under Robolectric: each test builds a fresh activity with start(), waits for
 * the expected views, and reads the pack cards' name and count texts. Stickers stored before
 * start() decide which packs appear. Results are checked against the view model, the repository
 * count and the files on disk.
 */
package com.ralravex.stickerdrop.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ralravex.stickerdrop.MainActivity
import com.ralravex.stickerdrop.R
import com.ralravex.stickerdrop.StickerDropApp
import com.ralravex.stickerdrop.storeSticker
import com.ralravex.stickerdrop.ui.packs.PacksViewModel
import com.ralravex.stickerdrop.waitFor
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Reads only laid-out child views, so this counts the cards on screen, not the adapter's
     * items.
     */
    private fun MainActivity.packCards(): List<View> {
        val recycler = findViewById<RecyclerView>(R.id.packsRecycler)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /**
     * Yields the name and count strings in that order, e.g. ["Pack 2", "1 stickers"].
     */
    private fun View.texts() = listOf(R.id.pack_name, R.id.pack_sticker_count).map { findViewById<TextView>(it).text.toString() }

    @Test
    fun startsOnPacksAndEachBottomItemOpensItsScreen() {
        val activity = start()
        waitFor { activity.findViewById<View>(R.id.packs_title)?.isShown == true }

        // Each pair is a bottom item and the title view that must be shown after clicking it.
        for ((item, title) in listOf(R.id.nav_creator to R.id.creator_title, R.id.nav_store to R.id.store_title, R.id.nav_packs to R.id.packs_title)) {
            activity.findViewById<View>(item).performClick()
            waitFor { activity.findViewById<View>(title)?.isShown == true }
        }
    }

    @Test
    fun packsTabListsPacksWithCountsOrTheEmptyStateAndSelectsATappedPack() {
        val empty = start()
        waitFor { empty.findViewById<View>(R.id.emptyState).isShown }

        storeSticker("a", packId = 1)
        storeSticker("b", packId = 1)
        storeSticker("c", packId = 2)
        // A new activity is started so the packs load after the three stickers are stored.
        val activity = start()
        waitFor { activity.packCards().size == 2 }
        // Pack 1 holds a and b, so it reads 2. A single sticker still reads "1 stickers".
        assertEquals(listOf(listOf("Pack 1", "2 stickers"), listOf("Pack 2", "1 stickers")), activity.packCards().map { it.texts() })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyState).visibility)

        activity.packCards()[1].performClick()
        assertEquals("Pack 2", ViewModelProvider(activity)[PacksViewModel::class.java].selectedPack.value?.name)
    }

    @Test
    fun longPressThenYesDeletesThePack() {
        val gone = storeSticker("a", packId = 1)
        storeSticker("b", packId = 2)
        val activity = start()
        waitFor { activity.packCards().size == 2 }

        // The long press opens a dialog whose positive button confirms the delete.
        activity.packCards()[0].performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitFor { activity.packCards().size == 1 }
        assertEquals("Pack deleted", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Pack 2", "1 stickers"), activity.packCards()[0].texts())
        // Deleting a pack also removes its image file, leaving only sticker b in the repository.
        assertTrue(!File(gone.imagePath).exists())
        assertEquals(1, runBlocking { StickerDropApp.getInstance().repository.getStickerCount() })
    }
}
