/*
 * Callable that returns true when the client's checkFeature for "subscriptions" returns 0;
 * Tracker.hasNoSubscriptions runs it through TaskRunner.
 */
package xyz.welrolor;

import java.util.concurrent.Callable;

final class NoSubscriptionsCheck implements Callable {
   @Override
   public Object call() { return checkNoSubscriptions(); }

   public Boolean checkNoSubscriptions() {
      return Tracker.client.checkFeature("subscriptions") == 0;
   }
}
