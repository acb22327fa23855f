/*
 * One system message record; GetMessage in ApiService returns a list of them.
 */
package com.zy.lcdriver.model;

public class SysMsg {
    public String addtime ;
    public String concent ;
    public String id ;
    public String push_state ;
    public String push_state_d ;
    public String push_type ;//消息类型
    public String title ;//消息标题
}
