package me.pelbemex.ui.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import me.pelbemex.R

/**
 * A dialog built from a data-binding layout. initView fills the binding; the layout's tv_pay view
 * confirms through onOKClick and its tv_close view dismisses.
 */
class ConfirmDialog<B : ViewDataBinding>(
    context: Context,
    @LayoutRes private val layoutRes: Int,
    private val initView: (B) -> Unit,
    private val onOKClick: (Dialog) -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DataBindingUtil.inflate<B>(LayoutInflater.from(context), layoutRes, null, false)
        initView(binding)
        setContentView(binding.root)
        binding.root.findViewById<View>(R.id.tv_pay)?.setOnClickListener { onOKClick(this) }
        binding.root.findViewById<View>(R.id.tv_close)?.setOnClickListener { dismiss() }
    }
}
