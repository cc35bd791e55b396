/*
 * Callable returning the client's isReady, which Tracker.isActive runs through TaskRunner.
 */
package xyz.welrolor;

import java.util.concurrent.Callable;

final class ReadyCheck implements Callable {
   @Override
   public Object call() { return checkReady(); }

   public Boolean checkReady() {
      return Tracker.client.isReady();
   }
}
