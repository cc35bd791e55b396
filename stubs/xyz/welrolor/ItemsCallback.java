/*
 * Stand-in for the store's billing library: the listener for the purchase updates.
 */
package xyz.welrolor;

import java.util.List;

public interface ItemsCallback {
    void onItems(int statusCode, List<ProductItem> products);
}
