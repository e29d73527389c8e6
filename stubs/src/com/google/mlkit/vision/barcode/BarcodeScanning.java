package com.google.mlkit.vision.barcode;

/**
 * Stand-in for ML Kit's BarcodeScanning (ML Kit's barcode model runs only on a device): hands
 * out a scanner that reads the frames with ZXing.
 */
public final class BarcodeScanning {
  private BarcodeScanning() {}

  public static BarcodeScanner getClient(BarcodeScannerOptions options) {
    return new BarcodeScanner(options.formats);
  }
}
