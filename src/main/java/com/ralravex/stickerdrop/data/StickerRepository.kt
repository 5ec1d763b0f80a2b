/*
 * Wraps the sticker DAO taken from the app-wide database. Observable queries return the DAO's
 * LiveData unchanged, while one-shot reads and writes are suspend functions that switch to the IO
 * dispatcher. Both delete paths remove each sticker's image file from disk before deleting the
 * database rows. getStickerDir supplies a stickers folder in internal storage and creates it on
 * first use.
 */
package com.ralravex.stickerdrop.data

import android.content.Context
import androidx.lifecycle.LiveData
import com.ralravex.stickerdrop.StickerDropApp
import com.ralravex.stickerdrop.model.Sticker
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StickerRepository(private val context: Context) {

    /**
     * The DAO comes from the application singleton, not from the constructor's context, so the
     * context is used only for file paths.
     */
    private val dao = StickerDropApp.getInstance().database.stickerDao()

    /**
     * These LiveData queries are built once per repository and shared by every observer of this
     * instance.
     */
    val allStickers: LiveData<List<Sticker>> = dao.getAllStickers()
    val favoriteStickers: LiveData<List<Sticker>> = dao.getFavoriteStickers()

    suspend fun getAllStickersList(): List<Sticker> = withContext(Dispatchers.IO) {
        dao.getAllStickersList()
    }

    suspend fun getStickerById(id: Long): Sticker? = withContext(Dispatchers.IO) {
        dao.getStickerById(id)
    }

    fun getStickersByPackId(packId: Long): LiveData<List<Sticker>> {
        return dao.getStickersByPackId(packId)
    }

    suspend fun getStickersByPackIdList(packId: Long): List<Sticker> = withContext(Dispatchers.IO) {
        dao.getStickersByPackIdList(packId)
    }

    fun getStickersByCategory(category: String): LiveData<List<Sticker>> {
        return dao.getStickersByCategory(category)
    }

    suspend fun getFavoriteStickersList(): List<Sticker> = withContext(Dispatchers.IO) {
        dao.getFavoriteStickersList()
    }

    suspend fun getAllPackIds(): List<Long> = withContext(Dispatchers.IO) {
        dao.getAllPackIds()
    }

    suspend fun insertSticker(sticker: Sticker): Long = withContext(Dispatchers.IO) {
        dao.insertSticker(sticker)
    }

    suspend fun updateSticker(sticker: Sticker): Unit = withContext(Dispatchers.IO) {
        dao.updateSticker(sticker)
    }

    suspend fun deleteSticker(sticker: Sticker): Unit = withContext(Dispatchers.IO) {
        val file = File(sticker.imagePath)
        // The row is deleted whether or not the file deletion succeeds.
        if (file.exists()) file.delete()
        dao.deleteSticker(sticker)
    }

    suspend fun deletePackStickers(packId: Long): Unit = withContext(Dispatchers.IO) {
        // Rows are read first so their image paths are still known when the files are deleted.
        val stickers = dao.getStickersByPackIdList(packId)
        stickers.forEach { sticker ->
            val file = File(sticker.imagePath)
            if (file.exists()) file.delete()
        }
        dao.deletePackStickers(packId)
    }

    suspend fun toggleFavorite(sticker: Sticker): Unit = withContext(Dispatchers.IO) {
        // Writes the opposite of the passed object's flag. For example, a sticker with
        // isFavorite=false is stored as true.
        dao.setFavorite(sticker.id, !sticker.isFavorite)
    }

    suspend fun getStickerCount(): Int = withContext(Dispatchers.IO) {
        dao.getStickerCount()
    }

    fun searchStickers(query: String): LiveData<List<Sticker>> {
        return dao.searchStickers(query)
    }

    fun getStickerDir(): File {
        val dir = File(context.filesDir, "stickers")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }
}
