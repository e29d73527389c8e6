/*
 * Shows a bottom sheet with a photo button and a file button and reports the pick to the fragment
 * set as its target, through that fragment's onActivityResult with the target request code. Each
 * click sends its result code and then dismisses the sheet. Dismissing leads to onDismiss, which
 * sends RESULT_DISMISS, so a target sees the choice followed by a dismissal, or only the dismissal
 * when the sheet closes without a click.
 */
package im.crisp.client.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.cyvatro.rabex.R;

public class AttachmentDialog extends BottomSheetDialogFragment {
  /**
   * Result codes passed as the resultCode argument; 0 and -1 equal Activity.RESULT_CANCELED and
   * Activity.RESULT_OK.
   */
  public static final int RESULT_DISMISS = 0;
  public static final int RESULT_PHOTO = -1;
  public static final int RESULT_FILE = -2;

  public static AttachmentDialog newInstance() {
    return new AttachmentDialog();
  }

  // Reports the chosen result to the target fragment, if any.
  private void sendResult(int result) {
    // Without a target fragment the result is dropped without notice.
    Fragment targetFragment = getTargetFragment();
    if (targetFragment != null) {
      targetFragment.onActivityResult(this.getTargetRequestCode(), result, null);
    }
  }

  private void onPhotoClick(View view) {
    this.sendResult(RESULT_PHOTO);
    this.dismiss();
  }

  private void onFileClick(View view) {
    this.sendResult(RESULT_FILE);
    this.dismiss();
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View dialogView =
        inflater.inflate(R.layout.crisp_fragment_dialog_attachment, container, false);
    dialogView
        .findViewById(R.id.button_attachment_photo)
        .setOnClickListener(
            (View view) -> {
              this.onPhotoClick(view);
            });
    dialogView
        .findViewById(R.id.button_attachment_file)
        .setOnClickListener(
            (View view) -> {
              this.onFileClick(view);
            });
    return dialogView;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    this.sendResult(RESULT_DISMISS);
  }
}
