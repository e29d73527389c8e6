/*
 * Lets the user enter or edit a sheba number by typing it, pasting it from the clipboard, or
 * having it prefilled from navigation arguments when editing. The view binding is created in
 * onCreateView and released in onDestroyView, and every handler reaches it through nonNullBinding,
 * so the handlers must only run while the view exists. Submitting, through the toolbar button or
 * the keyboard action, sends the text to UserBankViewModel as an update (with the passed card id)
 * or as an add. The view model's shebaResult event then returns a success flag to the previous
 * screen and navigates up, while its errorMessage event shows a toast.
 */
package com.cyvatro.rabex.ui.nav.profile.bank

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.bank.AddShebaFragmentArgs
import base.BaseFragment
import app.databinding.AddShebaBinding
import app.getClipboardText
import app.setOnEditorActionCallback
import app.showToast
import app.ui.lists.EventObserver
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.model.CardNumber
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddShebaFragment : BaseFragment() {

    private var binding: AddShebaBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, when binding is null.
     */
    private val nonNullBinding: AddShebaBinding get() = binding!!
    private val viewModel: UserBankViewModel by viewModels()
    private val args: AddShebaFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddShebaBinding.inflate(inflater, container, false).apply {
            val title: String
            // In edit mode the field is prefilled with the passed card's value, and saving is set
            // to true before any typing happens.
            if (args.isEdit) {
                inputSheba.setText(args.cardNumber?.value)
                setSaving(true)
                title = getString(R.string.title_header_edit_sheba)
            } else {
                title = getString(R.string.title_header_add_sheba)
            }
            setShebaNumber(title)
        }
        return nonNullBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nonNullBinding.apply {
            inputSheba.requestFocus()
            inputSheba.setSelection(0)
            inputSheba.setOnClickListener(::clearInput)
            inputSheba.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Picks binding flags from the current length. Empty text sets enabled to true;
                // exactly 24 characters sets enabled to false and saving to true; any other length
                // sets both to false. A null Editable also falls into the last branch.
                override fun afterTextChanged(text: Editable?) {
                    when (text?.length) {
                        0 -> {
                            nonNullBinding.setEnabled(true)
                        }
                        24 -> {
                            nonNullBinding.setEnabled(false)
                            nonNullBinding.setSaving(true)
                        }
                        else -> {
                            nonNullBinding.setEnabled(false)
                            nonNullBinding.setSaving(false)
                        }
                    }
                }
            })
            toolbar.submitButton.setOnClickListener(::submitSheba)
            header.backButton.setOnClickListener(::navigateBack)
            saveButton.setOnClickListener(::pasteFromClipboard)
            header.setTitleText(getString(if (args.isEdit) R.string.title_header_edit_sheba else R.string.title_header_add_sheba))
            // Makes the same add-or-update choice as submitSheba, but does not set valid to true
            // first.
            inputSheba.setOnEditorActionCallback {
                val sheba = nonNullBinding.inputSheba.text.toString()
                if (args.isEdit) {
                    viewModel.updateSheba(CardNumber(args.cardNumber?.id ?: "", sheba))
                } else {
                    viewModel.addSheba(sheba)
                }
            }
        }
        viewModel.shebaResult.observe(viewLifecycleOwner, EventObserver {
            nonNullBinding.setValid(false)
            // The result is set before navigating up, so the screen listening for "add_bank_sheba"
            // can read is_success once it is started again.
            setFragmentResult("add_bank_sheba", bundleOf("is_success" to true))
            findNavController().navigateUp()
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            // Valid is also cleared on failure, so a later submit sets it again.
            nonNullBinding.setValid(false)
            activity?.showToast(it.orEmpty())
        })
    }

    private fun clearInput(view: View) {
        nonNullBinding.apply {
            // Restores the primary text colour before emptying the field, so clicking the field
            // always discards what was typed.
            inputSheba.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_primary_color))
            inputSheba.setText("")
        }
    }

    private fun submitSheba(view: View) {
        val sheba: String = nonNullBinding.inputSheba.text.toString()
        nonNullBinding.setValid(true)
        if (args.isEdit) {
            // With no card argument, the id falls back to an empty string.
            viewModel.updateSheba(CardNumber(args.cardNumber?.id ?: "", sheba))
        } else {
            viewModel.addSheba(sheba)
        }
    }

    private fun navigateBack(view: View) {
        findNavController().navigateUp()
    }

    private fun pasteFromClipboard(view: View) {
        // replace removes every "IR" in the clipboard text, not only a leading one. If there is no
        // activity, the field is cleared.
        nonNullBinding.inputSheba.setText(activity?.let { getClipboardText(it) }?.replace("IR", ""))
    }

}
