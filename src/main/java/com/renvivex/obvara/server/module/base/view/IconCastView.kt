/*
 * Shows or hides a casting indicator according to screen casting state. Construction inflates the
 * layout and can replace the default cast icon's drawable with the cast_icon attribute. Each
 * attach to a window first reads the current state from the screen helper and then subscribes to
 * CastAction events on the main thread. Detaching clears that subscription. Only mCastingIcon has
 * its visibility changed; mCastIcon keeps whatever the layout gives it.
 */
package com.renvivex.obvara.server.module.base.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import app.AppContext
import action.EventBus
import action.ObserverOwner
import log.Logger
import com.renvivex.obvara.server.module.base.R
import com.renvivex.obvara.server.module.base.component.action.CastAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class IconCastView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ObserverOwner {

    companion object {
        const val TAG = "IconCastView"
    }

    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private var mCastingIcon: ImageView? = null  // 正在镜像图标
    private var mCastIcon: ImageView? = null  // 默认镜像图标


    init {
        initView(attrs)
    }


    private fun initStatus() {
        // ScreenHelper: isCastingToScreen() = some module is casting to the screen, isActivityStarted() = ScreenActivity
        // started and not yet stopped.
        val isCasting = AppContext.getScreenHelper().isCastingToScreen()
        val isScreenActivityShowing = AppContext.getScreenHelper().isActivityStarted()
        Logger.log(TAG, "initStatus isCasting:$isCasting, isScreenActivityShowing:$isScreenActivityShowing")
        // The indicator is shown only while something is casting and the screen activity is not
        // started; any other combination hides it, so casting with the activity started gives
        // dismiss.
        if (isCasting && !isScreenActivityShowing) {
            showCastIcon()
        } else {
            dismissCastIcon()
        }
    }

    private fun initView(attrs: AttributeSet?) {
        val iconCastView =
            LayoutInflater.from(context).inflate(R.layout.layout_cast_icon, this, true)
        mCastingIcon = iconCastView.findViewById(R.id.id_casting_ic)
        mCastIcon = iconCastView.findViewById(R.id.id_cast_icon)

        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.IconCastView)
        typedArray.getDrawable(R.styleable.IconCastView_cast_icon)?.let {
            mCastIcon?.setImageDrawable(it)
        }
        // Attributes are read once, at construction; recycle releases the TypedArray, so it has to
        // come after the last get call.
        typedArray.recycle()
    }


    fun dismissCastIcon() {
        mCastingIcon?.visibility = GONE
    }

    /**
     * Gives a point near the top-right corner: x is the measured width minus the hint circle
     * width, and y is half that width, so a 200 px view with a 40 px circle gives (160, 20).
     * measuredWidth is 0 before the first measure.
     */
    fun getHintLocationInView(): Point {
        return Point(
            (measuredWidth - resources.getDimension(R.dimen.icon_hint_circle_width)).toInt(),
            (resources.getDimension(R.dimen.icon_hint_circle_width) / 2).toInt()
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // State is read before subscribing, so the icon is right even if no event arrives after
        // attach.
        initStatus()
        registerObserver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeObserver()
    }

    fun registerObserver() {
        val subscribe = EventBus.getInstance().observeEvent(CastAction::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                when (it.action) {
                    "CastAction.enter_screen_activity", "CastAction.finish_screen_activity" -> {
                        dismissCastIcon()
                    }

                    "CastAction.exit_screen_activity" -> {
                        // On leaving the screen activity, the indicator comes back only if the
                        // event still reports at least one active cast.
                        if (it.currentCastCount > 0) {
                            showCastIcon()
                        } else {
                            dismissCastIcon()
                        }

                    }

                    else -> {
                        Logger.log(
                            TAG,
                            "unknown cast action: ${it.action}, just ignore it"
                        )
                    }
                }
            }
        mCompositeDisposable.add(subscribe)
    }

    override fun removeObserver() {
        // clear() disposes the subscriptions but leaves the container reusable, so the next attach
        // can add a fresh one.
        mCompositeDisposable.clear()
    }

    fun showCastIcon() {
        mCastingIcon?.visibility = VISIBLE
    }
}
