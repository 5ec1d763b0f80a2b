/*
 * Drives the sticker creator screen: a picked image URI is decoded off the main thread into a
 * source bitmap, can optionally be cut out by background removal, and is then saved as a PNG file
 * plus a repository record. Each step publishes its result through LiveData, and the UI reacts to
 * those values. Calls must follow that order: removeBackground does nothing until the source
 * bitmap has been decoded. A save reports its outcome once through saveEvent, and a successful
 * save clears the editing state.
 */
package com.ralravex.stickerdrop.ui.creator

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralravex.stickerdrop.StickerDropApp
import com.ralravex.stickerdrop.data.StickerRepository
import com.ralravex.stickerdrop.model.Category
import com.ralravex.stickerdrop.model.Sticker
import com.ralravex.stickerdrop.model.StickerPack
import com.ralravex.stickerdrop.util.ImageCutout
import com.ralravex.stickerdrop.util.StickerUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreatorViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: StickerRepository = StickerDropApp.getInstance().repository

    private val _sourceImageUri = MutableLiveData<Uri?>()
    val sourceImageUri: LiveData<Uri?> = _sourceImageUri

    private val _sourceBitmap = MutableLiveData<Bitmap?>()
    val sourceBitmap: LiveData<Bitmap?> = _sourceBitmap

    private val _processedBitmap = MutableLiveData<Bitmap?>()
    val processedBitmap: LiveData<Bitmap?> = _processedBitmap

    private val _isProcessing = MutableLiveData(false)
    val isProcessing: LiveData<Boolean> = _isProcessing

    private val _stickerName = MutableLiveData("")
    val stickerName: LiveData<String> = _stickerName

    private val _selectedCategory = MutableLiveData(Category.REACTIONS)
    val selectedCategory: LiveData<Category> = _selectedCategory

    private val _selectedPackId = MutableLiveData<Long?>(StickerPack.STARTER_PACK_ID)
    val selectedPackId: LiveData<Long?> = _selectedPackId

    private val _saveEvent = MutableLiveData<SaveResult?>()
    val saveEvent: LiveData<SaveResult?> = _saveEvent

    fun setSourceImage(uri: Uri) {
        _sourceImageUri.value = uri
        // Drops the cutout of any earlier image, so saveSticker cannot pair a new source with an
        // old result.
        _processedBitmap.value = null

        viewModelScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                StickerUtils.decodeBitmapFromUri(
                    getApplication<StickerDropApp>().contentResolver,
                    uri,
                    512
                )
            }
            // Assigned back on the main thread after decoding; the value may be null, leaving only
            // a processed bitmap (if any) for saving.
            _sourceBitmap.value = bitmap
        }
    }

    fun removeBackground() {
        // Returns without setting the processing flag when no source bitmap is available yet, for
        // example while decoding is still running.
        val bitmap = _sourceBitmap.value ?: return
        _isProcessing.value = true

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                ImageCutout.removeBackground(bitmap)
            }
            _processedBitmap.value = result
            _isProcessing.value = false
        }
    }

    fun setStickerName(name: String) {
        _stickerName.value = name
    }

    fun setCategory(category: Category) {
        _selectedCategory.value = category
    }

    fun setPackId(packId: Long) {
        _selectedPackId.value = packId
    }

    fun saveSticker() {
        // The cutout wins when it exists; otherwise the uncut source is saved.
        val bitmapToSave = _processedBitmap.value ?: _sourceBitmap.value
        if (bitmapToSave == null) {
            _saveEvent.value = SaveResult.Error("No image to save")
            return
        }

        // Trimming makes a name of only spaces empty, so it is rejected; the trimmed form is also
        // what gets stored.
        val name = _stickerName.value?.trim()
        if (name.isNullOrEmpty()) {
            _saveEvent.value = SaveResult.Error("Please enter a sticker name")
            return
        }

        viewModelScope.launch {
            try {
                val stickerDir = repository.getStickerDir()
                // Only spaces are replaced: "Happy cat" becomes "Happy_cat_<millis>.png", and the
                // timestamp separates repeated saves under the same name.
                val fileName = "${name.replace(' ', '_')}_${System.currentTimeMillis()}.png"
                val file = File(stickerDir, fileName)

                withContext(Dispatchers.IO) {
                    StickerUtils.saveStickerBitmap(bitmapToSave, file)
                }

                // Id 0L is passed for the new record; the category is stored as its enum name
                // string, with the starter pack and REACTIONS as fallbacks.
                val sticker = Sticker(
                    0L,
                    name,
                    file.absolutePath,
                    _selectedPackId.value ?: StickerPack.STARTER_PACK_ID,
                    _selectedCategory.value?.name ?: Category.REACTIONS.name,
                    false,
                    false
                )

                val id = repository.insertSticker(sticker)
                _saveEvent.value = SaveResult.Success(id, name)
                // Runs only after the insert succeeds; the selected pack is kept for the next
                // sticker.
                resetCreator()
            } catch (e: Exception) {
                // Failures from resolving the directory, writing the file or inserting all land
                // here.
                _saveEvent.value = SaveResult.Error(e.message ?: "Save failed")
            }
        }
    }

    /**
     * Leaves _selectedPackId and _saveEvent as they are.
     */
    fun resetCreator() {
        _sourceImageUri.value = null
        _sourceBitmap.value = null
        _processedBitmap.value = null
        _stickerName.value = ""
        _selectedCategory.value = Category.REACTIONS
        _isProcessing.value = false
    }

    /**
     * LiveData replays its last value to new observers, so the UI clears the event after handling
     * it to avoid showing it twice.
     */
    fun clearSaveEvent() {
        _saveEvent.value = null
    }

    sealed class SaveResult {
        data class Success(val id: Long, val name: String) : SaveResult()
        data class Error(val message: String) : SaveResult()
    }
}
