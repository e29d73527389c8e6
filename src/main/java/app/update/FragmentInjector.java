/*
 * Declares the single call that injects dependencies into an UpdateActionDialog.
 */
package app.update;

public interface FragmentInjector {
  void inject(UpdateActionDialog UpdateActionDialog);
}
