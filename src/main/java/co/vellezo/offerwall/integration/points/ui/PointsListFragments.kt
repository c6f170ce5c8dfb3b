/*
 * Shows the first page of a user's points history or coupon purchases as a plain text list. Each
 * subclass supplies the request and the text of a row. The base class subscribes on resume, swaps
 * in the rows, and disposes the subscription on pause. With no uid nothing is requested, so the
 * empty notice stays.
 */
package co.vellezo.offerwall.integration.points.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.integration.points.api.PointsLogicApi
import co.vellezo.offerwall.integration.points.data.PointsHistory
import co.vellezo.offerwall.integration.points.data.Purchase
import co.vellezo.offerwall.ui.base.BaseFragment
import co.vellezo.offerwall.utils.VellezoLogger

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * A page of the my-page tabs: the first page of one list of the current uid, one row per entry
 * (date and title, then the amount), or a notice when it is empty.
 */
abstract class PointsRecordListFragment<T> : BaseFragment() {
    /**
     * Kept so that onPause can dispose it, and a reply that arrives after the pause then no longer
     * touches the list.
     */
    private var disposable: Disposable? = null
    private var rows: List<T> = emptyList()
    private lateinit var listView: RecyclerView

    abstract fun load(uid: String): Observable<List<T>>

    abstract fun label(row: T): String

    abstract fun amount(row: T): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        listView = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = RowAdapter()
        }
        return listView
    }

    override fun onResume() {
        super.onResume()
        // Returns before the loading indicator is shown, so there is nothing to hide when no user
        // is logged in.
        val uid = Vellezo.uid ?: return
        setLoadingIndicator(true)
        disposable = load(uid).subscribe({
            setLoadingIndicator(false)
            rows = it
            // The whole list is replaced, so a full redraw is requested.
            listView.adapter?.notifyDataSetChanged()
        }, {
            setLoadingIndicator(false)
            VellezoLogger.e(it.message)
            // On failure the rows from any earlier load stay on screen under the error.
            showError("내역을 가져오는데 실패하였습니다.\n잠시 후 다시 시도해 주세요.")
        })
    }

    override fun onPause() {
        super.onPause()
        disposable?.dispose()
    }

    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Converts 16dp to pixels, e.g. a density of 2.0 gives 32 px of padding on each side.
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            return object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(padding, padding, padding, padding)
                gravity = Gravity.CENTER_VERTICAL
            }) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = if (rows.isEmpty()) "내역이 없습니다." else rows[position].let { "${label(it)}\n${amount(it)}" }
        }

        /**
         * One placeholder row while the list is empty, so the notice shows at position 0, e.g. 0
         * rows gives a count of 1 and 5 rows gives 5.
         */
        override fun getItemCount(): Int = if (rows.isEmpty()) 1 else rows.size
    }
}

/**
 * Points earned per campaign.
 */
class PointsHistoryListFragment : PointsRecordListFragment<PointsHistory>() {
    /**
     * Asks for type "all" and page 1 only, then unwraps the page into its list.
     */
    override fun load(uid: String) = PointsLogicApi.getPointsHistoryList(uid, "all", 1).map { it.pointsHistories }

    override fun label(row: PointsHistory) = "${row.createdAt}  ${row.campaignName}"

    /**
     * %,d groups digits, e.g. 12345 shows as "12,345" in an English default locale.
     */
    override fun amount(row: PointsHistory) = String.format("%,d", row.points)
}

/**
 * Coupons bought with points.
 */
class PurchaseListFragment : PointsRecordListFragment<Purchase>() {
    override fun load(uid: String) = PointsLogicApi.getPurchaseList(uid, 1).map { it.purchases }

    /**
     * A null brandName becomes an empty string, which leaves a leading space before the product
     * name.
     */
    override fun label(row: Purchase) = "${row.createdAt}  ${row.brandName ?: ""} ${row.productName}"

    /**
     * The minus sign is literal, so 3000 points spent shows as "-3,000".
     */
    override fun amount(row: Purchase) = String.format("-%,d", row.points)
}
