/*
 * Store screen listing four fixed products. Owned product ids are read from the billing client
 * into owned when the view is created, on restore and after a successful purchase. Each read is
 * followed by notifyDataSetChanged, because the adapter reads owned only while binding. A product
 * whose id is in owned gets a disabled button with the purchased label.
 */
package com.ralravex.stickerdrop.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.ralravex.stickerdrop.R
import com.ralravex.stickerdrop.databinding.FragmentStoreBinding
import com.ralravex.stickerdrop.databinding.ItemStoreProductBinding

class StoreFragment : Fragment() {

    /**
     * The id is matched against the ids the billing client reports as owned; title, description
     * and price are string resources, so the shown price is fixed text rather than a value from
     * billing.
     */
    data class Product(
        val id: String,
        @StringRes val title: Int,
        @StringRes val description: Int,
        @StringRes val price: Int
    )

    private val products = listOf(
        Product("premium_pack", R.string.store_premium_pack, R.string.store_premium_pack_desc, R.string.store_premium_pack_price),
        Product("animated_stickers", R.string.store_animated, R.string.store_animated_desc, R.string.store_animated_price),
        Product("ad_free", R.string.store_ad_free, R.string.store_ad_free_desc, R.string.store_ad_free_price),
        Product("creator_pro", R.string.store_creator_pro, R.string.store_creator_pro_desc, R.string.store_creator_pro_price)
    )

    private var _binding: FragmentStoreBinding? = null
    private val binding get() = _binding!!
    private val billingClient = BillingClient()
    /**
     * Product ids from the last queryPurchases call; each query replaces the whole set.
     */
    private var owned: Set<String> = emptySet()
    private val productAdapter = ProductAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Queried before the adapter is attached, so the first bind already sees current
        // ownership.
        owned = billingClient.queryPurchases()
        binding.storeRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.storeRecycler.adapter = productAdapter
        // Restore only re-reads ownership and rebinds; the toast is shown before the query, which
        // runs on the main thread in this listener.
        binding.btnRestore.setOnClickListener {
            toast(R.string.store_restoring)
            owned = billingClient.queryPurchases()
            productAdapter.notifyDataSetChanged()
        }
    }

    private fun buy(product: Product) {
        // The result is handled synchronously: only BillingClient.OK counts as a purchase and
        // triggers a fresh ownership query. Any other code shows the unavailable message and
        // leaves owned unchanged.
        if (billingClient.launchBillingFlow(product.id) == BillingClient.OK) {
            owned = billingClient.queryPurchases()
            productAdapter.notifyDataSetChanged()
            toast(R.string.store_purchase_success)
        } else {
            toast(R.string.store_billing_unavailable)
        }
    }

    private fun toast(@StringRes message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * An inner class, so rows can read the fragment's products and owned and call buy.
     */
    private inner class ProductAdapter : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

        inner class ProductViewHolder(val binding: ItemStoreProductBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = products.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductViewHolder(
            ItemStoreProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            val product = products[position]
            val isOwned = product.id in owned
            holder.binding.storeItemTitle.setText(product.title)
            holder.binding.storeItemDescription.setText(product.description)
            // Owned rows show the purchased label and a disabled button, so buy is not reached for
            // them. The listener is set on every bind because holders are reused across positions.
            holder.binding.btnBuy.setText(if (isOwned) R.string.store_purchased else product.price)
            holder.binding.btnBuy.isEnabled = !isOwned
            holder.binding.btnBuy.setOnClickListener { buy(product) }
        }
    }
}
