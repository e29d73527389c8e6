/*
 * Shows an alert with an error title and message and two buttons, and reports the outcome to an
 * ErrorDialogListener given to newInstance. The positive button calls onPositive, while the
 * negative button and the dismiss listener call onNegative, and each handler then calls dismiss().
 * A dialog rebuilt through the public constructor has no listener, so its buttons only close it.
 */
package im.crisp.client.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cyvatro.rabex.R;

public final class ErrorDialog extends DialogFragment {
  /**
   * Null when the framework re-creates the dialog, so every handler checks it.
   */
  private final ErrorDialogListener listener;

  /**
   * Required by the framework to re-create the dialog; leaves no listener.
   */
  public ErrorDialog() {
    this(null);
  }

  /**
   * Used by newInstance, always with a listener.
   */
  private ErrorDialog(ErrorDialogListener listener) {
    this.listener = listener;
  }

  public static ErrorDialog newInstance(ErrorDialogListener listener) {
    return new ErrorDialog(listener);
  }

  /**
   * Closing without a button click is reported as a negative answer.
   */
  private void onDismissed(DialogInterface dialog) {
    if (this.listener != null) this.listener.onNegative();
    this.dismiss();
  }

  private void onPositiveClick(DialogInterface dialog, int which) {
    if (this.listener != null) this.listener.onPositive();
    this.dismiss();
  }

  private void onNegativeClick(DialogInterface dialog, int which) {
    if (this.listener != null) this.listener.onNegative();
    this.dismiss();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // getActivity() supplies the context, so the fragment must be attached to an activity when
    // this runs.
    return new AlertDialog.Builder(this.getActivity())
        .setTitle(R.string.crisp_title_dialog_error)
        .setMessage(R.string.crisp_message_dialog_error)
        .setPositiveButton(
            R.string.crisp_positive_dialog_error, (DialogInterface dialog, int which) -> {
              this.onPositiveClick(dialog, which);
            })
        .setNegativeButton(
            R.string.crisp_negative_dialog_error, (DialogInterface dialog, int which) -> {
              this.onNegativeClick(dialog, which);
            })
        .setOnDismissListener((DialogInterface dialog) -> {
              this.onDismissed(dialog);
            })
        .create();
  }

  public interface ErrorDialogListener {
    void onNegative();

    void onPositive();
  }
}
