package com.zy.lcdriver.model;

public class AppVersion {
    public String addtime;//创建时间
    public String title;//app版本号
    public String content;
    public String type;//版本类型
    public String id;//ID
}
