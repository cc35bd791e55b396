/*
 * Stand-in for the store's billing library: the answer to a purchases query.
 */
package xyz.welrolor;

import java.util.List;

public class QueryResult {
    private final int code;
    private final List<ProductItem> items;

    public QueryResult(int code, List<ProductItem> items) {
        this.code = code;
        this.items = items;
    }

    public int getCode() {
        return code;
    }

    public List<ProductItem> getItems() {
        return items;
    }
}
