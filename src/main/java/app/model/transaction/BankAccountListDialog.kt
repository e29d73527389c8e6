/*
 * Presents the given bank accounts as a list in a dialog; picking one notifies the listener and
 * closes the dialog. The binding lives from onCreateView to onDestroyView, and the adapter is
 * attached in onViewCreated once the binding exists.
 */
package app.model.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.RecyclerViewBinding
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.banks.BankAccount

class BankAccountListDialog(
    private val bankList: List<BankAccount>,
    val eventListener: OnBankAccountSelectedListener
): androidx.fragment.app.DialogFragment() {

    private var _binding: RecyclerViewBinding? = null
    /**
     * Fails with an exception if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: BankAccountAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_MaxMin)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_payment_account_list, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be released while the fragment
        // itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = BankAccountAdapter(bankList) {
            // The listener is told of the pick before dismiss runs.
            eventListener.onBankAccountSelected(it)
            dismiss()
        }

        binding.recyclerView.adapter = adapter
    }

    interface OnBankAccountSelectedListener {
        fun onBankAccountSelected(bankAccount: BankAccount)
    }
}
