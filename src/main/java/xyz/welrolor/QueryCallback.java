/*
 * Turns the string reply to a QueryTask's submit into an event holding the request id, product id,
 * sku and the returned string under KEY_MESSAGE. Status 0 selects query-success and any other
 * status selects query-error; the payload is built the same way in both cases.
 */
package xyz.welrolor;

import org.json.JSONObject;

class QueryCallback implements StringCallback {
   final QueryTask task;

   QueryCallback(final QueryTask task) {
      this.task = task;
   }

   @Override
   public void onResult(final int statusCode, final String etag) {
      final JSONObject result;
      final String eventName;

      if (statusCode != 0) {
         result = Tracker.buildEventObject(task.requestId, statusCode);
         JsonUtil.put(result, Keys.KEY_PRODUCT_ID, task.productId);
         JsonUtil.put(result, Keys.KEY_SKU, task.sku);
         JsonUtil.put(result, Keys.KEY_MESSAGE, etag);

         eventName = Keys.QUERY_ERROR_EVENT;
      }
      else {
         result = Tracker.buildEventObject(task.requestId, statusCode);
         JsonUtil.put(result, Keys.KEY_PRODUCT_ID, task.productId);
         JsonUtil.put(result, Keys.KEY_SKU, task.sku);
         JsonUtil.put(result, Keys.KEY_MESSAGE, etag);
         eventName = Keys.QUERY_SUCCESS_EVENT;
      }

      Tracker.logProperty(eventName, result);
   }
}
