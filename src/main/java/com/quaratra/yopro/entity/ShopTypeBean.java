/*
 * Holds one shop-setup payload as plain public fields with no behaviour: lists of category rows,
 * province rows in two shapes, branch-bank names, a second category list, one nested shop record
 * and a few loose string values. Each field is a String, a List or a nested bean, so
 * numeric-looking values such as shopProfit arrive as text and callers must parse them. Nothing is
 * initialised, so every list and lilyShop stays null until assigned.
 */
package com.quaratra.yopro.entity;

import java.util.List;

public class ShopTypeBean {
    public List<ClassfiyListBean> classfiyList;


    public List<ProvinceListBean> provinceList;
    /**
     * Province rows in the smaller code/id/name shape, held beside provinceList; the two lists are
     * filled independently and nothing links them.
     */
    public List<Tc02ProvinceListBean> tc02ProvinceList;
    /**
     * Plain strings with no wrapper bean, unlike the other lists here.
     */
    public List<String> branchBankList;


    /**
     * Its element type has exactly the same fields as classfiyList's element type, but the two are
     * separate classes, so rows cannot move between the lists without copying field by field.
     */
    public List<TwoListBean> twoList;
    /**
     * A single nested record, not a list; shopProfit and the classify fields appear both here and
     * on the outer class, and nothing keeps the copies in step.
     */
    public LilyShopBean lilyShop;
    public String shopProfit;
    public String oneId;
    public String twoId;

    /**
     * Twenty string fields that mix category data with paging and ordering fields (pageNum,
     * pageSize, orderBy, groupBy); sort and level values compare as text unless parsed, so "10"
     * sorts before "9".
     */
    public static class ClassfiyListBean {
        public String classifyId;
        public String classifyName;
        public String classifyImg;
        public String classifyLevel;
        public String classifyParid;
        public String shopId;
        public String classifies;
        public String classifySort;
        public String hide;
        public String parClassifyName;
        public String classifyBanner;
        public String bannerUrl;
        public String updateTime;
        public String insertTime;
        public String pageNum;
        public String pageSize;
        public String startTime;
        public String endTime;
        public String orderBy;
        public String groupBy;
    }


    /**
     * Address row whose parentId and level are kept as strings, together with the same paging,
     * ordering and hide fields as the category rows.
     */
    public static class ProvinceListBean {
        public String addressId;
        public String addressName;
        public String parentId;
        public String level;
        public String pageNum;
        public String pageSize;
        public String startTime;
        public String endTime;
        public String orderBy;
        public String groupBy;
        public String hide;
    }


    /**
     * Three-field row (code, id, name), all strings.
     */
    public static class Tc02ProvinceListBean {

        public String code;
        public String id;
        public String name;


    }


    /**
     * Field-for-field identical to ClassfiyListBean yet a distinct type, so a change to one class
     * does not carry over to the other.
     */
    public static class TwoListBean {
        public String classifyId;
        public String classifyName;
        public String classifyImg;
        public String classifyLevel;
        public String classifyParid;
        public String shopId;
        public String classifies;
        public String classifySort;
        public String hide;
        public String parClassifyName;
        public String classifyBanner;
        public String bannerUrl;
        public String updateTime;
        public String insertTime;
        public String pageNum;
        public String pageSize;
        public String startTime;
        public String endTime;
        public String orderBy;
        public String groupBy;
    }


    /**
     * Flat record of all shop attributes as Strings, including times, coordinates and state
     * values; callers parse shopLongitude, shopLatitude or the times themselves, and any field may
     * be null.
     */
    public static class LilyShopBean {
        public String shopId;
        public String shopName;
        public String shopPhone;
        public String doorway;
        public String indoor;
        public String goods;
        public String payeeUserNo;
        public String umsRegId;
        public String merNo;
        public String unionpayState;
        public String unionpayType;
        public String businessState;
        public String legalName;
        public String shopLongitude;
        public String shopLatitude;
        public String legalPhone;
        public String addressNames;
        public String bankCardNumber;
        public String bankName;
        public String loadnumState;
        public String idCardNoUpper;
        public String idCardNoLower;
        public String idCardNoSelfie;
        public String businessStartTime;
        public String businessEndTime;
        public String bankInformation;
        public String idNumber;
        public String collectionCode;
        public String bankCode;
        public String classifyId;
        public String classifyName;
        public String addressProvinceId;
        public String addressIds;
        public String addressDetail;
        public String updateTime;
        public String insertTime;
        public String pageNum;
        public String pageSize;
        public String startTime;
        public String endTime;
        public String orderBy;
        public String groupBy;
        public String hide;
        public String lockedState;
        public String unionPayAddressIds;
        public String unionPayAddressNames;
        public String legalSex;
        public String legalCardBegindate;
        public String legalCardDeadline;
        public String bankFront;
        public String bankOther;
        public String errorMsg;
        public String bankCodeInformation;
        public String oneClassifyName;
        public String twoClassifyName;
        public String shopProfit;
        public String salesmanId;
    }

}
