/*
 * City entry for the picker, with a display name in area_name and pinyin text. It also has an
 * area_id that neither constructor sets. getName and setName read and write area_name.
 */
package com.zy.lcdriver.citypicker.model;

public class City {
    /**
     * 名称
     */
    public String area_name;
    /**
     * 拼音简写
     */
    public String pinyin;

    public City() {
        super();
    }

    public String area_id;

    public City(String area_name, String pinyin) {
        super();

        this.area_name = area_name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return area_name;
    }

    public void setName(String area_name) {
        this.area_name = area_name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
