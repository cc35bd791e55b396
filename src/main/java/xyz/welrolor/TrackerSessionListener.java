/*
 * Reports session events for the Tracker under one random session id, and reconnects the client
 * after every disconnect.
 */
package xyz.welrolor;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Tracker holds one shared instance, so the session id stays the same across every connect and
 * reconnect.
 */
final class TrackerSessionListener implements SessionListener {
   final String sessionId;

   TrackerSessionListener() {
      super();
      // The id is generated once per instance, so a new listener means a new id.
      sessionId = UUID.randomUUID().toString();
   }

   @Override
   public void onDisconnected() {
      // A disconnect is reported under the start event name with code 2, then the same listener
      // reconnects and keeps the session id.
      JSONObject result = Tracker.buildEventObject(sessionId, 2);
      Tracker.logProperty(Keys.SESSION_START_EVENT, result);

      // connect again with the same listener
      Tracker.client.connect(this);
   }

   @Override
   public void onConnectionResult(int reason) {
      // Whatever reason code the client reports is logged as given under the error event, with no
      // reconnect here.
      JSONObject result = Tracker.buildEventObject(sessionId, reason);
      Tracker.logProperty(Keys.SESSION_ERROR_EVENT, result);
   }
}
