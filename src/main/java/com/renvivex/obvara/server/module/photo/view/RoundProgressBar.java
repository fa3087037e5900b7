/*
 * A ring-shaped progress view reads its ring colour, progress colour, ring width, maximum and
 * style from XML attributes, with fallbacks for each. On each draw it fits an oval inside the
 * view, draws the full background ring, then switches to the progress colour and lets the base
 * class draw the arc for the current style.
 */
package com.renvivex.obvara.server.module.photo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.renvivex.obvara.server.module.base.util.SystemUtil;

public class RoundProgressBar extends BaseProgressBar {
	// 画笔对象
	private Paint paint;
	// 圆环的颜色
	private int circleColor;
	// 圆环进度的颜色
	private int circleProgressColor;
	/**
	 * These are reused on every draw instead of being allocated in onDraw.
	 */
	private Rect rect;
	private RectF rectF;
	/**
	 * Passed to drawProgressArc: 0 gives a stroked arc, 1 a filled wedge.
	 */
	private int style;
	// 圆环的宽度
	private float roundWidth;

	/**
	 * All constructors chain to the three-argument one, so attributes are always read. A null
	 * attrs yields the defaults.
	 */
	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		rect = new Rect();
		rectF = new RectF();
		paint = new Paint();
		// Defaults: ring black_alpha_50, progress white, width 7 dp, max 100, style 0.
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
				com.renvivex.obvara.server.module.photo.R.styleable.RoundProgressBar);
		circleColor = mTypedArray.getColor(
				com.renvivex.obvara.server.module.photo.R.styleable.RoundProgressBar_roundColor,
				getResources().getColor(
						com.renvivex.obvara.server.module.photo.R.color.black_alpha_50)); // 圆环颜色
		circleProgressColor = mTypedArray
				.getColor(com.renvivex.obvara.server.module.photo.R.styleable.RoundProgressBar_roundProgressColor,
						getResources().getColor(
								com.renvivex.obvara.server.module.photo.R.color.white)); // 圆环进度颜色
		roundWidth = mTypedArray
				.getDimension(
						com.renvivex.obvara.server.module.photo.R.styleable.RoundProgressBar_roundWidth,
						SystemUtil.dpToPx(7)); // 圆环的宽度
		// max is set directly here rather than through setMax.
		max = mTypedArray.getInteger(
				com.renvivex.obvara.server.module.photo.R.styleable.RoundProgressBar_max, 100); // 最大进度
		style = mTypedArray.getInt(
				com.renvivex.obvara.server.module.photo.R.styleable.RoundProgressBar_style, 0); // 进度的风格
		// The TypedArray is recycled once all values are read.
		mTypedArray.recycle();
	}

	public int getCircleColor() {
		return this.circleColor;
	}

	public int getCircleProgressColor() {
		return this.circleProgressColor;
	}

	public float getRoundWidth() {
		return this.roundWidth;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		getDrawingRect(rect);
		// The stroke is centred on the path, so the oval is inset by half the width to keep the
		// ring inside the view. For example, a 14 px width on a 100 px view gives an oval from 7
		// to 93.
		int i = (int) (roundWidth / 2);
		rectF.set(rect.left + i, rect.top + i, rect.right - i, rect.bottom - i);
		paint.setColor(circleColor); // 设置圆环的颜色
		paint.setStyle(Paint.Style.STROKE); // 设置空心
		paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
		paint.setAntiAlias(true); // 消除锯齿
		canvas.drawArc(rectF, 0, 360, false, paint); // 画出整个圆环

		paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
		paint.setColor(circleProgressColor); // 设置进度的颜色
		// The paint keeps the ring's stroke width, and drawProgressArc sets the fill style for the
		// chosen style.
		drawProgressArc(paint, style, canvas, rectF);
	}

	
	/**
	 * The new colour is used on the next onDraw.
	 */
	public void setCircleColor(int circleColor) {
		this.circleColor = circleColor;
	}
	
	public void setCircleProgressColor(int circleProgressColor) {
		this.circleProgressColor = circleProgressColor;
	}
	
	 public void setRoundWidth(float roundWidth) {
		 this.roundWidth = roundWidth;
	 }
	

	
}
