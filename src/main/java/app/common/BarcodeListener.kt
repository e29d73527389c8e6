/*
 * Callback that receives the raw text of a detected barcode.
 */
package app.common

interface BarcodeListener {
    fun onBarcodeDetected(barcode: String)
}
