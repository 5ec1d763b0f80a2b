/*
 * Room database with the single stickers entity at schema version 1; Room implements stickerDao
 * and uses Sticker.Converters for column types.
 */
package com.ralravex.stickerdrop.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ralravex.stickerdrop.model.Sticker

@Database(entities = [Sticker::class], version = 1, exportSchema = false)
@TypeConverters(Sticker.Converters::class)
abstract class StickerDatabase : RoomDatabase() {
    abstract fun stickerDao(): StickerDao
}
