package com.quaratra.yopro.entity;

import java.util.List;

/**
 * Invitation texts: the activity's points (antics) and its rules, each a system text.
 */
public class inviteEntity {
    /**
     * AnticsBean and RulesBean have the same shape but stay separate types, one for each list.
     */
    public List<AnticsBean> antics;
    public List<RulesBean> rules;

    public static class AnticsBean {
        public String systemMsg;
        public String systemValue;
    }

    public static class RulesBean {
        public String systemMsg;
        public String systemValue;
    }
}
