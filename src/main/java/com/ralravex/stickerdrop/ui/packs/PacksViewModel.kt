/*
 * Holds the sticker screen's state as LiveData for a UI to observe: sticker lists pass straight
 * through from the repository, and packs are built here. Packs change only when refreshPacks runs,
 * directly or after deletePack. Favorite and delete actions run in the view model's coroutine
 * scope and report a true or false result, which the matching clear method resets to null so an
 * already handled result is not replayed to observers.
 */
package com.ralravex.stickerdrop.ui.packs

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralravex.stickerdrop.StickerDropApp
import com.ralravex.stickerdrop.model.Category
import com.ralravex.stickerdrop.model.Sticker
import com.ralravex.stickerdrop.model.StickerPack
import kotlinx.coroutines.launch

class PacksViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Taken from the application singleton rather than the Application passed in, so that
     * singleton must be ready before this view model is created.
     */
    private val repository = StickerDropApp.getInstance().repository

    val allStickers: LiveData<List<Sticker>> = repository.allStickers
    val favoriteStickers: LiveData<List<Sticker>> = repository.favoriteStickers

    /**
     * Starts empty, so observers see no packs until refreshPacks first completes.
     */
    private val _packs = MutableLiveData<List<StickerPack>>(emptyList())
    val packs: LiveData<List<StickerPack>> = _packs

    private val _selectedCategory = MutableLiveData<Category?>(null)
    val selectedCategory: LiveData<Category?> = _selectedCategory

    private val _selectedPack = MutableLiveData<StickerPack?>(null)
    val selectedPack: LiveData<StickerPack?> = _selectedPack

    /**
     * Null means no pending result, and having no initial value means observers get nothing until
     * the first delete; deleteSticker and deletePack share it, so a result does not say which one
     * set it.
     */
    private val _deleteEvent = MutableLiveData<Boolean?>()
    val deleteEvent: LiveData<Boolean?> = _deleteEvent

    private val _favoriteEvent = MutableLiveData<Boolean?>()
    val favoriteEvent: LiveData<Boolean?> = _favoriteEvent

    fun refreshPacks() {
        viewModelScope.launch {
            try {
                // Stickers with pack ids 1, 1, 2 become two packs, one with id 1 holding two
                // stickers and one with id 2 holding one, in order of first appearance; no
                // stickers gives an empty list.
                val stickers = repository.getAllStickersList()
                // Packs are built by grouping all stickers by their pack id
                val packList = stickers.groupBy { it.packId }.map { (packId, packStickers) ->
                    StickerPack(
                        id = packId,
                        name = "Pack $packId",
                        stickers = packStickers,
                        isPremium = false
                    )
                }
                _packs.value = packList
            } catch (e: Exception) {
                // A failed read keeps the packs already shown rather than claiming there are none.
            }
        }
    }

    fun setCategory(category: Category?) {
        _selectedCategory.value = category
    }

    fun selectPack(pack: StickerPack) {
        _selectedPack.value = pack
    }

    fun clearSelectedPack() {
        _selectedPack.value = null
    }

    fun toggleFavorite(sticker: Sticker) {
        viewModelScope.launch {
            try {
                repository.toggleFavorite(sticker)
                // Reached only when the repository call returns normally; an exception reports
                // false instead.
                _favoriteEvent.value = true
            } catch (e: Exception) {
                _favoriteEvent.value = false
            }
        }
    }

    fun deleteSticker(sticker: Sticker) {
        viewModelScope.launch {
            try {
                repository.deleteSticker(sticker)
                // The packs list is not rebuilt here, so it keeps this sticker until refreshPacks
                // next runs.
                _deleteEvent.value = true
            } catch (e: Exception) {
                _deleteEvent.value = false
            }
        }
    }

    fun deletePack(pack: StickerPack) {
        viewModelScope.launch {
            try {
                repository.deletePackStickers(pack.id)
                _deleteEvent.value = true
                // Runs as a separate coroutine, so the delete result is already reported before
                // the pack list is rebuilt. A failed rebuild keeps the old list and leaves that
                // result as true.
                refreshPacks()
            } catch (e: Exception) {
                _deleteEvent.value = false
            }
        }
    }

    fun clearDeleteEvent() {
        _deleteEvent.value = null
    }

    fun clearFavoriteEvent() {
        _favoriteEvent.value = null
    }
}
