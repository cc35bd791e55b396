/*
 * Stand-in for the store's billing library, which can't be had here. It keeps the store's state in
 * memory and answers unpaid: a purchase launch fails and nothing is owned, unless a test's own call
 * to own() makes a SKU owned.
 */
package xyz.welrolor;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackerClient {
    /** The code a purchase launch returns here: the store cannot take payment. */
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_NOT_OWNED = 8;
    public static final int SERVICE_DISCONNECTED = -1;

    private final ItemsCallback itemsCallback;
    private final List<ProductItem> owned = new ArrayList<>();
    private SessionListener sessionListener;
    private boolean ready;

    private TrackerClient(Builder builder) {
        this.itemsCallback = builder.itemsCallback;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private ItemsCallback itemsCallback;

        public Builder setListener(ItemsCallback itemsCallback) {
            this.itemsCallback = itemsCallback;
            return this;
        }

        public TrackerClient build() {
            return new TrackerClient(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /** Connecting succeeds: the listener hears code 0. */
    public void connect(SessionListener listener) {
        sessionListener = listener;
        ready = true;
        listener.onConnectionResult(0);
    }

    /** The store drops the connection; its listener is told. */
    public void disconnect() {
        ready = false;
        sessionListener.onDisconnected();
    }

    public int checkFeature(String feature) {
        return ready ? 0 : SERVICE_DISCONNECTED;
    }

    /** Details of each requested SKU of the requested type. */
    public void requestDetails(RequestBuilder params, ListCallback callback) {
        List<PurchaseItem> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new PurchaseItem(json(params.productId, sku, null)));
        }
        callback.onResult(0, details);
    }

    public int launch(Activity activity, PurchaseParams params) {
        return BILLING_UNAVAILABLE;
    }

    /** Consumes an owned purchase by its token. */
    public void submit(String token, StringCallback callback) {
        for (Iterator<ProductItem> it = owned.iterator(); it.hasNext(); ) {
            if (token.equals(field(it.next(), "purchaseToken"))) {
                it.remove();
                callback.onResult(0, token);
                return;
            }
        }
        callback.onResult(ITEM_NOT_OWNED, token);
    }

    /** The owned purchases of a type. */
    public QueryResult query(String type) {
        List<ProductItem> items = new ArrayList<>();
        for (ProductItem item : owned) {
            if (type.equals(field(item, "type"))) {
                items.add(item);
            }
        }
        return new QueryResult(0, items);
    }

    /** For tests alone: the store reports a purchase of the SKU, which is then owned. */
    public ProductItem own(String type, String sku, String token) {
        ProductItem item = new ProductItem(json(type, sku, token));
        owned.add(item);
        List<ProductItem> update = new ArrayList<>();
        update.add(item);
        itemsCallback.onItems(0, update);
        return item;
    }

    private static String json(String type, String sku, String token) {
        try {
            return new JSONObject().put("type", type).put("productId", sku).put("purchaseToken", token).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String field(ProductItem item, String name) {
        try {
            return new JSONObject(item.getData()).optString(name);
        } catch (JSONException e) {
            return null;
        }
    }
}
