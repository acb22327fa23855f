/*
 * Four string values; the turnover call in ApiService decodes into this.
 */
package com.zy.lcdriver.model;

public class STR {
      public String singularNumber;
      public String fixtureNumber;
      public String closingRatio;
      public String flowingWater;

}
