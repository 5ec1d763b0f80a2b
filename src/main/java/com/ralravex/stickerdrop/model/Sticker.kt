/*
 * Defines one stored sticker as a Room entity in the stickers table, along with nested Room type
 * converters for timestamps and booleans.
 */
package com.ralravex.stickerdrop.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter

@Entity(tableName = "stickers")
data class Sticker(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val imagePath: String,
    val packId: Long = 0,
    val category: String = "REACTIONS",
    val isFavorite: Boolean = false,
    val isAnimated: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
) {
    class Converters {
        @TypeConverter
        fun fromTimestamp(value: Long?): Long {
            // A null timestamp read back becomes the current time, so a missing value looks
            // freshly set.
            return value ?: System.currentTimeMillis()
        }

        @TypeConverter
        fun toTimestamp(value: Long): Long {
            return value
        }

        @TypeConverter
        fun fromBoolean(value: Boolean): Int {
            // Booleans are stored as 1 or 0, and reading treats any nonzero integer as true.
            return if (value) 1 else 0
        }

        @TypeConverter
        fun toBoolean(value: Int): Boolean {
            return value != 0
        }
    }
}
