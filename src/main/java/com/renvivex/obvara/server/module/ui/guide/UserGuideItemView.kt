/*
 * Provides a card view that inflates its own title and grid, and leaves filling them to callers.
 * The constructor sets up layout, padding, background and a two-column grid, after which callers
 * call initTitle and initAdapter, both of which need the views found in initView.
 */
package com.renvivex.obvara.server.module.ui.guide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renvivex.commons.utils.DensityUtils
import com.renvivex.obvara.server.module.ui.renvivex.R

class UserGuideItemView : LinearLayout {
    private lateinit var guideScreenGrid: RecyclerView
    private lateinit var guideScreenTitle: TextView

    /**
     * Passes null attributes to the other constructor, so both entry points run initView.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        // attachToRoot is true, so the layout's children are placed inside this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.guide_screen_layout, this, true)
        guideScreenGrid = findViewById(R.id.guideScreenGrid)
        guideScreenTitle = findViewById(R.id.guideScreenTitle)
        orientation = VERTICAL
        setPaddingRelative(DensityUtils.dip2px(context, 16f), DensityUtils.dip2px(context, 16f), 0, 0)
        setBackgroundResource(R.drawable.ui_default_bg_white_bottom)
        guideScreenGrid.isFocusable = false
        // Two columns, so step cells fill rows left to right, two per row.
        guideScreenGrid.layoutManager = GridLayoutManager(context, 2)
    }

    /**
     * Replaces any earlier adapter, and the title and image arrays are matched by index.
     */
    fun initAdapter(titleArr: Array<String>, imgArr: Array<Int>) {
        guideScreenGrid.adapter =UserGuideItemAdapter(titleArr, imgArr)
    }

    fun initTitle(title: String) {
        guideScreenTitle.text = title
    }
}
