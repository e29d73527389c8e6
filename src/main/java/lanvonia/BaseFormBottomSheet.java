/*
 * Replaces just injectOnce. BaseBottomSheet's onAttach overrides still call it, and the shared
 * injected flag limits injection to the first attach.
 */
package lanvonia;

import injection.FragmentUnwrap;

/** Hilt base of LanvoNiaFormSheet: BaseBottomSheet's, injecting through LanvoNiaDetailsInjector. */
public abstract class BaseFormBottomSheet extends BaseBottomSheet {
  @Override
  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((LanvoNiaDetailsInjector) generatedComponent()).injectCancelLanvoNiaDialogFragment((LanvoNiaFormSheet) FragmentUnwrap.unwrap(this));
    }
  }
}
