/*
 * Decodes on the calling thread and returns a task that is already complete, whereas ML Kit
 * detects in the background and completes its task later; each code keeps only its text, not the
 * format or bounds ML Kit gives.
 */
package com.google.mlkit.vision.barcode;

import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ML Kit's BarcodeScanner (ML Kit's barcode model runs only on a device): reads the
 * frame's luminance plane, turned upright by the frame's rotation, with ZXing 3.5.4 and returns
 * every code of the asked formats found in it, in a completed task.
 */
public final class BarcodeScanner {
  private static final int[] FORMATS = {
      Barcode.FORMAT_CODE_128, Barcode.FORMAT_CODE_39, Barcode.FORMAT_CODE_93, Barcode.FORMAT_EAN_13,
      Barcode.FORMAT_EAN_8, Barcode.FORMAT_QR_CODE, Barcode.FORMAT_UPC_A, Barcode.FORMAT_UPC_E,
      Barcode.FORMAT_PDF417};
  private static final BarcodeFormat[] ZXING_FORMATS = {
      BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.EAN_13,
      BarcodeFormat.EAN_8, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
      BarcodeFormat.PDF_417};

  private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

  BarcodeScanner(int formats) {
    List<BarcodeFormat> wanted = new ArrayList<>();
    for (int i = 0; i < FORMATS.length; i++) {
      // Other mask bits are dropped, though ML Kit also reads Codabar, ITF, Data Matrix and Aztec
      // codes.
      if ((formats & FORMATS[i]) != 0) wanted.add(ZXING_FORMATS[i]);
    }
    hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
  }

  public Task<List<Barcode>> process(InputImage image) {
    try {
      Image media = image.getMediaImage();
      int width = media.getWidth();
      int height = media.getHeight();
      Image.Plane plane = media.getPlanes()[0];
      ByteBuffer buffer = plane.getBuffer();
      byte[] luma = new byte[width * height];
      for (int row = 0; row < height; row++) {
        buffer.position(row * plane.getRowStride());
        buffer.get(luma, row * width, width);
      }
      // Each quarter turn clockwise swaps width and height.
      for (int turn = 0; turn < image.getRotationDegrees() / 90; turn++) {
        byte[] turned = new byte[luma.length];
        for (int y = 0; y < height; y++) {
          for (int x = 0; x < width; x++) turned[x * height + (height - 1 - y)] = luma[y * width + x];
        }
        luma = turned;
        int swap = width;
        width = height;
        height = swap;
      }
      BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
          new PlanarYUVLuminanceSource(luma, width, height, 0, 0, width, height, false)));
      List<Barcode> barcodes = new ArrayList<>();
      // Each decode hands the hints on to the reader, which sets them itself.
      for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints)) {
        barcodes.add(new Barcode(result.getText()));
      }
      return Tasks.forResult(barcodes);
    } catch (NotFoundException e) {
      return Tasks.forResult(Collections.emptyList());
    } catch (RuntimeException e) {
      return Tasks.forException(e);
    }
  }
}
