/*
 * Handles an add-card request by emitting a dismiss through viewModel, then closing this dialog.
 */
package app.withdraw

class WithdrawTomanFragment : CardSelectionDialog() {
    override fun onAddCardRequested() {
        viewModel.emitDismiss()
        dismiss()
    }

}
