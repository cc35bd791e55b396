/*
 * Stand-in for the store's billing library: the details of one product, as JSON text.
 */
package xyz.welrolor;

public class PurchaseItem {
    private final String data;

    public PurchaseItem(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
