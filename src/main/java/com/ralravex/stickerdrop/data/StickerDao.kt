/*
 * Room queries over the stickers table. Most reads come in two forms: a LiveData form that Room
 * runs off the main thread and re-emits whenever the table changes, and a plain form that returns
 * once and blocks the calling thread. Writes insert, update or delete whole rows, clear a pack, or
 * set the favourite flag.
 */
package com.ralravex.stickerdrop.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ralravex.stickerdrop.model.Sticker

@Dao
interface StickerDao {

    @Query("SELECT * FROM stickers ORDER BY id")
    fun getAllStickers(): LiveData<List<Sticker>>

    @Query("SELECT * FROM stickers ORDER BY id")
    fun getAllStickersList(): List<Sticker>

    @Query("SELECT * FROM stickers WHERE isFavorite = 1 ORDER BY id")
    fun getFavoriteStickers(): LiveData<List<Sticker>>

    @Query("SELECT * FROM stickers WHERE isFavorite = 1 ORDER BY id")
    fun getFavoriteStickersList(): List<Sticker>

    @Query("SELECT * FROM stickers WHERE packId = :packId ORDER BY id")
    fun getStickersByPackId(packId: Long): LiveData<List<Sticker>>

    @Query("SELECT * FROM stickers WHERE packId = :packId ORDER BY id")
    fun getStickersByPackIdList(packId: Long): List<Sticker>

    @Query("SELECT * FROM stickers WHERE category = :category ORDER BY id")
    fun getStickersByCategory(category: String): LiveData<List<Sticker>>

    /**
     * Substring match: SQLite's LIKE ignores case for ASCII letters and treats % and _ in query as
     * wildcards, and an empty query matches every row.
     */
    @Query("SELECT * FROM stickers WHERE name LIKE '%' || :query || '%' ORDER BY id")
    fun searchStickers(query: String): LiveData<List<Sticker>>

    @Query("SELECT * FROM stickers WHERE id = :id")
    fun getStickerById(id: Long): Sticker?

    @Query("SELECT DISTINCT packId FROM stickers ORDER BY packId")
    fun getAllPackIds(): List<Long>

    @Query("SELECT COUNT(*) FROM stickers")
    fun getStickerCount(): Int

    /**
     * Returns the new row id; with the default conflict strategy, a primary key that already
     * exists makes the insert fail.
     */
    @Insert
    fun insertSticker(sticker: Sticker): Long

    @Update
    fun updateSticker(sticker: Sticker)

    @Delete
    fun deleteSticker(sticker: Sticker)

    @Query("DELETE FROM stickers WHERE packId = :packId")
    fun deletePackStickers(packId: Long)

    /**
     * Room stores the Boolean as 1 or 0, which is what the isFavorite = 1 filters compare against.
     */
    @Query("UPDATE stickers SET isFavorite = :isFavorite WHERE id = :id")
    fun setFavorite(id: Long, isFavorite: Boolean)
}
