/*
 * Exposes one custom permission name as a string constant for code lookup.
 */
package com.pritatec.matchmanRun;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.pritatec.jxsdyyc.vivo.openadsdk.permission.TT_PANGOLIN";
  }
}
