/*
 * Integer ids for bindable variable names, mapped back by InnerBrLookup.
 */
package com.welrerel.errorbook;

public class BR {
  public static final int _all = 0;

  public static final int answerEntity = 1;

  public static final int clickProxy = 2;

  public static final int subjectBean = 3;
}
