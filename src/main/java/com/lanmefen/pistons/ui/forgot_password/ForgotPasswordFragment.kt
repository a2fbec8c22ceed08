/*
 * Shows the forgot-password form. The reset button hides the keyboard and checks the email against
 * the platform email pattern. It then either asks the view model to send the reset request or
 * shows a missing-email message. Window insets keep the form's bottom edge above the keyboard or
 * navigation bar.
 */
package com.lanmefen.pistons.ui.forgot_password

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider

import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentForgotPasswordBinding
import com.lanmefen.pistons.extensions.goBack
import com.lanmefen.pistons.utils.base.BaseFragment

class ForgotPasswordFragment: BaseFragment<FragmentForgotPasswordBinding, ForgotPasswordViewModel>(R.layout.fragment_forgot_password) {

    override fun createViewModel() = ViewModelProvider(this).get(ForgotPasswordViewModel::class.java)

    /**
     * The bottom margin follows the keyboard height, or the navigation bar height when the
     * keyboard is closed. For example, an 800px keyboard gives 800, and a closed keyboard with a
     * 48px bar gives 48. The cast requires the root to sit in a FrameLayout.
     */
    override fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            var imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            if (imeHeight == 0) {
                imeHeight += insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }
            binding.root.run {
                val lp = (layoutParams as FrameLayout.LayoutParams)
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, imeHeight)
                // Reassigning layoutParams requests a new layout so the margin change takes
                // effect.
                layoutParams = lp
            }
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener { goBack() }
        binding.resetPasswordButton.setOnClickListener {
            hideKeyboard()
            if (validateFormData()) {
                // Validation has already passed here, so the empty fallback only satisfies the
                // nullable text type.
                val email = binding.emailEdit.text?.toString() ?: ""
                viewModel.resetPasswordPassword(email)
            } else {
                showMessage("", getString(R.string.error_email__missing), getString(R.string.try_again))
            }
        }
    }

    /**
     * Null or empty text fails the pattern, so only a well-formed address counts as valid.
     */
    private fun validateFormData(): Boolean {
        val email = binding.emailEdit.text ?: ""
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
