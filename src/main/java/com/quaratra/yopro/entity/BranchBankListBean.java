package com.quaratra.yopro.entity;

import java.util.List;

/**
 * The answer of the bank branch search (branchBankList): the matching branches beside code and
 * msg, each with its branch code and name.
 */
public class BranchBankListBean {
    /**
     * Null, not empty, when the answer has no branchBankList.
     */
    public List<BranchBankList> branchBankList;

    public static class BranchBankList {
        public String code;
        public String bankBranchName;
    }
}
