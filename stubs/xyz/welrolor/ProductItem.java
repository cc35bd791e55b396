/*
 * Stand-in for the store's billing library: one owned purchase, as JSON text.
 */
package xyz.welrolor;

public class ProductItem {
    private final String data;

    public ProductItem(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
