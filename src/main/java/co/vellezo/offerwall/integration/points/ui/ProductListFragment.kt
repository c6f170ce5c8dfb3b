/*
 * Shows a vertical product list and lets the user choose one product as their wished item, saving
 * that choice through the presenter. The list is a RecyclerView whose first row is a header
 * showing the user's current points; every later row is one product. Product rows show progress
 * toward its price. The choice is held in selectedProductId and selectedView. Row binding and taps
 * write these fields, and the submit button reads them. The presenter is subscribed while the
 * fragment is resumed and pushes products in through updateProductList; saveDone closes the
 * activity.
 */
package co.vellezo.offerwall.integration.points.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.R
import co.vellezo.offerwall.integration.points.CircularImageView
import co.vellezo.offerwall.integration.points.data.Product
import co.vellezo.offerwall.integration.points.data.User
import co.vellezo.offerwall.integration.points.ConstantsKt.percent
import co.vellezo.offerwall.ui.base.BaseFragment
import co.vellezo.offerwall.utils.VellezoLogger
import co.vellezo.offerwall.utils.ImageLoader
import co.vellezo.offerwall.utils.RewardTypeManager

internal class ProductListFragment : BaseFragment(), `ProductListContract$View` {
    private var listAdapter: RecyclerAdapter? = null

    /**
     * Id of the currently highlighted product; 0 until a stored wish or a tap sets it, and the
     * submit button compares it with the stored wish.
     */
    var selectedProductId: Int = 0
    /**
     * Row view currently showing the selection covers, kept so the next tap can hide its covers
     * before showing the new ones.
     */
    var selectedView: View? = null

    /**
     * Read fresh on every access rather than cached; the !! throws if the shared instance or its
     * user is null, so points and wish always reflect the current user.
     */
    private val user: User
        get() = VellezoInternal.shared?.user!!

