package app.withdraw

class WithdrawTomanFragment : BaseBottomSheet() {
    /**
     * Confirmation goes to the view model first, then the sheet closes.
     */
    override fun onConfirm() {
        getViewModel().onConfirmed()
        dismiss()
    }

}
