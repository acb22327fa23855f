/*
 * Flat record for a service listing. ApiService returns lists of it from contractCar_list,
 * sellCar_list, recruit_list and parts_list. Every value stays a string, including prices and
 * flags.
 */
package com.zy.lcdriver.model.xservice;

public class XIndex {
    public String id;
    public String content;
    public String mobile;
    public String user_type;
    public String user_id;
    public String contract_price;
    public String day_price;
    public String year_furlough;
    public String src_img;
    public String tel;
    public String cha;
    public String motorcycle_type;
    public String payment_edu;
    public String is_oilbu;
    public String is_insurance;
    public String danger_price;
    public String years_limit;
    public String shenhe;
    public String is_jianche;
    public String addtime;
    public String avatar;
}
