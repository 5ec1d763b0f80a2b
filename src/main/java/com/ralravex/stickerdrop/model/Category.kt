/*
 * Lists the sticker categories with their display labels, and offers lookups from text by constant
 * name or by label.
 */
package com.ralravex.stickerdrop.model

enum class Category(val displayName: String) {
    REACTIONS("Reactions"),
    MEMES("Memes"),
    CUTE("Cute"),
    PIXEL_ART("Pixel Art"),
    ANIME("Anime");

    companion object {
        fun fromName(name: String): Category {
            return try {
                // Uppercasing lets "pixel_art" match PIXEL_ART; any name that still matches no
                // constant, such as "Pixel Art", falls back to REACTIONS.
                valueOf(name.uppercase())
            } catch (e: IllegalArgumentException) {
                REACTIONS
            }
        }

        fun fromDisplayName(name: String): Category? {
            return entries.find { it.displayName.equals(name, ignoreCase = true) }
        }
    }
}
