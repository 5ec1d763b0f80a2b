/*
 * Lays out the keyboard as a row of checkable category chips above a sticker grid with four
 * columns. init inflates keyboard_view and looks up both child views, so that layout must contain
 * category_chip_group and keyboard_sticker_grid. After that, the chips and the grid's layout
 * manager are set up. The owning service supplies the adapter through setAdapter and handles chip
 * picks through onCategorySelected. It pushes each filtered list back through submitStickers.
 */
package com.ralravex.stickerdrop.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ralravex.stickerdrop.R
import com.ralravex.stickerdrop.model.Category
import com.ralravex.stickerdrop.model.Sticker

class StickerKeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val categoryChipGroup: ChipGroup
    private val stickerRecycler: RecyclerView
    private var stickerAdapter: StickerAdapter? = null

    var onStickerSelected: ((Sticker) -> Unit)? = null
    var onCategorySelected: ((Category) -> Unit)? = null

    companion object {
        const val KEYBOARD_GRID_COLUMNS = 4
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.keyboard_view, this, true)
        categoryChipGroup = findViewById(R.id.category_chip_group)
        stickerRecycler = findViewById(R.id.keyboard_sticker_grid)
        setupCategoryChips()
        setupStickerGrid()
    }

    private fun setupCategoryChips() {
        // The favorites chip gets no tag, so checking it fires no callback and the grid keeps its
        // current contents.
        val favChip = Chip(context).apply {
            text = context.getString(R.string.category_favorites)
            isCheckable = true
            setChipBackgroundColorResource(R.color.pe_surface_variant)
            setTextColor(context.getColor(R.color.pe_on_surface))
        }
        categoryChipGroup.addView(favChip)

        // Adds one chip per enum constant in declaration order. Each chip is tagged with its
        // constant so the listener can map a checked chip back to a Category.
        for (category in Category.entries) {
            val chip = Chip(context).apply {
                text = category.displayName
                isCheckable = true
                setChipBackgroundColorResource(R.color.pe_surface_variant)
                setTextColor(context.getColor(R.color.pe_on_surface))
                tag = category
            }
            categoryChipGroup.addView(chip)
        }

        // Only the first checked id is used. When every chip is unchecked, checkedIds is empty and
        // the grid is left unchanged.
        categoryChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            if (checkedIds.isNotEmpty()) {
                val chip = categoryChipGroup.findViewById<Chip>(checkedIds.first())
                (chip?.tag as? Category)?.let { onCategorySelected?.invoke(it) }
            }
        }
    }

    private fun setupStickerGrid() {
        stickerRecycler.layoutManager = GridLayoutManager(context, KEYBOARD_GRID_COLUMNS)
    }

    fun setAdapter(adapter: StickerAdapter) {
        // The reference is kept for submitStickers, which does nothing until setAdapter has been
        // called.
        stickerAdapter = adapter
        stickerRecycler.adapter = adapter
    }

    fun submitStickers(stickers: List<Sticker>) {
        stickerAdapter?.submitList(stickers)
    }
}
