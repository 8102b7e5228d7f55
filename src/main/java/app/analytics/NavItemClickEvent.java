/*
 * Records a navigation menu click by turning its origin and menu item name into a nav_item_click
 * CustomEvent and queueing that on the background dispatcher. The logging itself therefore runs in
 * a separate coroutine rather than in this one.
 */
package app.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NavItemClickEvent extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public final String origin;
   public final String menuItemName;

   public NavItemClickEvent(String origin, String menuItemName) {
      super(0);
      this.origin = origin;
      this.menuItemName = menuItemName;
   }

   @Override
   public kotlin.Unit invoke() {
      Map<String, String> attributes = new LinkedHashMap<>();
      attributes.put("origin", this.origin);
      attributes.put("menu_item_name", this.menuItemName);
      EventManager.instance.launchInCoroutine(new CustomEvent("nav_item_click", attributes));
      return kotlin.Unit.INSTANCE;
   }
}
