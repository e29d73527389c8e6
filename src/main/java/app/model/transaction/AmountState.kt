package app.model.transaction

/**
 * State of a wallet MFA step. The code can be sent while no request is running, and a successful
 * request verifies the step.
 */
data class AmountState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false
) {
    val isVerified: Boolean get() = isSuccess
}
