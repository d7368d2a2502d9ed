package com.jalderex.madmetrics;

public abstract class AndroidKt {

   public static final long currentTimeMillis() {
      return System.currentTimeMillis();
   }

   /**
    * Fixed platform tag paired with the wall-clock reader above.
    */
   public static final String platformName() {
      return "ANDROID";
   }
}
