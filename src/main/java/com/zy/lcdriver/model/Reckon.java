package com.zy.lcdriver.model;

public class Reckon {
    public String price; //price 预约单获取到的成交价格<br/>
    public String juli;  //juli 预约单获取到的公里数
    public String time;

}
