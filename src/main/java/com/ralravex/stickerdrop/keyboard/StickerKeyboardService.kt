/*
 * Runs an input-method keyboard that shows the app's saved stickers in a grid and inserts a tapped
 * sticker into the focused editor as rich content. onCreateInputView builds the view, wires
 * category filtering against the cached loadedStickers list, and gives the adapter a tap callback
 * that commits the sticker. It then starts loadStickers, which reads on the IO dispatcher and
 * publishes on Main into both loadedStickers and the adapter. Until that load finishes, picking a
 * category filters an empty list and shows nothing. onDestroy cancels the scope and drops the view
 * references.
 */
package com.ralravex.stickerdrop.keyboard

import android.content.ClipDescription
import android.inputmethodservice.InputMethodService
import android.view.ContextThemeWrapper
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.ralravex.stickerdrop.R
import com.ralravex.stickerdrop.StickerDropApp
import com.ralravex.stickerdrop.model.Sticker
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StickerKeyboardService : InputMethodService() {

    private var keyboardView: StickerKeyboardView? = null
    private var stickerAdapter: StickerAdapter? = null
    private var loadedStickers: List<Sticker> = emptyList()
    /**
     * Main dispatcher lets coroutine results touch views directly; SupervisorJob keeps one failed
     * child from cancelling the others.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onCreateInputView(): View {
        // The service's own theme is the framework's input-method theme; the chips need Material.
        keyboardView = StickerKeyboardView(ContextThemeWrapper(this, R.style.Theme_StickerDrop))
        // A sticker matches only when its category string equals the enum constant's name exactly,
        // not its display name.
        keyboardView?.onCategorySelected = { category ->
            keyboardView?.submitStickers(loadedStickers.filter { it.category == category.name })
        }
        stickerAdapter = StickerAdapter(serviceScope) { sticker ->
            commitStickerToInput(sticker)
        }
        keyboardView?.setAdapter(stickerAdapter!!)
        loadStickers()
        return keyboardView!!
    }

    private fun loadStickers() {
        serviceScope.launch {
            val stickers = withContext(Dispatchers.IO) {
                // Any repository failure leaves the keyboard with an empty grid instead of
                // crashing the service.
                try {
                    StickerDropApp.getInstance().repository.getAllStickersList()
                } catch (_: Exception) {
                    emptyList()
                }
            }
            // The cache is updated before the adapter, so later chip picks filter the freshly
            // loaded list.
            loadedStickers = stickers
            stickerAdapter?.submitList(stickers)
        }
    }

    private fun commitStickerToInput(sticker: Sticker) {
        // With no editor bound there is nothing to commit to, so the tap is ignored.
        val ic = currentInputConnection ?: return
        val ei = currentInputEditorInfo ?: return

        val stickerFile = File(sticker.imagePath)
        if (!stickerFile.exists()) return

        // The authority is the package name plus ".fileprovider"; if no provider declares it,
        // getUriForFile throws IllegalArgumentException.
        val contentUri = FileProvider.getUriForFile(
            this,
            "${packageName}.fileprovider",
            stickerFile
        )

        // The type comes from the isAnimated flag, not from the file's contents.
        val mimeType = if (sticker.isAnimated) "image/gif" else "image/png"

        val supportedMimeTypes = EditorInfoCompat.getContentMimeTypes(ei)
        val isSupported = supportedMimeTypes.any { ClipDescription.compareMimeTypes(mimeType, it) }

        if (isSupported) {
            val description = ClipDescription(sticker.name, arrayOf(mimeType))
            val inputContentInfo = InputContentInfoCompat(contentUri, description, null)
            // The grant flag lets the receiving app read the content URI; the boolean result is
            // ignored, so a refused commit does nothing visible.
            InputConnectionCompat.commitContent(ic, ei, inputContentInfo, InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending load from writing into fields that are cleared just below.
        serviceScope.cancel()
        keyboardView = null
        stickerAdapter = null
    }
}
