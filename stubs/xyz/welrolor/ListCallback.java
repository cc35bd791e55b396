/*
 * Stand-in for the store's billing library: the listener for the answer to a details request.
 */
package xyz.welrolor;

import java.util.List;

public interface ListCallback {
    void onResult(int statusCode, List<PurchaseItem> purchases);
}
