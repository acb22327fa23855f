package com.zy.lcdriver.model;

public class User {
    public String area_id ;
    public String user_id;//用户ID
    public String remain ;//钱包金额
    public String coins ;//赏金
    public String age ;//年龄
    public String mobile ;///手机号
    public String sex;
    public String nickname ;// 昵称
    public String realname ;//真名
    public String ison ;
    public String carnumber ;//车牌
    public String car_brand ;//品牌
    public String touxiang ;//头像
    public String car_type_p ;//车辆类型
    public String shenfenzheng;//身份证正面
    public String shenfenzheng_2 ;//身份证背面
    public String jiashizheng ;//驾驶证正面
    public String jiashizheng_2 ;//驾驶证背面
    public String xingshizheng ;//行驶证正面
    public String xingshizheng_2 ;//行驶证背面
    public String totalmile ;//总里程
    public String checked ;//审核状态
    public String addtime ;//申请时间
    public String lng;//最后登陆经度
    public String lat ;//最后登陆纬度
    public String shifouzailushang ;
    public String car_imgsrc ;//车辆图片
}
