/*
 * Listener set on the client in Tracker.initialize; it logs each status and product list it
 * receives as an ITEMS_EVENT.
 */
package xyz.welrolor;

import java.util.List;

import org.json.JSONObject;

final class ResultForwarder implements ItemsCallback {
   @Override
   public void onItems(int statusCode, List<ProductItem> products) {
      JSONObject result = Tracker.buildItemsObject(statusCode, products);
      Tracker.logProperty(Keys.ITEMS_EVENT, result);
   }
}
