/*
 * Shows one of three states over other content: an empty panel, a reload panel with a retry
 * button, or a loading panel driven by a frame animation. Each show method makes exactly one panel
 * visible and sets the other two to GONE, and hideAll hides all three. Only showLoading runs the
 * FrameAnimator, and every other state stops it. Pressing reload switches to loading before
 * calling reloadAction, so the view stays in loading until the caller picks another state.
 */
package com.teltavik.lib_basic.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.teltavik.lib_basic.R
import com.teltavik.lib_basic.anim.FrameAnimator

class ErrorFrameView : RelativeLayout {

    private lateinit var emptyLayout: RelativeLayout

    private lateinit var frameImageView: ImageView
    private lateinit var reloadButton: TextView
    private lateinit var loadingLayout: LinearLayout
    private lateinit var reloadLayout: RelativeLayout
    private var frameAnimator: FrameAnimator? = null
    /**
     * Starts as a no-op, so a reload click before setOnActionReload only shows the loading state.
     */
    var reloadAction: () -> Unit = {}


    /**
     * All three constructors inflate the same layout into this view and bind the same children.
     * The click listener reads reloadAction only when clicked, so a callback assigned later still
     * takes effect.
     */
    constructor(context: Context) : super(context) {
        RelativeLayout.inflate(context, R.layout.empty_error_view, this)
        emptyLayout = findViewById(R.id.rl_empty)
        val emptyImageView: ImageView = findViewById(R.id.iv_empty)
        reloadButton = findViewById(R.id.btn_reload)
        reloadButton.setOnClickListener {
            showLoading()
            reloadAction.invoke()
        }
        loadingLayout = findViewById(R.id.loading_ll)
        reloadLayout = findViewById(R.id.rl_reload)
        frameImageView = findViewById(R.id.iv_frame_anim)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        RelativeLayout.inflate(context, R.layout.empty_error_view, this)
        emptyLayout = findViewById(R.id.rl_empty)
        val emptyImageView: ImageView = findViewById(R.id.iv_empty)
        reloadButton = findViewById(R.id.btn_reload)
        reloadButton.setOnClickListener {
            showLoading()
            reloadAction.invoke()
        }
        loadingLayout = findViewById(R.id.loading_ll)
        reloadLayout = findViewById(R.id.rl_reload)
        frameImageView = findViewById(R.id.iv_frame_anim)

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        RelativeLayout.inflate(context, R.layout.empty_error_view, this)
        emptyLayout = findViewById(R.id.rl_empty)
        val emptyImageView: ImageView = findViewById(R.id.iv_empty)
        reloadButton = findViewById(R.id.btn_reload)
        reloadButton.setOnClickListener {
            showLoading()
            reloadAction.invoke()
        }
        loadingLayout = findViewById(R.id.loading_ll)
        reloadLayout = findViewById(R.id.rl_reload)
        frameImageView = findViewById(R.id.iv_frame_anim)
    }

    /**
     * Reads the frame drawable ids in array order; an entry that is not a resource comes back as
     * -1. The TypedArray is recycled before returning, as obtainTypedArray requires.
     */
    private fun getImageFrameRes(): IntArray {
        val images: TypedArray = resources.obtainTypedArray(R.array.frame_anim_image_id)

        val len = images.length()
        val id = IntArray(len)
        for (index in 0 until len) {
            id[index] = images.getResourceId(index, -1)
        }
        images.recycle()
        return id
    }

    fun hideAll() {
        emptyLayout.visibility = View.GONE
        reloadLayout.visibility = View.GONE
        loadingLayout.visibility = View.GONE
        frameAnimator?.stop()
    }

    /**
     * Creates the FrameAnimator on the first call, which needs the view's context to be a
     * LifecycleOwner such as an activity, or the cast throws. Later calls stop the same animator
     * and start it again.
     */
    fun showLoading() {
        emptyLayout.visibility = View.GONE
        reloadLayout.visibility = View.GONE
        loadingLayout.visibility = View.VISIBLE
        frameAnimator?.stop()
        if (frameAnimator == null) {
            frameAnimator =
                FrameAnimator(frameImageView, context as LifecycleOwner, getImageFrameRes(), 27, true)
        } else {
            frameAnimator?.stop()
        }
        frameAnimator?.start()
    }

    /**
     * Runs when this layout detaches one of its own children, and stops and releases the animator
     * at that point.
     */
    override fun detachViewFromParent(child: View?) {
        frameAnimator?.stop()
        frameAnimator?.release()
        super.detachViewFromParent(child)
    }

    fun showReload() {
        emptyLayout.visibility = View.GONE
        reloadLayout.visibility = View.VISIBLE
        loadingLayout.visibility = View.GONE
        frameAnimator?.stop()
    }

    fun showEmpty() {
        emptyLayout.visibility = View.VISIBLE
        reloadLayout.visibility = View.GONE
        loadingLayout.visibility = View.GONE
        frameAnimator?.stop()
    }

    fun setOnActionReload(callBack: () -> Unit) {
        this.reloadAction = callBack
    }

}
