package com.zy.lcdriver.model;

import java.io.Serializable;

public class Passenger implements Serializable {
    public String passenger_mobile;//乘客电话
    public String brand;//品牌
    public String chexing;
    public String chufadi;//出发地
    public String mudidi;//目的地
    public String color;//颜色
    public String lat;//乘客所在位置纬度
    public String lng;//乘客所在位置经度
    public String juli;//距离乘客距离
    public String carid;
    public String dr_name;
    public String dr_av;
    public String chufashijian;//乘客出发时间
    public String type;//订单类型
    public String shangyurenshu;//人数
    public String dr_id;
    public String orderid;//订单编号
}
