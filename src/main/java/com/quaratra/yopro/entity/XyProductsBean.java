/*
 * Price group holding a product list, a list of ProbsBean entries and a selection flag that starts
 * false.
 */
package com.quaratra.yopro.entity;

import java.util.List;

public class XyProductsBean  {
    public String price;
    public List<ProductsBean> products;
    public List<ProbsBean> probs;
    public boolean isCheck;


    /**
     * Each entry keeps its counts and probability as strings, plus its own product list.
     */
    public static class ProbsBean {

        public String freeNum;
        public String participateNum;
        public String probability;
        public List<ProductsBean> product;
    }
}