    /**
     * Must be assigned before onResume and before the submit button is tapped, or the lateinit
     * access throws.
     */
    override lateinit var presenter: `ProductListContract$Presenter`

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_product_list, container, false)

        this.setHasOptionsMenu(true)

        view.findViewById<Button>(R.id.submitButton).setOnClickListener {
            // Save only when the selection differs from the stored wish (a new user has none);
            // otherwise just close the screen.
            if (selectedProductId != user.wishedProduct?.id) {
                presenter.saveData(selectedProductId)
            } else {
                activity?.finish()
            }
        }

        // Runs before the adapter exists, so the first bind of the stored product already draws it
        // as selected.
        user.wishedProduct
            ?.let {
                selectedProductId = it.id
            }

        val recyclerView = view.findViewById<RecyclerView>(R.id.product_list)
        // Only programmatic smooth scrolls use this scroller; ordinary finger scrolling is
        // unaffected.
        recyclerView.layoutManager = object : LinearLayoutManager(requireContext(), VERTICAL, false) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView?, state: RecyclerView.State?,
                position: Int
            ) {
                val smoothScroller = object : LinearSmoothScroller(recyclerView?.context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // Milliseconds per pixel: at 480 dpi this is about 0.021 ms, so a 1000 px
                        // scroll takes roughly 21 ms, faster than the library default of
                        // 25f/densityDpi.
                        return 10f / displayMetrics.densityDpi
                    }
                }

                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }
        listAdapter = RecyclerAdapter()
        recyclerView.adapter = listAdapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {})

        return view
    }

    /**
     * Called by the presenter once saveData has finished, ending the screen the same way as
     * submitting an unchanged choice.
     */
    override fun saveDone() {
        activity?.finish()
    }

    /**
     * Paired with unsubscribe in onPause so the presenter only delivers updates while the fragment
     * is visible.
     */
    override fun onResume() {
        super.onResume()
        this.presenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        this.presenter.unsubscribe()
    }

    override fun updateProductList(productList: List<Product>) {
        // Replaces the whole list and also refreshes the header text from the user's current
        // points.
        listAdapter?.setData(productList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class RecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var TYPE_HEADER = 0
        private val TYPE_ITEM = 1

        /**
         * Set only when the header row is inflated; until then updateHeaderInfo has nothing to
         * write into.
         */
        private var headerView: View? = null

        private var dataSet: List<Product> = listOf()

        fun setData(productList: List<Product>) {
            dataSet = productList
            updateHeaderInfo()
            notifyDataSetChanged()
        }

        /**
         * Picks the label layout from the top-priority reward type: when name and unit differ,
         * e.g. name "Cash", unit "won", 12345 points give "Cash 12,345won". When they are equal,
         * the result is "12,345 Cash". Any exception, such as a missing user, is logged instead of
         * crashing the list.
         */
        private fun updateHeaderInfo() {
            try {
                headerView?.let { headerView ->
                    RewardTypeManager.getTopPriorityRewardType()?.let { rewardType ->
                        if (rewardType.name != rewardType.unit) {
                            headerView.findViewById<TextView>(R.id.myRewardName).text = "나의"
                            headerView.findViewById<TextView>(R.id.currentSaveLabel).text = String.format(rewardType.name + " %,d" + rewardType.unit, user.currentPoints)
                        } else {
                            headerView.findViewById<TextView>(R.id.myRewardName).text = "현재 적립"
                            headerView.findViewById<TextView>(R.id.currentSaveLabel).text = String.format("%,d ${rewardType.name}", user.currentPoints)
                        }
                    }
                }
            } catch (e: Exception) {
                VellezoLogger.e(e.message)
            }
        }

        private inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
        /**
         * The header row is inflated with the fragment's inflater and remembered in headerView;
         * every other view type becomes an ItemViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            var viewHolder: RecyclerView.ViewHolder? = null
            if (viewType == TYPE_HEADER) {
                headerView = layoutInflater.inflate(R.layout.product_listview_header, parent, false)
                viewHolder = HeaderViewHolder(headerView!!)
            } else {
                val mcontext = parent.context
                val itemView = LayoutInflater.from(mcontext).inflate(R.layout.product_list_item, parent, false)
                viewHolder = ItemViewHolder(itemView)
            }
            return viewHolder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Position 0 is the header, so items are shifted by one
            (holder as? ItemViewHolder)?.bind(dataSet.getOrNull(position - 1))
        }

        override fun getItemCount(): Int {
            // One extra slot for the header, so an empty product list still shows the header row.
            return dataSet.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            // Only position 0 is the header; onBindViewHolder subtracts one to map the rest onto
            // dataSet.
            return if (position == 0) TYPE_HEADER else TYPE_ITEM
        }
    }

    /**
     * Inner class of the fragment rather than the adapter, so it reads and writes the fragment's
     * selection fields and uses its context and resources.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(product: Product?) {
            // A null product, from an index past the list end, leaves the recycled row untouched.
            if (product != null) {
                itemView.findViewById<TextView>(R.id.brandNameLabel).text = product.brandName
                itemView.findViewById<TextView>(R.id.productNameLabel).text = product.name

                // context!! throws if the fragment is detached when a row is bound.
                ImageLoader.downloadFileAsync(context!!, product.thumbnailUrl, itemView.findViewById<CircularImageView>(R.id.thumbnail))

                itemView.findViewById<TextView>(R.id.denominatorLabel).text = product.price.toString()
                itemView.findViewById<ProgressBar>(R.id.progressBar).progress = percent(user.currentPoints, product.price)

                itemView.findViewById<TextView>(R.id.numeratorLabel).text = String.format("%,d", user.currentPoints)
                itemView.findViewById<TextView>(R.id.denominatorLabel).text = String.format("%,d", product.price)
                // Both branches set every style, because a recycled row may still carry the
                // affordable or unaffordable look of its previous product.
                if (user.currentPoints >= product.price) {
                    itemView.findViewById<TextView>(R.id.numeratorLabel).setTypeface(null, Typeface.BOLD)
                    itemView.findViewById<TextView>(R.id.denominatorLabel).setTextColor(resources.getColor(R.color.colorVellezoPrimaryVariant))
                    itemView.findViewById<TextView>(R.id.denominatorLabel).setTypeface(null, Typeface.BOLD)
                    itemView.findViewById<TextView>(R.id.obelusLabel).setTextColor(resources.getColor(R.color.colorVellezoPrimaryVariant))
                    itemView.findViewById<TextView>(R.id.obelusLabel).setTypeface(null, Typeface.BOLD)
                    itemView.findViewById<TextView>(R.id.purchaseButton).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<TextView>(R.id.numeratorLabel).setTypeface(null, Typeface.NORMAL)
                    itemView.findViewById<TextView>(R.id.denominatorLabel).setTextColor(resources.getColor(R.color.d8d8d8))
                    itemView.findViewById<TextView>(R.id.denominatorLabel).setTypeface(null, Typeface.NORMAL)
                    itemView.findViewById<TextView>(R.id.obelusLabel).setTextColor(resources.getColor(R.color.d8d8d8))
                    itemView.findViewById<TextView>(R.id.obelusLabel).setTypeface(null, Typeface.NORMAL)
                    itemView.findViewById<TextView>(R.id.purchaseButton).visibility = View.INVISIBLE
                }

                // Rebinding restores the highlight for the selected product and repoints
                // selectedView at whichever row now shows it.
                if (product.id == selectedProductId) {
                    itemView.findViewById<ImageView>(R.id.thumbnailCover2).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.thumbnailCover).visibility = View.VISIBLE
                    selectedView = itemView
                } else {
                    itemView.findViewById<ImageView>(R.id.thumbnailCover2).visibility = View.INVISIBLE
                    itemView.findViewById<ImageView>(R.id.thumbnailCover).visibility = View.INVISIBLE
                }

                // A tap hides the covers on the previous selected row, shows them on this one and
                // records the new id, so at most one row is highlighted at a time.
                itemView.findViewById<ConstraintLayout>(R.id.innerView).setOnClickListener { view ->
                    selectedView?.findViewById<ImageView>(R.id.thumbnailCover2)?.visibility = View.INVISIBLE
                    selectedView?.findViewById<ImageView>(R.id.thumbnailCover)?.visibility = View.INVISIBLE

                    view.findViewById<ImageView>(R.id.thumbnailCover2).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.thumbnailCover).visibility = View.VISIBLE

                    selectedProductId = product.id
                    selectedView = itemView
                }
                // Opens PurchaseActivity for this product without changing the current selection.
                itemView.findViewById<ImageView>(R.id.detailButton).setOnClickListener {
                    // The purchase screen (the fuller twin of the detail screen) receives the product
                    // id under "PRODUCT_ID".
                    startActivity(Intent(context, PurchaseActivity::class.java).apply { putExtra("PRODUCT_ID", product.id) })
                }
            }
        }
    }
}
