/*
 * Static entry point for the whole flow. initialize stores the application context and parses the
 * config, and when the config is enabled it builds the shared client with a ResultForwarder
 * listener and connects it. Each public request method makes a random UUID, posts a task to
 * TaskRunner and returns the id at once. Later the task calls the client, and its callback logs an
 * event keyed by that id through logProperty, which posts a PropertySetTask. client and
 * currentActivity are package-visible so the tasks and callbacks can reach them.
 */
package xyz.welrolor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class Tracker {
   private static final NamedLogger logger = LoggerFactory.getLogger(Keys.LOG_TAG);
   private static final SessionListener sessionListener = new TrackerSessionListener();

   private static Context appContext;
   private static Config config;

   static TrackerClient client;
   static WeakReference<Activity> currentActivity;

   /**
    * The cast below requires the context's application context to be an Application, and lifecycle
    * callbacks are registered even when the config is disabled.
    */
   public static void initialize(Context context, JSONObject configJson) {
      appContext = context.getApplicationContext();
      config = JsonMapper.parse(configJson, Config.class);

      ((Application)appContext).registerActivityLifecycleCallbacks(new AppActivityLifecycleCallbacks());

      // client is only created here, and only when the config is enabled.
      if (config.isEnabled()) {
         client = TrackerClient.newBuilder(appContext)
            .setListener(new ResultForwarder())
            .build();

         registerSession();
      }
   }

   /**
    * The returned id is the one placed under KEY_NAME in the event logged later, so the caller can
    * match the reply to its request.
    */
   public static String sendEvent(final String productId, final String sku) {
      final String requestId = UUID.randomUUID().toString();

      TaskRunner.post(new SendTask(productId, sku, requestId));

      return requestId;
   }

   public static String fetchProducts(final String productId, final String sku) {
      final String requestId = UUID.randomUUID().toString();

      TaskRunner.post(new FetchTask(productId, sku, requestId));

      return requestId;
   }

   public static String queryPurchases(final String productId, final String sku, final String email) {
      final String requestId = UUID.randomUUID().toString();

      TaskRunner.post(new QueryTask(email, requestId, productId, sku));

      return requestId;
   }

   public static String trackScreen(final String screenName) {
      final String requestId = UUID.randomUUID().toString();

      TaskRunner.post(new ScreenViewTask(screenName, requestId));

      return requestId;
   }

   /**
    * Short-circuits: with no config or a disabled config, ReadyCheck never runs. false is the
    * default handed to callOrDefault.
    */
   public static boolean isActive() {
      return config != null && config.isEnabled() && TaskRunner.callOrDefault(new ReadyCheck(), false);
   }

   public static boolean hasNoSubscriptions() {
      return TaskRunner.callOrDefault(new NoSubscriptionsCheck(), false);
   }

   /**
    * A null list gives null rather than an empty array, and null entries are skipped; for example,
    * two items plus one null give a two-element array.
    */
   static JSONArray purchasesToJson(List<PurchaseItem> purchases) {
      if (purchases == null)
         return null;

      JSONArray result = new JSONArray();

      for (PurchaseItem item : purchases) {
         if (item != null) {
            JsonUtil.append(result, JsonUtil.toJson(item.getData()));
         }
      }

      return result;
   }

   static JSONObject buildItemsObject(final int statusCode, final List<ProductItem> products) {
      return populateItems(new JSONObject(), statusCode, products);
   }

   /**
    * Every caller shown passes the request id as event, so KEY_NAME holds that id.
    */
   static JSONObject buildEventObject(final String event, final int statusCode) {
      final JSONObject result = new JSONObject();
      JsonUtil.put(result, Keys.KEY_NAME, event);
      JsonUtil.put(result, Keys.KEY_CODE, statusCode);

      return result;
   }

   /**
    * A null result leaves source as it is, keeping the code already in it.
    */
   static JSONObject appendResult(final JSONObject source, final QueryResult result) {
      if (result == null)
         return source;

      return populateItems(source, result.getCode(), result.getItems());
   }

   /**
    * KEY_CODE is written before the null check, so a null list still records the status but adds
    * no items key.
    */
   private static JSONObject populateItems(final JSONObject source, final int statusCode, final List<ProductItem> products) {
      JsonUtil.put(source, Keys.KEY_CODE, statusCode);

      if (products == null)
         return source;

      JsonUtil.put(source, Keys.KEY_ITEMS, toJsonArray(products));
      return source;
   }

   /**
    * Same shape as purchasesToJson: null gives null, and null entries are dropped.
    */
   private static JSONArray toJsonArray(final List<ProductItem> items) {
      if (items == null)
         return null;

      JSONArray result = new JSONArray();

      for (ProductItem item : items) {
         if (item != null) {
            JsonUtil.append(result, JsonUtil.toJson(item.getData()));
         }
      }

      return result;
   }

   /**
    * Skips connecting when the client already reports ready; otherwise connect gets the shared
    * sessionListener.
    */
   private static void registerSession() {
      if (client.isReady()) {
         return;
      }

      client.connect(sessionListener);
   }

   /**
    * Sending is deferred through TaskRunner instead of being done inline by the caller.
    */
   static void logProperty(final String propertyName, final Object value) {
      TaskRunner.post(new PropertySetTask(propertyName, value));
   }
}
