package com.zy.lcdriver.model;

public class Money {
    public String id;    //id	int    提现表id
    public String user_id;    //user_id	int    用户表id
    public String payment;    //payment	int    提现方式
    public String concent;   //concent	varchar2    提现拒绝记录
    public String number;    //number	varchar2    银行卡或支付宝
    public String price;   //price	decimal(10,2)    提现金额
    public String state;   //state	int    提现状态
    public String addtime;//成功时间
    public String statetime;    //申请时
}
