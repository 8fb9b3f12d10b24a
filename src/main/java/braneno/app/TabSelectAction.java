/*
 * Click callback for one tab. When invoked, it passes that tab's route string, such as study for
 * Study, to the supplied selection function.
 */
package braneno.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TabSelectAction implements Function0 {
  public final Function1 onSelect;
  public final TabItem tab;
  public TabSelectAction(final Function1 onSelect, final TabItem tab)
  {
    this.onSelect = onSelect;
    this.tab = tab;
  }

  @Override
  public final Object invoke() {
    String route = this.tab.getRoute();
    this.onSelect.invoke(route);
    return Unit.INSTANCE;
  }
}
