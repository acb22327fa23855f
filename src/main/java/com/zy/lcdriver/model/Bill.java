/*
 * Order record decoded by several ApiService calls, including order_details, on_carnum and
 * MyTravel. Every scalar value is a String, including prices, distances, coordinates and
 * timestamps, so callers parse before doing math. The class implements Serializable, and so do its
 * nested Car, Passenger and Driver types.
 */
package com.zy.lcdriver.model;

import java.io.Serializable;

public class Bill implements Serializable {
    public String start_price;
    public String decide_id;
    public String zhekou;
    public String driver_realname;
    public String driver_mobile;
    public String jiazhaohao;//司机驾照号
    public String avatar;
    public String totalmile;
    public String departtime;
    public String departure;
    public String destination;
    public String yuyueche_departtime;
    public String payway;
    public String id;
    public String oid;  //订单号
    public String people; //人数
    public String price; //预约订单获取到的成交价格
    /**
     * These nested types are Serializable too. A non-null field of a type that is not Serializable
     * would make serializing a Bill fail.
     */
    public Car car;//车辆
    public Passenger passenger;//乘客
    public Driver driver;


    public String addtime;
    public String username; //用户名
    public String junin;
    public String car_type;
    public String comment_on;

    public String comments_star;
    public String driver_accept_time;
    public String c_user_id;
    public String user_cancel_time;
    public String destination_lat;
    public String passenger_takeuptime;
    public String user_id;
    public String destination_lng;
    public String chargetime;
    public String length; //公里数
    public String driver_user_id;
    public String state;
    public String c_mobile;
    public String chargeid;
    public String tip;
    public String ischeck;
    public String carnumber; //车牌

    public String area_id;
    public String comments_title;
    /**
     * Coordinates are strings; parse them, for example with Double.parseDouble, before using them
     * as numbers.
     */
    public String departure_lat; //出发点纬度
    public String departure_lng; //出发点经度
    public String finishtime;
    public String inter; //途径
    public String mobile; //乘客电话
    public String passenger_paytime;
    public String slowtime;
    public String start_time_state;
    public String touch;
}
