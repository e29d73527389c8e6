/*
 * Component contract used by HiltComponentActivity.inject to fill a HomeActivity.
 */
package app.ui.market;

import com.cyvatro.rabex.ui.home.HomeActivity;

public interface HomeActivityInjector  {
  void injectActivity(HomeActivity activity);
}
