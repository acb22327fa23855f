/*
 * Declares an empty class with no fields or behavior.
 */
package com.zy.lcdriver.model;

public class Carer {
}
