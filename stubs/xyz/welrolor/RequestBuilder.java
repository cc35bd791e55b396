/*
 * Stand-in for the store's billing library: the parameters of a details request.
 */
package xyz.welrolor;

import java.util.List;

public class RequestBuilder {
    String productId;
    List<String> skus;

    public static RequestBuilder newBuilder() {
        return new RequestBuilder();
    }

    public RequestBuilder setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public RequestBuilder setSkus(List<String> skus) {
        this.skus = skus;
        return this;
    }

    public RequestBuilder build() {
        return this;
    }
}
