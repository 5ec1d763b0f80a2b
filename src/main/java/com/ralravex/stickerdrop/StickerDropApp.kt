/*
 * The Application object holds one lazily built Room database and repository per process, plus a
 * static handle that code without a Context, such as the tests, uses to reach them.
 */
package com.ralravex.stickerdrop

import android.app.Application
import androidx.room.Room
import com.ralravex.stickerdrop.data.StickerDatabase
import com.ralravex.stickerdrop.data.StickerRepository

class StickerDropApp : Application() {

    val database: StickerDatabase by lazy {
        Room.databaseBuilder(this, StickerDatabase::class.java, "stickerdrop.db").build()
    }

    val repository: StickerRepository by lazy { StickerRepository(this) }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: StickerDropApp

        /**
         * Throws until onCreate has stored the instance.
         */
        fun getInstance(): StickerDropApp = instance
    }
}
