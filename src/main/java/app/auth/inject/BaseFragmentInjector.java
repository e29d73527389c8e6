/*
 * Implemented by the component that BaseAuthFragmentBase.inject casts to and calls.
 */
package app.auth.inject;

public interface BaseFragmentInjector {
    void injectBaseFragment(BaseAuthFragment baseAuthFragment);
}
