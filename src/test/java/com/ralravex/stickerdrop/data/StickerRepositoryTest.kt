/*
 * Robolectric tests for StickerRepository against its real Room database. Stickers are stored
 * through the shared helper, then read back both through blocking calls and through LiveData
 * observed forever, with waitFor running the main looper until the emissions arrive. The counts
 * and id lists assume each test starts with no rows.
 */
package com.ralravex.stickerdrop.data

import com.ralravex.stickerdrop.StickerDropApp
import com.ralravex.stickerdrop.storeSticker
import com.ralravex.stickerdrop.waitFor
import com.ralravex.stickerdrop.model.Sticker
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StickerRepositoryTest {

    private val repository = StickerDropApp.getInstance().repository

    @Test
    fun savedStickerComesBackAndLiveDataUpdates() {
        var observed: List<Sticker>? = null
        // observeForever needs no lifecycle owner, so every emission reaches observed once the
        // main looper runs.
        repository.allStickers.observeForever { observed = it }
        val saved = storeSticker("cat", packId = 1)

        assertEquals(saved, runBlocking { repository.getStickerById(saved.id) })
        // Room delivers LiveData values through the main looper, so the list only appears after
        // waitFor has run it.
        waitFor { observed == listOf(saved) }
    }

    @Test
    fun dataCallsFilterUpdateAndDelete() = runBlocking {
        val cat = storeSticker("happy cat", packId = 1, category = "CUTE")
        val meme = storeSticker("meme", packId = 2, category = "MEMES")
        val dog = storeSticker("dog", packId = 2, category = "CUTE")

        repository.toggleFavorite(meme)
        assertEquals(listOf(meme.id), repository.getFavoriteStickersList().map { it.id })
        // The stored meme is now a favourite while the local copy is not; resetting the flag lets
        // the rows compare equal to the copies storeSticker returned.
        assertEquals(listOf(meme, dog), repository.getStickersByPackIdList(2).map { it.copy(isFavorite = false) })
        // DISTINCT with ORDER BY gives each pack id once, in ascending order.
        assertEquals(listOf(1L, 2L), repository.getAllPackIds())
        assertEquals(3, repository.getStickerCount())

        val search = observe { repository.searchStickers("cat") }
        val cute = observe { repository.getStickersByCategory("CUTE") }
        val favorites = observe { repository.favoriteStickers }
        val pack1 = observe { repository.getStickersByPackId(1) }
        // "cat" is a substring of "happy cat" only. Favourites are compared by size, since meme's
        // stored flag differs from the local copy.
        waitFor { search() == listOf(cat) && cute() == listOf(cat, dog) && favorites()?.size == 1 && pack1() == listOf(cat) }

        repository.updateSticker(cat.copy(name = "grumpy cat"))
        assertEquals("grumpy cat", repository.getStickerById(cat.id)?.name)

        repository.deleteSticker(dog)
        assertNull(repository.getStickerById(dog.id))
        // Deleting through the repository also removes the sticker's image file, as this check
        // expects.
        assertFalse(File(dog.imagePath).exists())
    }

    /**
     * Registers one observer and returns a reader of its latest value, so several sources can be
     * checked in one waitFor.
     */
    private fun observe(source: () -> androidx.lifecycle.LiveData<List<Sticker>>): () -> List<Sticker>? {
        var value: List<Sticker>? = null
        source().observeForever { value = it }
        return { value }
    }
}
