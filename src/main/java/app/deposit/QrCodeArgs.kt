package app.deposit

/**
 * What the QR code sheet shows: a title above the code, the text the code holds and the network
 * it belongs to.
 */
data class QrCodeArgs(val title: String, val address: String, val network: String) {
    val description: String get() = title
    val qrString: String get() = address
    val networkName: String get() = network
}
