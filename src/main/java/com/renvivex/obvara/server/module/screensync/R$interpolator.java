/*
 * Holds int IDs for interpolator resources, each meant for a loading call such as
 * AnimationUtils.loadInterpolator, which builds the interpolator object from the ID.
 */
package com.renvivex.obvara.server.module.screensync;

public final class R$interpolator {
  /**
   * Private constructor keeps the class from being instantiated; only the static fields are used.
   */
  private R$interpolator() {
  }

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
