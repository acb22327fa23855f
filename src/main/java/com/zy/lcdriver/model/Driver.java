package com.zy.lcdriver.model;

import java.io.Serializable;

public class Driver implements Serializable {
    public String driver_mobile; //mobile 司机(电话)<br/>
    public String jiazhaohao; //jiazhaohao 司机(驾驶证号)<br/>
    public String avatar;
    public String star;     //star 评星
    public String driver_realname; //driver_realname	司机( 姓名)<br/>
    }
