package com.google.mlkit.vision.barcode;

/**
 * Stand-in for ML Kit's BarcodeScannerOptions (ML Kit's barcode model runs only on a device):
 * the formats to read, as a mask of Barcode.FORMAT_* bits.
 */
public final class BarcodeScannerOptions {
  final int formats;

  private BarcodeScannerOptions(int formats) {
    this.formats = formats;
  }

  public static final class Builder {
    private int formats;

    public Builder setBarcodeFormats(int format, int... moreFormats) {
      formats = format;
      for (int f : moreFormats) formats |= f;
      return this;
    }

    public BarcodeScannerOptions build() {
      return new BarcodeScannerOptions(formats);
    }
  }
}
