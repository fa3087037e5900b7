/*
 * Gives a BaseView its own Lifecycle so it can serve as a LifecycleOwner; the registry moves to
 * CREATED and then RESUMED during construction, so observers added later start from the resumed
 * state.
 */
package com.renvivex.obvara.server.module.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class LifecycleBaseView(
    context: Context, attrs: AttributeSet? = null
) : BaseView(context, attrs), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

}
