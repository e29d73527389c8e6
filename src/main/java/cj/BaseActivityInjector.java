package cj;

import com.cyvatro.rabex.ui.main.MainActivity;

/**
 * The activity component implements this; base.BaseActivity calls injectMainActivity on it for
 * MainActivity.
 */
public interface BaseActivityInjector {
    void injectMainActivity(MainActivity activity);
}
