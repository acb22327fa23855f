/*
 * Groups id, user_id and mobile strings for registration data.
 */
package com.zy.lcdriver.model;

public class Register {
    public String id;
    public String user_id;
    public String mobile;
}
