/*
 * Opens the store tab of MainActivity and reads each product row's title and buy-button text.
 * Purchases go through BillingClient, which refuses every purchase and owns only what
 * setOwnedForTest lists. The After hook clears that shared set so one test's ownership cannot leak
 * into the next.
 */
package com.ralravex.stickerdrop.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.ralravex.stickerdrop.MainActivity
import com.ralravex.stickerdrop.R
import com.ralravex.stickerdrop.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class StoreFragmentTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun openStore(): RecyclerView {
        activity.findViewById<View>(R.id.nav_store).performClick()
        waitFor { activity.findViewById<View>(R.id.store_title)?.isShown == true }
        return activity.findViewById(R.id.storeRecycler)
    }

    private fun RecyclerView.rows() = (0 until childCount).map { i ->
        listOf(R.id.store_item_title, R.id.btn_buy).map { getChildAt(i).findViewById<TextView>(it).text.toString() }
    }

    @After
    fun clearOwned() = BillingClient.setOwnedForTest()

    @Test
    fun listsTheFourProductsAndBuyIsRefused() {
        val recycler = openStore()
        assertEquals(
            listOf(listOf("Premium Pack", "$1.99"), listOf("Animated Stickers", "$2.99"), listOf("Ad-Free", "$0.99"), listOf("Creator Pro", "$3.99")),
            recycler.rows()
        )
        assertEquals("Stickers that move", recycler.getChildAt(1).findViewById<TextView>(R.id.store_item_description).text)

        recycler.getChildAt(0).findViewById<View>(R.id.btn_buy).performClick()
        assertEquals("Billing is unavailable", ShadowToast.getTextOfLatestToast())
        // A refused buy must not mark the product owned.
        assertTrue(BillingClient().queryPurchases().isEmpty())

        activity.findViewById<View>(R.id.btnRestore).performClick()
        waitFor { true }
        assertEquals("Restoring purchases…", ShadowToast.getTextOfLatestToast())
        // Restoring with nothing owned leaves the first price unchanged.
        assertEquals("$1.99", recycler.rows()[0][1])
    }

    @Test
    fun ownedProductShowsAsPurchased() {
        val recycler = openStore()
        BillingClient.setOwnedForTest("ad_free")
        activity.findViewById<View>(R.id.btnRestore).performClick()
        // ad_free is the third row, so Ad-Free's button text turns to Purchased while the others
        // keep their prices.
        waitFor { recycler.rows()[2][1] == "Purchased" }
        assertEquals(listOf("$1.99", "$2.99", "Purchased", "$3.99"), recycler.rows().map { it[1] })
    }
}
