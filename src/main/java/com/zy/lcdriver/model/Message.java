package com.zy.lcdriver.model;

public class Message {
    //title	通知( 标题)<br/>
//    content 通知( 内容)<br/>
//    url 链接( 网址)<br/>
//    mobile 电话( 拨打消息)<br/>
    public String title;
    public String content;
    public String url;
    public String mobile;
}
