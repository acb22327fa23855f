package com.zy.lcdriver.model;

/*
* 日起步价格
*/
public class StartPrice {
	public String date_time;//date_time 日期<br/>
	public String price;//price 当日价格
}
