/*
 * Shows a form for adding a new bank card number or editing an existing one, with the mode taken
 * from the navigation arguments. Typed digits are reported to UserBankViewModel as the user types,
 * and the viewmodel's card-type flow drives the view's card type. Submitting sends either an
 * update or an add request. A one-shot result event publishes a fragment result and closes the
 * screen, and an error event shows a toast.
 */
package com.cyvatro.rabex.ui.nav.profile.bank

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.bank.AddShebaFragmentArgs
import base.BaseFragment
import app.common.formatWithSeparator
import app.databinding.AddCardNumberBinding
import app.setOnEditorActionCallback
import app.showToast
import app.ui.lists.EventObserver
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.model.CardNumber
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AddCardNumberFragment : BaseFragment() {
	
	private var _binding: AddCardNumberBinding? = null
	/**
	 * Throws if used before onCreateView or after onDestroyView, so only the view lifecycle may
	 * touch it.
	 */
	private val binding get() = _binding!!
	private val navArgs: AddShebaFragmentArgs by navArgs()
	private val viewModel by viewModels<UserBankViewModel>()
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val inflated = AddCardNumberBinding.inflate(inflater, container, false)
		val title = if (navArgs.isEdit) {
			inflated.inputCard.setText(navArgs.cardNumber?.valueSeparated ?: "")
			// The text watcher is only attached later in onViewCreated, so the prefilled text
			// above does not reach the viewmodel by itself and is pushed here.
			viewModel.onCardNumberChanged(navArgs.cardNumber?.value ?: "")
			getString(R.string.title_header_edit_card)
		} else {
			getString(R.string.title_header_add_card)
		}
		inflated.setCardNumber(title)
		_binding = inflated
		return binding.root
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.toolbar.submitButton.setOnClickListener {
			// Whitespace is removed so the viewmodel gets only the digits. A missing card id in
			// edit mode becomes an empty string.
			val bank = binding.inputCard.text.toString().filterNot { it.isWhitespace() }
			binding.setValid(true)
			if (navArgs.isEdit) {
				viewModel.updateCard(CardNumber(navArgs.cardNumber?.id ?: "", bank))
			} else {
				viewModel.addCardBank(bank)
			}
		}
		binding.inputCard.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(text: Editable) {
				formatWithSeparator(text, ' ', 5)
				// Reads the field again after formatting and strips the separator spaces, so the
				// viewmodel never sees them.
				viewModel.onCardNumberChanged(binding.inputCard.text.toString().replace(" ", ""))
			}
			
			override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) { }
			
			override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) { }
		})
		// Same submit path as the button, but it does not call setValid(true).
		binding.inputCard.setOnEditorActionCallback {
			val bank = binding.inputCard.text.toString().filterNot { it.isWhitespace() }
			if (navArgs.isEdit) {
				viewModel.updateCard(CardNumber(navArgs.cardNumber?.id ?: "", bank))
			} else {
				viewModel.addCardBank(bank)
			}
		}
		binding.walletHeader.backButton.setOnClickListener {
			findNavController().navigateUp()
		}
		viewModel.cardResult.observe(viewLifecycleOwner, EventObserver {
			binding.setValid(false)
			// The previous screen can listen for this key. The result is set before navigateUp so
			// it is delivered when that screen resumes.
			setFragmentResult("add_bank_card", bundleOf("is_success" to true))
			findNavController().navigateUp()
		})
		viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
			binding.setValid(false)
			activity?.showToast(it.orEmpty())
		})
		// Collection pauses while the view is below STARTED, and collectLatest drops an unfinished
		// update when a newer card state arrives.
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.cardStateFlow
				.flowWithLifecycle(viewLifecycleOwner.lifecycle)
				.collectLatest {
					binding.setCardType(it)
				}
		}
	}
}
