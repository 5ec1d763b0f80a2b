/*
 * Groups stickers into a pack held in memory; count and thumbnail are computed from the list each
 * time, and the factory keeps only stickers whose packId matches.
 */
package com.ralravex.stickerdrop.model

data class StickerPack(
    val id: Long,
    val name: String,
    val stickers: List<Sticker> = emptyList(),
    val isPremium: Boolean = false
) {
    val stickerCount: Int
        get() = stickers.size

    val thumbnailPath: String?
        get() = stickers.firstOrNull()?.imagePath

    companion object {
        const val STARTER_PACK_ID = 1L

        fun fromStickers(
            packId: Long,
            name: String,
            stickers: List<Sticker>,
            isPremium: Boolean = false
        ): StickerPack {
            return StickerPack(
                id = packId,
                name = name,
                stickers = stickers.filter { it.packId == packId },
                isPremium = isPremium
            )
        }
    }
}
