package com.renvivex.obvara.server.module.display;

/**
 * Interpolator resource IDs, type 0x0c, entries 0 to 10. Load one with
 * AnimationUtils.loadInterpolator.
 */
public final class R$interpolator {
  public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f0c0000;

  public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f0c0001;

  public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f0c0002;

  public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f0c0003;

  public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7f0c0004;

  public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7f0c0005;

  public static int fast_out_slow_in = 0x7f0c0006;

  public static int mtrl_fast_out_linear_in = 0x7f0c0007;

  public static int mtrl_fast_out_slow_in = 0x7f0c0008;

  public static int mtrl_linear = 0x7f0c0009;

  public static int mtrl_linear_out_slow_in = 0x7f0c000a;

  /**
   * The private constructor means the class only holds IDs and is never instantiated.
   */
  private R$interpolator() {}
}
