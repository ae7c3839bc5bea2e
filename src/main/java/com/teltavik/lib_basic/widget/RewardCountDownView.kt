/*
 * Shows an hours, minutes and seconds countdown in a layout with three text views. startCountdown
 * schedules a TimerTask that fires at once and then every 1000 ms on the Timer's thread. Each run
 * advances the current time by one, builds a RushBuyBean and posts it to mHandler, which writes
 * the fields into the text views. Times are therefore counted in seconds, and RewardCallBack hears
 * onTick while time remains and onFinish once it runs out.
 */
package com.teltavik.lib_basic.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.teltavik.lib_basic.R
import com.teltavik.lib_basic.bean.RushBuyBean
import java.util.Timer
import java.util.TimerTask

class RewardCountDownView : LinearLayout {
    /**
     * Only views that are found get cached, so an id missing from the layout is looked up again on
     * every call.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    private fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    private var endRushBuyTime: Long = 0L
    private var currentTime: Long = 0L
    private var context: Context? = null
    private var rewardCallBack: RewardCallBack? = null
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    /**
     * 取消定时任务
     */
    fun cancelTimerTask() {
        // Leaves the Timer itself alive, unlike stopCountdown, so a later startCountdown schedules
        // on the same Timer.
        if (timerTask != null) {
            timerTask?.cancel()
            timerTask = null
        }
        if (mHandler != null) {
            getMHandler().removeCallbacksAndMessages(null)
        }
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    fun initView(context: Context) {
        this.context = context
        LayoutInflater.from(context).inflate(R.layout.layout_reward_countdown, this)
    }

    /**
     * Worked example: if endRushBuyTime minus currentTime is 3725 after the increment, then hour =
     * 1, minute = 62 - 60 = 2 and second = 3725 - 3600 - 120 = 5, giving 01, 02 and 05. Once
     * currentTime reaches endRushBuyTime, diff stays 0, onFinish fires and the task is cancelled,
     * so the last values shown are 00.
     */
    private fun computeRushBuy(): RushBuyBean {
        var hour = 0L // 小时
        var minute = 0L // 分钟
        var second = 0L // 秒
        currentTime++
        var diff = 0L
        if (currentTime < endRushBuyTime) {
            rewardCallBack?.onTick()
            diff = endRushBuyTime - currentTime
        }
        if (currentTime >= endRushBuyTime) {
            rewardCallBack?.onFinish()
            cancelTimerTask()
        }
        hour = diff / (60 * 60)
        minute = diff / 60 - hour * 60
        second = diff - (hour * 3600) - (minute * 60)

        second = Math.max(0L, second)
        val debugText = "startRushBuy() called $hour $minute $second"
        val rushBuyBean = RushBuyBean()
        rushBuyBean.setHour(String.format("%02d", hour))
        rushBuyBean.setMinute(String.format("%02d", minute))
        rushBuyBean.setSecond(String.format("%02d", second))
        return rushBuyBean
    }

    fun stopCountdown() {
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        if (timerTask != null) {
            timerTask?.cancel()
            timerTask = null
        }
        if (mHandler != null) {
            getMHandler().removeCallbacksAndMessages(null)
        }
    }

    /**
     * Both arguments must be in seconds, because each tick adds one to currentTime. If currentTime
     * is already at or past endRushBuyTime, the first tick shows 00 values and calls onFinish.
     */
    fun startCountdown(currentTime: Long, endRushBuyTime: Long) {
        val log =
            "toStartCountdown() called with: currentTime = $currentTime, endRushBuyTime = $endRushBuyTime"
        this.currentTime = currentTime
        this.endRushBuyTime = endRushBuyTime
        timerTask = object : TimerTask() {
            override fun run() {
                val msg = Message()
                msg.what = 1
                msg.obj = computeRushBuy()
                getMHandler().sendMessage(msg)
            }
        }
        if (timer == null) {
            timer = Timer()
        }
        val task = timerTask
        if (task != null) {
            timer?.schedule(task, 0, 1000)
        }
    }

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that builds this
     * view. That is normally the main thread, which lets results computed on the Timer thread
     * update the text views.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    val rushBuyBean = msg.obj as RushBuyBean
                    (getCachedView(R.id.tvHour) as AppCompatTextView).setText(rushBuyBean.hour())
                    (getCachedView(R.id.tvMin) as AppCompatTextView).setText(rushBuyBean.minute())
                    (getCachedView(R.id.tvSecond) as AppCompatTextView).setText(
                        rushBuyBean.second()
                    )
                }
            }
        }
    }

    fun getMHandler(): Handler {
        return mHandler
    }

    fun setRewardCallBack(rushBuyCallBack: RewardCallBack) {
        rewardCallBack = rushBuyCallBack
    }

    interface RewardCallBack {
        fun onTick()
        fun onFinish()
    }
}
