/*
 * Base for MVP presenters: it holds the attached view and a CompositeDisposable, so Rx
 * subscriptions end when the view detaches. attachView must run before view, bindToLifecycle or
 * applyBinding are used.
 */
package com.renvivex.obvara.server.module.base.view.contract

import com.blankj.utilcode.util.ThreadUtils
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter<V : IBaseView> {
    /**
     * Stays null until attachView; before then bindToLifecycle throws NullPointerException, as it
     * also does for a null disposable.
     */
    private var mCompositeDisposable: CompositeDisposable? = null

    private lateinit var mView: V

    val view: V
        get() = mView

    internal fun bindToLifecycle(d: Disposable?) {
        mCompositeDisposable!!.add(d!!)
    }

    protected fun <T> applyBinding(): ObservableTransformer<T, T> {
        // Every subscription made upstream is tied to this presenter's lifecycle
        return ObservableTransformer { upstream -> upstream.doOnSubscribe { disposable: Disposable? -> bindToLifecycle(disposable) } }
    }

    /**
     * 绑定View
     */
    fun attachView(view: V) {
        this.mView = view
        mCompositeDisposable = CompositeDisposable()
    }

    fun detachView() {
        // clear disposes every bound subscription but keeps the container, so later bindings still
        // work.
        mCompositeDisposable?.clear()
    }

    abstract fun start()
    abstract fun stop()
    abstract fun reset()

    /**
     * 在 io 线程执行任务
     */
    protected fun runOnIoThread(runnable: Runnable) {
        // The task always returns true and onSuccess ignores it, so the caller gets no signal when
        // the work finishes.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                runnable.run()
                return true
            }

            override fun onSuccess(result: Boolean?) {}
        })
    }
}
