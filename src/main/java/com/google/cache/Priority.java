/*
 * Declares three int levels, 1 to 3, the same values Settings2 keeps for mode.
 */
package com.google.cache;

public abstract interface Priority
{
  public static final int LEVEL_HIGH = 3;
  public static final int LEVEL_LOW = 1;
  public static final int LEVEL_MID = 2;
}
