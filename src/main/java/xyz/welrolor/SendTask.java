/*
 * Runnable that requests details for one sku under a product id and hands the reply to a
 * SendCallback, which may start the purchase flow.
 */
package xyz.welrolor;

import java.util.Arrays;

final class SendTask implements Runnable {
   final String productId;
   final String sku;
   final String requestId;

   SendTask(final String productId, final String sku, final String requestId) {
      this.productId = productId;
      this.sku = sku;
      this.requestId = requestId;
   }

   @Override
   public void run() {
      Tracker.client.requestDetails(RequestBuilder.newBuilder()
         .setProductId(productId)
         .setSkus(Arrays.asList(new String[] { sku }))
         .build(), new SendCallback(this));
   }
}
