/*
 * Runs the sign-in screen: it builds its view model, wires the buttons after the view is created,
 * and lifts the form clear of the keyboard through window insets. The signUpButton validates the
 * form and hands the email and password to the view model, or shows an error message instead; the
 * other buttons only navigate.
 */
package com.lanmefen.pistons.ui.sign_in

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentSignInBinding
import com.lanmefen.pistons.extensions.goBack
import com.lanmefen.pistons.extensions.isNotEmpty
import com.lanmefen.pistons.extensions.openForgotPasswordScreen
import com.lanmefen.pistons.extensions.openSignUpScreen
import com.lanmefen.pistons.utils.base.BaseFragment

class SignInFragment : BaseFragment<FragmentSignInBinding, SignInViewModel>(R.layout.fragment_sign_in) {

    override fun createViewModel(): SignInViewModel {
        // A ViewModelProvider scoped to this fragment returns the same instance across
        // configuration changes.
        return ViewModelProvider(this).get(SignInViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            // Keep the form above the keyboard, or above the navigation bar when no keyboard is shown
            var bottomInsets = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // The keyboard inset is zero when no keyboard is shown, and only then is the
            // navigation bar inset used. For example, an 800 px keyboard gives a margin of 800,
            // and no keyboard with a 48 px bar gives 48.
            if (bottomInsets == 0) {
                bottomInsets += insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }

            // The root's params are cast to FrameLayout params and then reassigned, so the new
            // bottom margin takes effect.
            val params = binding.root.layoutParams as FrameLayout.LayoutParams
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomInsets)
            binding.root.layoutParams = params
            insets
        }
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            goBack()
        }
        binding.signUpButton.setOnClickListener {
            onSignUpClicked()
        }
        binding.forgotPasswordButton.setOnClickListener {
            openForgotPasswordScreen()
        }
        binding.createAccountButton.setOnClickListener {
            openSignUpScreen()
        }
    }

    private fun onSignUpClicked() {
        if (validateFormData()) {
            viewModel.signIn(binding.emailEdit.text?.toString() ?: "", binding.passwordEdit.text?.toString() ?: "")
        } else {
            showMessage("", getString(R.string.error_email_password_missing), "Try Again")
        }
    }

    private fun validateFormData(): Boolean {
        // The email must fully match the platform pattern and the password field must be
        // non-empty.
        return Patterns.EMAIL_ADDRESS.matcher(binding.emailEdit.text ?: "").matches() && binding.passwordEdit.isNotEmpty()
    }
}
