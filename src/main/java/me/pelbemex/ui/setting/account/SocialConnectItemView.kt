/*
 * Compound row that shows a provider name and a connected flag. It inflates
 * view_social_connect_item during construction, fills it from an XML attribute and adds it as its
 * only child.
 */
package me.pelbemex.ui.setting.account

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import me.pelbemex.R
import me.pelbemex.databinding.ViewSocialConnectItemBinding

class SocialConnectItemView(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs) {

    lateinit var binding: ViewSocialConnectItemBinding
    private var isConnected: Boolean = false

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.SocialConnectItemView)
        // Reads the attributes at construction, so the binding exists before any setter can be
        // called.
        setTypeArray(typeArray)
    }

    /**
     * Stores the flag only; the bound views change only through setIsConnected.
     */
    fun setConnected(isConnected: Boolean) {
        this.isConnected = isConnected
    }

    private fun setTypeArray(typedArray: TypedArray) {
        // Reads the first attribute of the SocialConnectItemView styleable; it is null when the
        // XML does not set it.
        val name = typedArray.getString(0)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_social_connect_item,
            this, false
        )
        binding.name = name
        // Always false here, because init runs before any setter.
        binding.isConnected = isConnected
        addView(binding.root)
        // The TypedArray goes back to the pool after its one read and must not be used afterwards.
        typedArray.recycle()
    }

    fun setIsConnected(isConnected: Boolean) {
        this.isConnected = isConnected
        binding.isConnected = isConnected
    }
}
