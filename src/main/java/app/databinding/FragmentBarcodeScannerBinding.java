/*
 * Plain view binding for the barcode scanner layout. inflate creates the layout detached,
 * optionally adds it to the parent, then hands it to bind. bind looks up the single required
 * preview view and wraps it together with the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvatro.rabex.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentBarcodeScannerBinding {

  public final ConstraintLayout rootLayout;

  public final PreviewView barcodePreview;

  public FragmentBarcodeScannerBinding(ConstraintLayout rootView, PreviewView barcodePreview) {
    this.rootLayout = rootView;
    this.barcodePreview = barcodePreview;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static FragmentBarcodeScannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBarcodeScannerBinding bind(View rootView) {
    int id;
    // A missing preview breaks out of this block to build an error message naming the resource id.
    // The root must be a ConstraintLayout or the cast throws.
    missingId: {
      id = R.id.barcode_preview;
      PreviewView barcodePreview = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (barcodePreview == null) {
        break missingId;
      }

      return new FragmentBarcodeScannerBinding((ConstraintLayout) rootView, barcodePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
