package lanvonia;

/** BaseBottomSheet casts its generated component to this type before it injects. */
public interface LanvoNiaInjector {
  void injectCancelLanvoNiaFragment(LanvoNiaConfirmSheet sheet);
}
