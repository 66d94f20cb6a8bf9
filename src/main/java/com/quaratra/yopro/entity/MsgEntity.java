/*
 * Message record strings (id, user, title, description, type text, state, read flag, image, target
 * id and type, times) plus paging and ordering fields. isRead and state are text, so callers
 * compare strings, not booleans.
 */
package com.quaratra.yopro.entity;

public class MsgEntity {

    public String time;

    public String userMsgId;
    public String userId;
    public String msgTitle;
    public String msgDesc;
    public String msgTypeStr;
    public String state;
    public String isRead;
    public String msgImg;
    public String toId;
    public String toType;
    public String insertTime;
    public String pageNum;
    public String pageSize;
    public String startTime;
    public String endTime;
    public String groupBy;
    public String orderBy;
}
