/*
 * Runnable that queries the client by screen name and logs the outcome as a SCREEN_EVENT, with the
 * screen name stored under the product-id key.
 */
package xyz.welrolor;

import org.json.JSONObject;

final class ScreenViewTask implements Runnable {
   final String screenName;
   final String requestId;

   ScreenViewTask(final String screenName, final String requestId) {
      this.screenName = screenName;
      this.requestId = requestId;
   }

   @Override
   public void run() {
      final QueryResult queryResult = Tracker.client.query(screenName);

      // 4 when the client returned no result
      final int statusCode = queryResult != null ? queryResult.getCode() : 4;

      JSONObject result = Tracker.buildEventObject(requestId, statusCode);
      JsonUtil.put(result, Keys.KEY_PRODUCT_ID, screenName);

      // appendResult overwrites KEY_CODE with the result's own code and adds its items; with a
      // null result the code stays 4.
      Tracker.appendResult(result, queryResult);

      Tracker.logProperty(Keys.SCREEN_EVENT, result);
   }
}
