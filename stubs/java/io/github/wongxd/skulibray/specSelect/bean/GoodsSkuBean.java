// Stand-in for the SKU library (io.github.wongxd.skulibray), written for this project from the app's calls.
package io.github.wongxd.skulibray.specSelect.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The specs of one goods as the backend's /app/product/getSku answers them: the spec groups
 * (attrs, each with its values) and the combinations (combs) that can be bought. A combination's
 * comb is the ids of its values, comma-separated in attrs order (e.g. "3" or "3,7"); its id is the
 * SKU id the order uses.
 */
public class GoodsSkuBean {
    private String productId;
    private List<AttrsBean> attrs;
    private List<CombsBean> combs;

    public String getProductId() {
        return productId;
    }

    public List<AttrsBean> getAttrs() {
        return attrs == null ? new ArrayList<AttrsBean>() : attrs;
    }

    public List<CombsBean> getCombs() {
        return combs == null ? new ArrayList<CombsBean>() : combs;
    }

    /** One spec group, e.g. 颜色 with 黑色 and 红色. */
    public static class AttrsBean {
        private String keyId;
        private String keyName;
        private List<ValueBean> value;

        public String getKeyId() {
            return keyId;
        }

        public String getKeyName() {
            return keyName;
        }

        public List<ValueBean> getValue() {
            return value == null ? new ArrayList<ValueBean>() : value;
        }
    }

    /** One value of a spec group. */
    public static class ValueBean {
        private int id;
        private String name;
        private String img;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }

    /** One buyable combination of values, with its stock, price and picture. */
    public static class CombsBean {
        private String id;
        private String comb;
        private int stock;
        private String price;
        private String img;

        public String getId() {
            return id;
        }

        public String getComb() {
            return comb;
        }

        public int getStock() {
            return stock;
        }

        public String getPrice() {
            return price;
        }

        public String getImg() {
            return img;
        }
    }
}
