/*
 * Runnable that sends a name and the value's string form to UnityMessenger under Keys.LOG_TAG;
 * Tracker.logProperty posts it.
 */
package xyz.welrolor;

final class PropertySetTask implements Runnable {
   final String propertyName;
   final Object value;

   PropertySetTask(final String propertyName, final Object value) {
      this.propertyName = propertyName;
      this.value = value;
   }

   @Override
   public void run() {
      // A null value is passed on as null, not as the text "null".
      UnityMessenger.sendMessage(Keys.LOG_TAG, propertyName, value != null ? value.toString() : null);
   }
}
