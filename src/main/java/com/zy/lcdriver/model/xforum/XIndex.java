/*
 * Declares an empty class that shares its simple name with xservice.XIndex.
 */
package com.zy.lcdriver.model.xforum;

public class XIndex {
}
