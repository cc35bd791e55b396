/*
 * Handles the details reply for a SendTask and, where it can, launches a purchase flow for the
 * first returned item on the current activity. Every outcome logs exactly one event with the
 * request id, product id and sku. A non-zero reply status, an empty list (code 101), a missing or
 * finishing activity (code 102) and a non-zero launch result each log purchase-error with that
 * code. Only a zero launch result logs purchase-success with code 0.
 */
package xyz.welrolor;

import android.app.Activity;

import java.util.List;

import org.json.JSONObject;

class SendCallback implements ListCallback {
   final SendTask task;

   SendCallback(final SendTask task) {
      this.task = task;
   }

   @Override
   public void onResult(final int statusCode, List<PurchaseItem> purchases) {
      final JSONObject result;
      final String eventName;

      if (statusCode != 0) {
         result = Tracker.buildEventObject(task.requestId, statusCode);
         JsonUtil.put(result, Keys.KEY_PRODUCT_ID, task.productId);
         JsonUtil.put(result, Keys.KEY_SKU, task.sku);

         eventName = Keys.PURCHASE_ERROR_EVENT;
      }
      else {
         // Only the first item is used; any further items are ignored.
         final PurchaseItem purchase = purchases.size() > 0 ? purchases.get(0) : null;

         if (purchase == null) {
            // 101: no item in the result list
            result = Tracker.buildEventObject(task.requestId, 101);
            JsonUtil.put(result, Keys.KEY_PRODUCT_ID, task.productId);
            JsonUtil.put(result, Keys.KEY_SKU, task.sku);

            eventName = Keys.PURCHASE_ERROR_EVENT;
         }
         else {
            // currentActivity is a weak reference, so an unset reference and a cleared one both
            // give null here.
            final Activity activity = Tracker.currentActivity != null ? Tracker.currentActivity.get() : null;

            if (activity == null || activity.isFinishing()) {
               // 102: no usable activity
               result = Tracker.buildEventObject(task.requestId, 102);
               JsonUtil.put(result, Keys.KEY_PRODUCT_ID, task.productId);
               JsonUtil.put(result, Keys.KEY_SKU, task.sku);

               eventName = Keys.PURCHASE_ERROR_EVENT;
            } else {
               // A non-zero launch result is passed straight through as the event code.
               int trackerResult = Tracker.client.launch(activity, PurchaseParams.newBuilder()
                  .setItem(purchase)
                  .build());

               if (trackerResult != 0) {
                  result = Tracker.buildEventObject(task.requestId, trackerResult);
                  JsonUtil.put(result, Keys.KEY_PRODUCT_ID, task.productId);
                  JsonUtil.put(result, Keys.KEY_SKU, task.sku);

                  eventName = Keys.PURCHASE_ERROR_EVENT;
               } else {
                  // Code 0 here reflects only the result of the launch call.
                  result = Tracker.buildEventObject(task.requestId, 0);
                  JsonUtil.put(result, Keys.KEY_PRODUCT_ID, task.productId);
                  JsonUtil.put(result, Keys.KEY_SKU, task.sku);

                  eventName = Keys.PURCHASE_SUCCESS_EVENT;
               }
            }
         }
      }

      Tracker.logProperty(eventName, result);
   }
}
