/*
 * Runnable that asks Tracker's client for details of one sku under one product id and hands the
 * reply to a FetchCallback tied to this task.
 */
package xyz.welrolor;

import java.util.Arrays;

final class FetchTask implements Runnable {
   final String productId;
   final String sku;
   final String requestId;

   FetchTask(final String productId, final String sku, final String requestId) {
      this.productId = productId;
      this.sku = sku;
      this.requestId = requestId;
   }

   @Override
   public void run() {
      // client is only assigned in Tracker.initialize when the config is enabled, so that must
      // have happened first.
      Tracker.client.requestDetails(RequestBuilder.newBuilder()
         .setProductId(productId)
         .setSkus(Arrays.asList(new String[] { sku }))
         .build(), new FetchCallback(this));
   }
}
