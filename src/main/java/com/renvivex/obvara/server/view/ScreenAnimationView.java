/*
 * A full-screen overlay window view that inflates layout_screen_anim and cannot take touches.
 * During init it looks up the system window manager binder by reflection, sizes its window
 * parameters to match the parent, places them near the bottom centre of the screen and hides
 * itself. Each call to show() runs the base show, works out that position again from the current
 * screen size and pushes the parameters to the window manager.
 */
package com.renvivex.obvara.server.view;

import android.content.Context;
import android.os.IBinder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.IWindowManager;

import com.renvivex.obvara.server.R;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.res.window.BaseWindowView;

import java.lang.reflect.InvocationTargetException;

public class ScreenAnimationView extends BaseWindowView {

  /**
   * Assigned only by bindWindowService, and only when the lookup returns a binder; otherwise it
   * stays null.
   */
  private IWindowManager windowManagerService;

  public ScreenAnimationView(@NonNull Context context) {
    super(context);
  }

  public ScreenAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ScreenAnimationView(@NonNull Context context,
      @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Fetches the "window" binder with ServiceManager.getService and wraps it as IWindowManager; any
   * reflective failure is logged and swallowed, so the field keeps its previous value.
   */
  public void bindWindowService() {
    // ServiceManager is a hidden API, so it is reached through reflection
    try {
      Class<?> serviceManager = Class.forName("android.os.ServiceManager");
      java.lang.reflect.Method getServiceMethod =
          serviceManager.getMethod("getService", new Class[]{String.class});
      IBinder windowService =
          (IBinder) getServiceMethod.invoke(null, new Object[]{"window"});
      // getService may return null when no such service is registered; in that case nothing is
      // assigned.
      if (windowService != null) {
        windowManagerService = IWindowManager.Stub.asInterface(windowService);
      }
    } catch (NoSuchMethodException e) {
      Log.e("ScreenAnimationView", "exception: " + e);
    } catch (ClassNotFoundException e) {
      Log.e("ScreenAnimationView", "exception: " + e);
    } catch (IllegalAccessException e) {
      Log.e("ScreenAnimationView", "exception: " + e);
    } catch (InvocationTargetException e) {
      Log.e("ScreenAnimationView", "exception: " + e);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_screen_anim;
  }

  @Override
  protected void init(Context context) {
    // The base setup runs first, so the width, height, position and flags set below on mWmParams
    // are what remain afterwards.
    super.init(context);
    bindWindowService();
    mWmParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    mWmParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    // The offsets centre a square of side icon_hint_circle_width on the bottom edge: with a
    // 1920x1080 screen and a 200 px dimension, x = 960 - 100 = 860 and y = 1080 - 200 = 880.
    mWmParams.x = SystemUtil.getScreenWidth() / 2
        - getResources().getDimensionPixelSize(R.dimen.icon_hint_circle_width) / 2;
    mWmParams.y = SystemUtil.getScreenHeight()
        - getResources().getDimensionPixelSize(R.dimen.icon_hint_circle_width);
    // Touches pass through this overlay to whatever lies beneath it.
    mWmParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    // The view starts hidden.
    setVisibility(View.GONE);
  }

  @Override
  public void show() {
    super.show();
    // Reads the screen size again on every show, so the position follows the size SystemUtil
    // reports now; updateViewLayout applies the new x and y to the attached window.
    mWmParams.x = SystemUtil.getScreenWidth() / 2
        - getResources().getDimensionPixelSize(R.dimen.icon_hint_circle_width) / 2;
    mWmParams.y = SystemUtil.getScreenHeight()
        - getResources().getDimensionPixelSize(R.dimen.icon_hint_circle_width);
    mWindowManager.updateViewLayout(this, mWmParams);
  }

}
