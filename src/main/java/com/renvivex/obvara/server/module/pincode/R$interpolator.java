package com.renvivex.obvara.server.module.pincode;

/**
 * Holds the IDs of interpolator resources. Load one with AnimationUtils.loadInterpolator instead
 * of using the number as a value. The fields are non-final, so they are not compile-time
 * constants.
 */
public final class R$interpolator {
  private R$interpolator() {
  }

  /**
   * The _0 and _1 variants are separate resources with consecutive IDs, for example 2131492864 and
   * 2131492865. Pick each by name and do not offset from its neighbour.
   */
  public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131492864;

  public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131492865;

  public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131492866;

  public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131492867;

  public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131492868;

  public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131492869;

  public static int fast_out_slow_in = 2131492870;

  public static int mtrl_fast_out_linear_in = 2131492871;

  public static int mtrl_fast_out_slow_in = 2131492872;

  public static int mtrl_linear = 2131492873;

  public static int mtrl_linear_out_slow_in = 2131492874;
}
