/*
 * Runnable that submits the stored email to the client and routes the reply to a QueryCallback;
 * productId and sku are only carried through to the event.
 */
package xyz.welrolor;

final class QueryTask implements Runnable {
   final String email;
   final String requestId;
   final String productId;
   final String sku;

   QueryTask(final String email, final String requestId, final String productId, final String sku) {
      this.email = email;
      this.requestId = requestId;
      this.productId = productId;
      this.sku = sku;
   }

   @Override
   public void run() {
      Tracker.client.submit(email, new QueryCallback(this));
   }
}
