package com.gartenor.febore;

/**
 * Field ids for data binding; each constant is an index into the binding's field table, with 0
 * standing for all fields. The same ids as com.selsavel.tools.BR.
 */
public class BR {
  /**
   * Id 0 rebinds every variable at once; setVariable checks click as 1.
   */
  public static final int _all = 0;

  public static final int click = 1;

  public static final int clicks = 2;

  public static final int viewModel = 3;
}
