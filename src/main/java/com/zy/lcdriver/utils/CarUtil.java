/*
 * Static lookups between the server's string codes and Chinese display labels, covering trip
 * states, car types and the mode parameter sent to the server. Each switch keeps a default value
 * that is used for any unmatched input.
 */
package com.zy.lcdriver.utils;

public class CarUtil {

    // 0未接行程 1已接单 2行驶中 3已完成 4已取消 5未支付 6未评论 7待确认 8拒现金
    public static String getStrokeState(String state) {
        String s = "无状态";
        switch (state) {
            case "0":
                s = "未接行程";
                break;
            case "1":
                s = "已接单";
                break;
            case "2":
                s = "行驶中";
                break;
            case "3":
                s = "已完成";
                break;
            case "4":
                s = "已取消";
                break;
            case "5":
                s = "未支付";
                break;
            case "6":
                s = "未评论";
                break;
            case "7":
                s = "待确认";
                break;
            case "8":
                s = "拒现金";
                break;
        }
        return s;
    }

    /**
     * Codes "1" and "5" both give "实时", and "2" and "6" both give "预约"; "4" and any unknown code
     * give "".
     */
    public static String getCarType(String type) {
        String m = "";
        switch (type) {
            case "1":
                m = "实时";
                break;
            case "2":
                m = "预约";
                break;
            case "3":
                m = "拼车";
                break;
            case "4":
                m = "";
                break;
            case "5":
                m = "实时";
                break;
            case "6":
                m = "预约";
                break;
            case "7":
                m = "专车实时";
                break;
            case "8":
                m = "专车预约";
                break;
        }
        return m;
    }

    //获取请求服务器时,所带的模式参数
    public static String getMode(String mode) {
        String m = "1";
        switch (mode) {
            case "实时":
                m = "1";
                break;
            case "预约":
                m = "2";
                break;
            case "拼车":
                m = "3";
                break;
            case "全部":
                m = "4";
                break;
            case "网约实时":
                m = "5";
                break;
            case "网约预约":
                m = "6";
                break;
            case "专车实时":
                m = "7";
                break;
            case "专车预约":
                m = "8";
                break;
            case "网专全部":
                m = "11";
                break;
            case "网约全部":
                m = "12";
                break;
            case "专车全部":
                m = "13";
                break;
        }
        return m;
    }
}
