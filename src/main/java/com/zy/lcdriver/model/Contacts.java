/*
 * A named contact with zero or more phone numbers; the list starts empty rather than null.
 */
package com.zy.lcdriver.model;

import java.util.ArrayList;

public class Contacts {
    public Contacts() {
    }
    public String name;
    public ArrayList<String> phones=new ArrayList<>();
}
