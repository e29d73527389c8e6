/*
 * Contract for injecting a RabexApplication; InjectedApplication calls it on its generated
 * component.
 */
package app;

import com.cyvatro.rabex.RabexApplication;

public interface ApplicationInjector {
  void injectApplication(RabexApplication application);
}
