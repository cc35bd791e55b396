/*
 * Turns the details reply for a FetchTask into one logged event carrying the task's request id,
 * product id and sku. Status 0 adds the purchase list as JSON and selects the fetch-success event;
 * any other status selects fetch-error and leaves the list out.
 */
package xyz.welrolor;

import java.util.List;

import org.json.JSONObject;

class FetchCallback implements ListCallback {
   final FetchTask task;

   FetchCallback(final FetchTask task) {
      this.task = task;
   }

   @Override
   public void onResult(final int statusCode, List<PurchaseItem> purchases) {
      final JSONObject result;
      final String eventName;

      if (statusCode == 0) {
         result = Tracker.buildEventObject(task.requestId, statusCode);
         JsonUtil.put(result, Keys.KEY_PRODUCT_ID, task.productId);
         JsonUtil.put(result, Keys.KEY_SKU, task.sku);
         // purchasesToJson gives null for a null list and drops null entries.
         JsonUtil.put(result, Keys.KEY_PURCHASES, Tracker.purchasesToJson(purchases));

         eventName = Keys.FETCH_SUCCESS_EVENT;
      }
      else {
         result = Tracker.buildEventObject(task.requestId, statusCode);
         JsonUtil.put(result, Keys.KEY_PRODUCT_ID, task.productId);
         JsonUtil.put(result, Keys.KEY_SKU, task.sku);

         eventName = Keys.FETCH_ERROR_EVENT;
      }

      Tracker.logProperty(eventName, result);
   }
}
