/*
 * Collects a sign-up form, checks it locally and, after an email confirmation prompt, passes the
 * field values to SignUpViewModel. The sign-up button hides the keyboard and calls validateData,
 * which shows its own error message and returns false on any problem. On success, a lambda calling
 * callSignUp is handed to showMessage, and callSignUp rereads every field at that moment, turning
 * null text into an empty string. applyWindowInsets keeps the form's bottom margin clear of the
 * keyboard or the navigation bar.
 */
package com.lanmefen.pistons.ui.sign_up

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentSignUpBinding
import com.lanmefen.pistons.extensions.goBack
import com.lanmefen.pistons.utils.base.BaseFragment

class SignUpFragment : BaseFragment<FragmentSignUpBinding, SignUpViewModel>(R.layout.fragment_sign_up) {

    override fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            var bottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

            // The IME inset is 0 while the keyboard is hidden, so the navigation bar height is
            // used instead; with the keyboard open only its height counts, e.g. a keyboard of 800
            // gives 800, not 800 plus a 48 navigation bar.
            if (bottomInset == 0) {
                bottomInset += insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }

            // Apply the insets to the root view's bottom margin
            binding.root.updateLayoutParams<FrameLayout.LayoutParams> {
                // Other margins are kept, and the cast to FrameLayout.LayoutParams assumes the
                // root sits inside a FrameLayout.
                setMargins(leftMargin, topMargin, rightMargin, bottomInset)
            }
            insets
        }
    }

    override fun createViewModel(): SignUpViewModel = ViewModelProvider(this).get(SignUpViewModel::class.java)

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        setupListeners()
    }

    private fun setupView() {
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener { goBack() }
        binding.signUpButton.setOnClickListener {
            hideKeyboard()
            if (validateData()) {
                showMessage(
                    getString(R.string.please_confirm_your_email),
                    getString(R.string.email_confirmation_message, binding.emailAddressEdit.text?.toString() ?: ""),
                    getString(R.string.yes_continue),
                    getString(R.string.no_go_back),
                    { callSignUp() }
                )
            }
        }
    }

    fun callSignUp() {
        getViewModel().signUp(binding.firstNameEdit.text?.toString() ?: "",
            binding.lastNameEdit.text?.toString() ?: "",
                binding.zipEdit.text?.toString() ?: "",
            binding.emailAddressEdit.text?.toString() ?: "",
            binding.passwordEdit.text?.toString() ?: "")
    }

    private fun validateData(): Boolean {
        // The prefix works as a sentinel: if nothing is appended, no field was blank or malformed.
        var err = "Please enter correct "
        if (binding.firstNameEdit.text.isNullOrBlank()) err += "First Name, "
        if (binding.lastNameEdit.text.isNullOrBlank()) err += "Last Name, "
        if (binding.emailAddressEdit.text.isNullOrBlank())
            err += "Email, "
        else {
            if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailAddressEdit.text.toString()).matches()) err += "Email, "
        }
        if (binding.passwordEdit.text.isNullOrBlank()) err += "Password, "
        if (binding.rePasswordEdit.text.isNullOrBlank()) err += "Re-enter password, "
        // Example: a blank first name and a blank password give "Please enter correct First Name,
        // Password".
        var finalErrors = ""
        if (err == "Please enter correct ") {
            // The two passwords are compared only when every checked field passed, so the user
            // sees one kind of message at a time.
            if (binding.passwordEdit.text.toString() != binding.rePasswordEdit.text.toString()) finalErrors = "Passwords don't match"
        } else {
            // Drop the trailing ", "
            finalErrors = err.substring(0, err.length - 2)
        }

        if (!finalErrors.isBlank()) {
            showMessage("", finalErrors, "Ok")
        }
        return finalErrors.isBlank()
    }

}
