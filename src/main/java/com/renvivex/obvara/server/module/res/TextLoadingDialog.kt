/*
 * Shows a dialog that cannot be cancelled, with a message line and a trailing run of symbols that
 * grows by one each second. Construction sets the handler and inflates the views, and the first
 * tick is posted then. After that, handleMessage extends the text and posts the next tick, and
 * dismiss clears pending messages to end the loop.
 */
package com.renvivex.obvara.server.module.res

import android.app.Dialog
import android.content.Context
import android.os.Message
import android.widget.TextView

import com.renvivex.obvara.server.module.base.util.handler.IHandler
import com.renvivex.obvara.server.module.base.util.handler.SafeHandler

class TextLoadingDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId), IHandler {
    constructor(context: Context) : this(context, R.style.res_LoadingDialog)

    private var mMessageTextView: TextView? = null
    private var mMutativeTextView: TextView? = null
    private var mCurrentSymbolText = ""
    private var mMutativeSymbol: Char = '.'

    /**
     * The handler must be assigned before initViews, because initViews posts the first tick
     * through it.
     */
    init {
        mHandler = SafeHandler(this)
        initViews()
    }

    private fun initViews() {
        setContentView(R.layout.res_layout_loading_dialog)
        mMessageTextView = findViewById(R.id.id_text_loading_dialog_show_text)
        mMutativeTextView = findViewById(R.id.id_text_loading_dialog_mutative_text)
        this.setCancelable(false)
        mMutativeTextView?.text = mCurrentSymbolText
        mHandler.sendEmptyMessageDelayed(1, UPDATE_DELAY)
    }

    override fun dismiss() {
        super.dismiss()
        // Removing all pending messages stops the tick loop that handleMessage keeps rescheduling.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Each tick appends one symbol and shows it, and the text is cleared once it reaches
     * MAX_SYMBOL_COUNT_SHOW. With the defaults the view reads ., .., ... and .... one second
     * apart, then starts again at a single dot.
     */
    override fun handleMessage(msg: Message?) {
        mCurrentSymbolText = "$mCurrentSymbolText$mMutativeSymbol"
        mMutativeTextView?.text = mCurrentSymbolText
        if (mCurrentSymbolText.length == MAX_SYMBOL_COUNT_SHOW) {
            mCurrentSymbolText = ""
        }
        mHandler.sendEmptyMessageDelayed(1, UPDATE_DELAY)
    }

    fun setMessage(msg: CharSequence?) {
        mMessageTextView?.text = msg
    }

    /**
     * This takes effect on the next tick, and symbols already shown keep their old character until
     * the text is cleared.
     */
    fun setMutativeSymbol(mutativeSymbol: Char) {
        mMutativeSymbol = mutativeSymbol
    }

    companion object {
        private const val MAX_SYMBOL_COUNT_SHOW = 4
        private const val UPDATE_DELAY = 1000L
        private lateinit var mHandler: SafeHandler<TextLoadingDialog>
    }
}
