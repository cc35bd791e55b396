/*
 * Stand-in for the store's billing library: the parameters of a purchase launch.
 */
package xyz.welrolor;

public class PurchaseParams {
    PurchaseItem item;

    public static PurchaseParams newBuilder() {
        return new PurchaseParams();
    }

    public PurchaseParams setItem(PurchaseItem item) {
        this.item = item;
        return this;
    }

    public PurchaseParams build() {
        return this;
    }
}
