package lanvonia;

/** BaseFormBottomSheet casts its generated component to this type before it injects. */
public interface LanvoNiaDetailsInjector {
  void injectCancelLanvoNiaDialogFragment(LanvoNiaFormSheet sheet);
}
