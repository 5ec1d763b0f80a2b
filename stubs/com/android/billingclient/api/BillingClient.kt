// Stand-in for Google Play Billing, which can't run here. It answers unpaid: every purchase is
// refused as billing unavailable, and nothing is owned unless a test's own call marks it so.
package com.android.billingclient.api

import androidx.annotation.VisibleForTesting

/**
 * Play Billing's client comes from newBuilder; this stub has a plain constructor.
 */
class BillingClient {

    /** Answers BILLING_UNAVAILABLE for every product. */
    fun launchBillingFlow(productId: String): Int = BILLING_UNAVAILABLE

    /** The products already owned. */
    fun queryPurchases(): Set<String> = owned.toSet()

    companion object {
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3

        private val owned = mutableSetOf<String>()

        @VisibleForTesting
        fun setOwnedForTest(vararg productIds: String) {
            owned.clear()
            owned.addAll(productIds)
        }
    }
}
