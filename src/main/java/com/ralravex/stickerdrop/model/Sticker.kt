package com.ralravex.stickerdrop.model

data class Sticker(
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
        /**
         * A null timestamp reads as the current time, so this never returns null.
         */
        fun fromTimestamp(value: Long?): Long {
            return value ?: System.currentTimeMillis()
        }

        fun toTimestamp(value: Long): Long {
            return value
        }

        fun fromBoolean(value: Boolean): Int {
            return if (value) 1 else 0
        }

        /**
         * Any nonzero value counts as true, not just 1.
         */
        fun toBoolean(value: Int): Boolean {
            return value != 0
        }
    }
}
