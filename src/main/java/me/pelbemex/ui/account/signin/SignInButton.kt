package me.pelbemex.ui.account.signin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import me.pelbemex.R
import me.pelbemex.databinding.ViewSignInButtonBinding

/**
 * A sign-in method button: the name and icon come from the SignInButton styleable, and a "recent"
 * mark shows for the method last used.
 */
class SignInButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: ViewSignInButtonBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_sign_in_button, this, false)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SignInButton).run {
            binding.setName(getString(R.styleable.SignInButton_name))
            binding.setImageResource(getResourceId(R.styleable.SignInButton_image, 0))
            recycle()
        }
        binding.setIsRecent(false)
        binding.executePendingBindings()
        addView(binding.root)
    }

    fun setIsRecent(isRecent: Boolean) {
        binding.setIsRecent(isRecent)
        binding.executePendingBindings()
    }
}
