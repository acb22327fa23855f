package com.zy.lcdriver.model;

public class Map {
    public String slat;//slat 起始纬度<br/>
    public String slng; //slng 起始经度<br/>
    public String elat;//elat 结束纬度<br/>
    public String elng;//elng 结束经度<br/>
    public String length;  //length 公里数
    public String oid;  //oid 订单号
}
