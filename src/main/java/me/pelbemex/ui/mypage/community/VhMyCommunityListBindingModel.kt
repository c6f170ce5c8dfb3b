package me.pelbemex.ui.mypage.community

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import me.pelbemex.BR
import me.pelbemex.R
import me.pelbemex.common.isEllipses
import me.pelbemex.model.Community

/**
 * Epoxy model that binds one Community row and sets showMore from whether its content text is
 * cut off.
 */
abstract class VhMyCommunityListBindingModel : DataBindingEpoxyModel(){

    /**
     * All four fields must be set before binding, or lateinit access throws.
     */
    lateinit var item: Community
    lateinit var clickListener: View.OnClickListener
    lateinit var dotClickListener: View.OnClickListener
    lateinit var likeClickListener: View.OnClickListener

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        binding.setVariable(BR.item, item)
        binding.setVariable(BR.clickListener, clickListener)
        binding.setVariable(BR.dotClickListener, dotClickListener)
        binding.setVariable(BR.likeClickListener, likeClickListener)

        val content = binding.root.findViewById<TextView>(R.id.content)
        content.text = item.content

        // The text layout is only available after measuring, so wait for the next draw if needed.
        if (content.layout == null) {
            content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.setVariable(BR.showMore, content.isEllipses)
                    // Removed after the first call so it runs once per bind; returning true lets
                    // the draw proceed.
                    content.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        } else {
            binding.setVariable(BR.showMore, content.isEllipses)
        }
    }
}
