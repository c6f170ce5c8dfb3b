/*
 * Builds a vertical stack of payment rows inside a ConstraintLayout from a list of items, choosing
 * one of two row layouts by an integer read from XML attributes. setItems hides the view on an
 * empty list; otherwise it clears the children and dispatches on paymentItemViewType. Each builder
 * inflates rows attached to this layout, gives each row a generated id and chains its top to the
 * previous row's bottom. Clicks on any row pass that row's item to onItemClickListener.
 */
package me.pelbemex.ui.payment

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import kotlin.math.max
import me.pelbemex.R
import me.pelbemex.common.dp2Px
import me.pelbemex.databinding.ItemPaymentDiscountHeaderBinding
import me.pelbemex.databinding.ItemPaymentDiscountItemBinding
import me.pelbemex.databinding.ItemPaymentNormalItemBinding
import me.pelbemex.model.PaymentItem

@SuppressLint("ViewConstructor")
class PaymentItemListView : ConstraintLayout {

    /**
     * Read at click time, so a listener assigned after setItems still receives clicks.
     */
    var onItemClickListener: ((PaymentItem) -> Unit)? = null

    /**
     * default value -1
     * 0 : normal item
     * 1 : discount item
     * */
    var paymentItemViewType: Int = -1

    /**
     * This is the only constructor, so the type always comes from the XML attributes and stays -1
     * when the attribute is absent.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        getAttrs(attrs)
    }

    private fun getAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.PaymentItemListView).apply {
            paymentItemViewType = getInteger(R.styleable.PaymentItemListView_paymentItemViewType, -1)
            recycle()
        }
    }

    fun setItems(items: List<PaymentItem>) {
        // Returns before removeAllViews, so rows from an earlier call stay attached but hidden.
        if (items.isEmpty()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        // Clears earlier rows, so repeated calls replace the list instead of appending to it.
        removeAllViews()
        // Any other value, including the default -1, leaves the view visible but empty.
        when (paymentItemViewType) {
            0 -> {
                initNormalItemListView(items)
            }
            1 -> {
                initDiscountItemListView(items)
            }
        }
    }

    private fun initDiscountItemListView(items: List<PaymentItem>) {
        var previousItemId: Int

        val headerBinding = DataBindingUtil.inflate<ItemPaymentDiscountHeaderBinding>(
            LayoutInflater.from(context),
            R.layout.item_payment_discount_header,
            this,
            true
        )
        // The header gets no top constraint here; the first item row is chained below it through
        // previousItemId.
        headerBinding.root.id = View.generateViewId()
        previousItemId = headerBinding.root.id

        var maxDiscountRatio = 0.0

        items.forEachIndexed { index, item ->
            val itemBinding = DataBindingUtil.inflate<ItemPaymentDiscountItemBinding>(
                LayoutInflater.from(context),
                R.layout.item_payment_discount_item,
                this,
                true
            )

            itemBinding.item = item
            // True only for the final index, e.g. index 2 of 3 items.
            itemBinding.isLast = index == items.size - 1

            val itemLayout = itemBinding.root.apply {
                id = View.generateViewId()
                setOnClickListener {
                    onItemClickListener?.invoke(item)
                }
            }
            (itemLayout.layoutParams as LayoutParams).apply {
                topToBottom = previousItemId
            }.also {
                itemLayout.layoutParams = it
            }

            previousItemId = itemLayout.id


            // The running maximum starts at 0.0, so ratios that are all zero or negative leave the
            // header at 0.
            maxDiscountRatio = max(item.discountRatio, maxDiscountRatio)
        }

        // Set after the loop so the header shows the largest ratio; for example, 0.155 becomes
        // 15.5 and then truncates to 15.
        headerBinding.discountPercentage = (maxDiscountRatio * 100).toInt()
    }

    private fun initNormalItemListView(items: List<PaymentItem>) {
        var previousItemId = -1

        items.forEachIndexed { index, item ->
            val binding = DataBindingUtil.inflate<ItemPaymentNormalItemBinding>(
                LayoutInflater.from(context),
                R.layout.item_payment_normal_item,
                this,
                true
            )

            binding.item = item
            binding.idx = index

            val itemLayout = binding.root.apply {
                id = View.generateViewId()
                setOnClickListener {
                    onItemClickListener?.invoke(item)
                }
            }
            (itemLayout.layoutParams as LayoutParams).apply {
                // The first row is pinned to the parent top, so the initial -1 is never used as an
                // anchor.
                if (index == 0) {
                    topToTop = LayoutParams.PARENT_ID
                } else {
                    topToBottom = previousItemId
                }
            }.also {
                itemLayout.layoutParams = it
            }

            // Only the third row (index 2) gets the image, so lists with fewer than three items
            // have none; it aligns to that row's bottom and the parent's end, with 81dp end and
            // 30dp bottom margins.
            if (index == 2) {
                ImageView(context).apply {
                    layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                        endToEnd = LayoutParams.PARENT_ID
                        bottomToBottom = itemLayout.id

                        setMargins(
                            0,
                            0,
                            dp2Px(81f, context).toInt(),
                            dp2Px(30f, context).toInt()
                        )
                    }
                }.also {
                    it.setImageResource(R.drawable.png_recommend)
                    addView(it)
                }
            }

            // Updated after the image is added, so the next row chains below the item row rather
            // than the image.
            previousItemId = itemLayout.id

        }
    }
}
