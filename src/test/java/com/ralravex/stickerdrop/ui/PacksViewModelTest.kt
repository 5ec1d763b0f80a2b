/*
 * Checks PacksViewModel against real stored stickers. Each test stores stickers, calls
 * refreshPacks, and then waits until the packs LiveData holds the expected result, since the work
 * completes later. Grouping, deletePack and a failing refresh are all observed through that same
 * LiveData.
 */
package com.ralravex.stickerdrop.ui

import androidx.lifecycle.viewModelScope
import com.ralravex.stickerdrop.StickerDropApp
import com.ralravex.stickerdrop.storeSticker
import com.ralravex.stickerdrop.ui.packs.PacksViewModel
import com.ralravex.stickerdrop.waitFor
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PacksViewModelTest {

    private val app = StickerDropApp.getInstance()
    /**
     * JUnit creates a new test instance per test, so each test gets a fresh view model.
     */
    private val viewModel = PacksViewModel(app)

    @Test
    fun packsAreGroupedFromStoredStickers() {
        val first = storeSticker("a", packId = 3)
        storeSticker("b", packId = 1)
        storeSticker("c", packId = 3)

        viewModel.refreshPacks()
        waitFor { viewModel.packs.value!!.isNotEmpty() }

        val packs = viewModel.packs.value!!
        // Pack 3 must come before Pack 1 even though its id is larger.
        assertEquals(listOf("Pack 3", "Pack 1"), packs.map { it.name })
        assertEquals(listOf(2, 1), packs.map { it.stickerCount })
        // The thumbnail is the image of the first sticker stored in pack 3.
        assertEquals(first.imagePath, packs[0].thumbnailPath)
    }

    @Test
    fun deletePackRemovesItsRowsAndFiles() {
        val gone = listOf(storeSticker("a", packId = 1), storeSticker("b", packId = 1))
        val kept = storeSticker("c", packId = 2)
        viewModel.refreshPacks()
        waitFor { viewModel.packs.value!!.size == 2 }

        viewModel.deletePack(viewModel.packs.value!!.first { it.id == 1L })
        waitFor { viewModel.packs.value!!.size == 1 }

        assertEquals(true, viewModel.deleteEvent.value)
        assertEquals(listOf(kept), runBlocking { app.repository.getAllStickersList() })
        assertTrue(gone.none { File(it.imagePath).exists() })
        assertTrue(File(kept.imagePath).exists())
    }

    @Test
    fun failedRefreshKeepsShownPacks() {
        storeSticker("a", packId = 1)
        viewModel.refreshPacks()
        waitFor { viewModel.packs.value!!.size == 1 }

        // Dropping the table makes the next refresh fail.
        app.database.openHelper.writableDatabase.execSQL("DROP TABLE stickers")
        viewModel.refreshPacks()
        // Waits until the view model's scope has no child jobs left, so the failed refresh has
        // finished before the check.
        waitFor { viewModel.viewModelScope.coroutineContext[Job]!!.children.none() }

        assertEquals(listOf("Pack 1"), viewModel.packs.value!!.map { it.name })
    }
}
