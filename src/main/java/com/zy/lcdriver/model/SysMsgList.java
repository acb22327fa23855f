/*
 * Pairs a message type string with one SysMsg record.
 */
package com.zy.lcdriver.model;

public class SysMsgList {
    public String pushType;//消息类型
    public SysMsg info;
}
