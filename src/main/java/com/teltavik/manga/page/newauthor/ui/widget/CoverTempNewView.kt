/*
 * Shows a book cover: an image loaded from a URL into a rounded image view, with the book's name
 * laid over it through one of fourteen numbered text templates. setCover, or setBookName once a
 * template number exists, leads to refreshCover. refreshCover starts the image load, then calls
 * addTemplateView to inflate the template chosen by serialNum, bind the words of bookName into it,
 * and swap it in for the previous template inside the content frame. serialNum, url and bookName
 * are the shared state; setSerialNum and setUrl only store values, so nothing on screen changes
 * until a refresh runs. Each bind method splits the name on single spaces, shows as many text
 * slots as there are words, and puts any remainder into the last slot.
 */
package com.teltavik.manga.page.newauthor.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landerel.cover.template.view.StrokeTextView
import com.makeramen.roundedimageview.RoundedImageView
import com.teltavik.manga.R
import com.teltavik.manga.common.extension.setSpacing
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide

class CoverTempNewView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(mContext, attrs, defStyleAttr) {


    /**
     * Template number used by addTemplateView. -1 means none chosen yet, and setBookName checks
     * for it before refreshing; setCover does not check it. Any value outside 1 to 14 leaves the
     * content frame with an empty LinearLayout.
     */
    private var serialNum = -1

    /**
     * Cover image address handed to Glide in refreshCover. It may be null.
     */
    private var url: String? = null

    /**
     * Lazy, so the lookup runs on first use, after the init block has inflated layout_cover_temp.
     * An eager findViewById here would run before inflation and find nothing.
     */
    private val rivCover by lazy { findViewById<RoundedImageView>(R.id.riv_cover) }

    /**
     * Container for the template text; addTemplateView swaps the LinearLayout child inside it.
     */
    private val flContent by lazy { findViewById<FrameLayout>(R.id.fl_content) }


    /**
     * Text bound into the template, kept until setBookName passes a non-null value. The default
     * has two words, so before any name is set the pair templates fill both slots and the triple
     * templates take their two-word branch.
     */
    private var bookName = "Example Name"


    /**
     * Returns the first direct child of view that is a LinearLayout, scanning by index from 0, or
     * null when there is none or view has no children. Nested views are not searched and only the
     * first match is returned, so addTemplateView replaces at most one LinearLayout per call.
     */
    fun findLinearLayoutChild(view: ViewGroup): View? {
        for (index in 0 until view.childCount) {
            val child = view.getChildAt(index)
            if (child is LinearLayout) {
                return child
            }
        }
        return null
    }


    /**
     * Inflation happens during construction so that rivCover and flContent can be found on their
     * first use.
     */
    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        // attachToRoot is true, so the layout's views become children of this view rather than a
        // separate tree.
        LayoutInflater.from(mContext).inflate(R.layout.layout_cover_temp, this, true)
    }

    /**
     * Stores both values and redraws at once with the current bookName. Unlike setSerialNum and
     * setUrl this refreshes the view, and it does so even when serialNum is -1.
     */
    fun setCover(serialNum: Int, url: String) {
        this.serialNum = serialNum
        this.url = url
        refreshCover()
    }

    // 按模板序号加载对应的文字布局, 并替换容器中已有的模板
    fun addTemplateView(
        flContent: ViewGroup,
        serialNum: Int,
        s: String
    ) {
        // A new wrapper is made on every call, so each template is inflated fresh rather than
        // re-bound in place.
        val linearLayout = LinearLayout(flContent.context)
        // Picks the template layout and its bind method by number; 8 and 9 share bindTextQuint. A
        // number with no branch adds nothing to the wrapper, but the empty wrapper is still added
        // below and replaces the old template.
        when(serialNum) {
            1 -> {
                // With attachToRoot true, inflate returns the wrapper itself, so view is the
                // LinearLayout holding the template, and the bind method looks up its ids inside
                // it.
                val view = LayoutInflater.from(flContent.context).inflate(R.layout.cover_view_text1, linearLayout, true)
                bindTextPairSix(view, s)
            }
            2 -> {
                val view = LayoutInflater.from(flContent.context).inflate(R.layout.cover_view_text2, linearLayout, true)
                bindTextPairFive(view, s)
            }
            3->{
                val view = LayoutInflater.from(flContent.context).inflate(R.layout.cover_view_text3, linearLayout, true)
                bindTextTripleWithSpacing(view,s)
            }
            4-> {
                val view = LayoutInflater.from(flContent.context).inflate(R.layout.cover_view_text4, linearLayout, true)
                bindTextPairPlain(view, s)
            }
            5-> {
                val view = LayoutInflater.from(flContent.context).inflate(R.layout.cover_view_text5, linearLayout, true)
                bindTextTripleWide(view, s)
            }
            6-> {
                val view = LayoutInflater.from(flContent.context).inflate(R.layout.cover_view_text6, linearLayout, true)
                bindTextPairSmall(view, s)
            }
            7-> {
                val view = LayoutInflater.from(flContent.context).inflate(R.layout.cover_view_text7, linearLayout, true)
                bindTextQuad(view, s)
            }
            8-> {
                val view = LayoutInflater.from(flContent.context).inflate(R.layout.cover_view_text8, linearLayout, true)
                bindTextQuint(view, s)
            }
            // Template 9 reuses the five-slot binder of template 8, so its layout must provide the
            // same text1 to text5 ids.
            9-> {
                val view = LayoutInflater.from(flContent.context).inflate(R.layout.cover_view_text9, linearLayout, true)
                bindTextQuint(view, s)
            }
            10-> {
                val view = LayoutInflater.from(flContent.context).inflate(R.layout.cover_view_text10, linearLayout, true)
                bindStrokeTextPair(view, s)
            }
            11-> {
                val view = LayoutInflater.from(flContent.context).inflate(R.layout.cover_view_text11, linearLayout, true)
                bindTextTriple(view, s)
            }
            12-> {
                val view = LayoutInflater.from(flContent.context).inflate(R.layout.cover_view_text12, linearLayout, true)
                bindTextTripleLarge(view, s)
            }
            13-> {
                val view = LayoutInflater.from(flContent.context).inflate(R.layout.cover_view_text13, linearLayout, true)
                bindStrokeTextTriple(view, s)
            }
            14-> {
                val view = LayoutInflater.from(flContent.context).inflate(R.layout.cover_view_text14, linearLayout, true)
                bindTextTripleSmall(view, s)
            }
        }

        // Looks up the template added by an earlier call so it can be replaced. The search runs
        // before the new wrapper is added, so the new one is never found here.
        val linearLayoutChild = findLinearLayoutChild(flContent)
        //如果之前就无 直接添加view
        if (linearLayoutChild == null) {
            // First call: the frame holds no LinearLayout yet, so the wrapper is simply appended
            // to its children.
            flContent.addView(linearLayout)
        }else{
            // 移除child
            flContent.removeView(linearLayoutChild)
            // Removing first keeps a single template wrapper in the frame. The new wrapper is
            // appended after the frame's other children, not placed at the old one's index.
            flContent.addView(linearLayout)
        }
    }



    /**
     * Template 10: two slots, where text1 is a StrokeTextView. The first word goes to text1, and
     * everything after the first space, further spaces included, goes to text2; e.g. "Red Moon
     * Rising" gives text1 "Red" and text2 "Moon Rising". A single word hides text2 and the space
     * view and puts the spacing on text1 instead.
     */
    private fun bindStrokeTextPair(linearLayout: View, s: String) {
        // The value is typed as StrokeTextView, so the template's text1 must be one, or this
        // assignment throws ClassCastException.
        val text1 = linearLayout.findViewById<StrokeTextView>(R.id.text1)
        val text2 = linearLayout.findViewById<TextView>(R.id.text2)
        // The space view is used with ?. below, so a template without a space id still binds; the
        // text views are used without a null check and must exist in the layout.
        val view = linearLayout.findViewById<View>(R.id.space)
        // The stroke is set before the branch, so text1 keeps it whichever word count follows.
        text1.setStroke(Color.WHITE, 1)
        // split on " " returns at least one element. An empty name gives one empty string and
        // takes the one-word branch with a blank text1, and two spaces in a row produce an empty
        // word between them.
        val split = s.split(" ")
        if (split.size >= 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            view?.visibility = View.VISIBLE
            text1.text = split[0]
            // 截取第一个空格后面的所有数据
            val substring = s.substring(s.indexOf(" ") + 1)
            text2.text = substring
            // dp2px converts the dp values to pixels for the current screen density. The spacing
            // goes on text2, the last visible slot.
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(5f)
            text2.setSpacing(px, 0, px, py)
        } else if (split.size == 1) {
            // One word: only text1 is shown, and it takes the spacing itself with a larger last
            // argument, 13 dp instead of 5.
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            view?.visibility = View.GONE
            text1.text = split[0]
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(13f)
            text1.setSpacing(px, 0, px, py)
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            view?.visibility = View.GONE
        }
    }

    /**
     * Template 11: up to three slots. Three or more words fill text1 and text2 with the first two
     * and text3 with the rest after the second space. Two words hide text3 and the first space
     * view but keep space2; one word shows only text1.
     */
    private fun bindTextTriple(linearLayout: View, s: String) {
        val text1 = linearLayout.findViewById<TextView>(R.id.text1)
        val text2 = linearLayout.findViewById<TextView>(R.id.text2)
        val text3 = linearLayout.findViewById<TextView>(R.id.text3)
        val view = linearLayout.findViewById<View>(R.id.space)
        val view2 = linearLayout.findViewById<View>(R.id.space2)
        val split = s.split(" ")
        if (split.size >= 3) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            view?.visibility = View.VISIBLE
            view2?.visibility = View.VISIBLE
            text1.text = split[0]
            text2.text = split[1]
            // length is the index of the second space: first word, one space, second word. For "A
            // BC DEF G" it is 1 + 2 + 1 = 4, s[4] is that space, and substring(5) gives "DEF G".
            // With "A  B", split gives "A", "" and "B", so length is 2 and substring(3) gives "B"
            // while text2 is blank.
            val length = split[0].length + split[1].length + 1
            val substring = s.substring(length + 1)
            text3.text = substring
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(4f)
            // The spacing goes on whichever text view ends the visible run: text3 here, text2 with
            // two words, text1 with one.
            text3.setSpacing(px, 0, px, py)
        } else if (split.size == 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.VISIBLE
            text1.text = split[0]
            text2.text = split[1]
            val px = ConvertUtils.dp2px(4f)
            val py = ConvertUtils.dp2px(17f)
            text2.setSpacing(px, 0, px, py)
        } else if (split.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.GONE
            text1.text = split[0]
            val px = ConvertUtils.dp2px(4f)
            val py = ConvertUtils.dp2px(17f)
            text1.setSpacing(px, 0, px, py)
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.GONE
        }
    }

    /**
     * Template 12: same word distribution and visibility rules as bindTextTriple. The last spacing
     * argument is 5 dp for three or more words and 9.5 dp for fewer.
     */
    private fun bindTextTripleLarge(linearLayout: View, s: String) {
        val text1 = linearLayout.findViewById<TextView>(R.id.text1)
        val text2 = linearLayout.findViewById<TextView>(R.id.text2)
        val text3 = linearLayout.findViewById<TextView>(R.id.text3)
        val view = linearLayout.findViewById<View>(R.id.space)
        val view2 = linearLayout.findViewById<View>(R.id.space2)
        val split = s.split(" ")
        if (split.size >= 3) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            view?.visibility = View.VISIBLE
            view2?.visibility = View.VISIBLE
            text1.text = split[0]
            text2.text = split[1]
            // Same index arithmetic as bindTextTriple: the sum points at the second space, so the
            // remainder starts one character past it.
            val length = split[0].length + split[1].length + 1
            val substring = s.substring(length + 1)
            text3.text = substring
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(5f)
            text3.setSpacing(px, 0, px, py)
        } else if (split.size == 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.VISIBLE
            text1.text = split[0]
            text2.text = split[1]
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(9.5f)
            text2.setSpacing(px, 0, px, py)
        } else if (split.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.GONE
            text1.text = split[0]
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(9.5f)
            text1.setSpacing(px, 0, px, py)
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.GONE
        }
    }


    /**
     * Returns the stored template number, -1 until one is set.
     */
    fun getSerialNum(): Int {
        return serialNum
    }

    /**
     * Returns the last URL given to setCover or setUrl. After a setUrl call with no refresh since,
     * this can differ from the image on screen.
     */
    fun getUrl(): String? {
        return url
    }

    /**
     * Template 13: the three-slot rules of bindTextTriple with a stroked text1. The last spacing
     * argument is 3 dp for three or more words and 9.5 dp for fewer.
     */
    private fun bindStrokeTextTriple(linearLayout: View, s: String) {
        val text1 = linearLayout.findViewById<StrokeTextView>(R.id.text1)
        val text2 = linearLayout.findViewById<TextView>(R.id.text2)
        val text3 = linearLayout.findViewById<TextView>(R.id.text3)
        val view = linearLayout.findViewById<View>(R.id.space)
        val view2 = linearLayout.findViewById<View>(R.id.space2)
        val split = s.split(" ")
        // Stroke applied before branching, as in bindStrokeTextPair, so every word count keeps it.
        text1.setStroke(Color.WHITE, 1)
        if (split.size >= 3) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            view?.visibility = View.VISIBLE
            view2?.visibility = View.VISIBLE
            text1.text = split[0]
            text2.text = split[1]
            // For "Lost In The Woods" this is 4 + 2 + 1 = 7, the second space, so substring(8)
            // makes text3 "The Woods".
            val length = split[0].length + split[1].length + 1
            val substring = s.substring(length + 1)
            text3.text = substring
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(3f)
            text3.setSpacing(px, 0, px, py)
        } else if (split.size == 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.VISIBLE
            text1.text = split[0]
            text2.text = split[1]
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(9.5f)
            text2.setSpacing(px, 0, px, py)
        } else if (split.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.GONE
            text1.text = split[0]
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(9.5f)
            text1.setSpacing(px, 0, px, py)
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.GONE
        }
    }

    /**
     * Template 14: three-slot rules of bindTextTriple. Every branch uses the same 2.5 and 3.5 dp
     * values; only the view receiving them changes.
     */
    private fun bindTextTripleSmall(linearLayout: View, s: String) {
        val text1 = linearLayout.findViewById<TextView>(R.id.text1)
        val text2 = linearLayout.findViewById<TextView>(R.id.text2)
        val text3 = linearLayout.findViewById<TextView>(R.id.text3)
        val view = linearLayout.findViewById<View>(R.id.space)
        val view2 = linearLayout.findViewById<View>(R.id.space2)
        val split = s.split(" ")
        if (split.size >= 3) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            view?.visibility = View.VISIBLE
            view2?.visibility = View.VISIBLE
            text1.text = split[0]
            text2.text = split[1]
            val length = split[0].length + split[1].length + 1
            val substring = s.substring(length + 1)
            text3.text = substring
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(3.5f)
            text3.setSpacing(px, 0, px, py)
        } else if (split.size == 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.VISIBLE
            text1.text = split[0]
            text2.text = split[1]
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(3.5f)
            text2.setSpacing(px, 0, px, py)
        } else if (split.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.GONE
            text1.text = split[0]
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(3.5f)
            text1.setSpacing(px, 0, px, py)
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.GONE
        }
    }

    /**
     * Template 1: two slots, with the first word in text1 and the rest after the first space in
     * text2. Both visible branches use 2.5 and 6 dp, applied to text2 for two or more words and to
     * text1 for one.
     */
    private fun bindTextPairSix(linearLayout: View, s: String) {
        val text1 = linearLayout.findViewById<TextView>(R.id.text1)
        val text2 = linearLayout.findViewById<TextView>(R.id.text2)
        val view = linearLayout.findViewById<View>(R.id.space)
        val split = s.split(" ")
        if (split.size >= 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            view?.visibility = View.VISIBLE
            text1.text = split[0]
            // 截取第一个空格后面的所有数据
            val substring = s.substring(s.indexOf(" ") + 1)
            // indexOf finds the same first space that split used, so text2 holds split[1] onward
            // with the spaces between them; e.g. "A B C" gives "B C".
            text2.text = substring
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(6f)
            text2.setSpacing(px, 0, px, py)
        } else if (split.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            view?.visibility = View.GONE
            text1.text = split[0]
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(6f)
            text1.setSpacing(px, 0, px, py)
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            view?.visibility = View.GONE
        }
    }

    /**
     * Template 2: the pair rules of bindTextPairSix with 5 dp in place of 6.
     */
    private fun bindTextPairFive(linearLayout: View, s: String) {
        val text1 = linearLayout.findViewById<TextView>(R.id.text1)
        val text2 = linearLayout.findViewById<TextView>(R.id.text2)
        val view = linearLayout.findViewById<View>(R.id.space)
        val split = s.split(" ")
        if (split.size >= 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            view?.visibility = View.VISIBLE
            text1.text = split[0]
            // 截取第一个空格后面的所有数据
            val substring = s.substring(s.indexOf(" ") + 1)
            text2.text = substring
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(5f)
            text2.setSpacing(px, 0, px, py)
        } else if (split.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            view?.visibility = View.GONE
            text1.text = split[0]
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(5f)
            text1.setSpacing(px, 0, px, py)
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            view?.visibility = View.GONE
        }
    }

    /**
     * Template 3: three-slot rules of bindTextTriple. The three-word branch uses 7 and 5 dp, while
     * the shorter branches use 2.5 and 3 dp.
     */
    private fun bindTextTripleWithSpacing(linearLayout: View, s: String) {
        val text1 = linearLayout.findViewById<TextView>(R.id.text1)
        val text2 = linearLayout.findViewById<TextView>(R.id.text2)
        val text3 = linearLayout.findViewById<TextView>(R.id.text3)
        val view = linearLayout.findViewById<View>(R.id.space)
        val view2 = linearLayout.findViewById<View>(R.id.space2)
        val split = s.split(" ")
        if (split.size >= 3) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            view?.visibility = View.VISIBLE
            view2?.visibility = View.VISIBLE
            text1.text = split[0]
            text2.text = split[1]
            val length = split[0].length + split[1].length + 1
            val substring = s.substring(length + 1)
            text3.text = substring
            val px = ConvertUtils.dp2px(7f)
            val py = ConvertUtils.dp2px(5f)
            text3.setSpacing(px, 0, px, py)
        } else if (split.size == 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.VISIBLE
            text1.text = split[0]
            text2.text = split[1]
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(3f)
            text2.setSpacing(px, 0, px, py)
        } else if (split.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.GONE
            text1.text = split[0]
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(3f)
            text1.setSpacing(px, 0, px, py)
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.GONE
        }
    }

    /**
     * Template 4: the same pair rules and 2.5 and 5 dp values as bindTextPairFive. Because the two
     * are separate methods, changing one template's spacing does not affect the other.
     */
    private fun bindTextPairPlain(linearLayout: View, s: String) {
        val text1 = linearLayout.findViewById<TextView>(R.id.text1)
        val text2 = linearLayout.findViewById<TextView>(R.id.text2)
        val view = linearLayout.findViewById<View>(R.id.space)
        val split = s.split(" ")
        if (split.size >= 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            view?.visibility = View.VISIBLE
            text1.text = split[0]
            // 截取第一个空格后面的所有数据
            val substring = s.substring(s.indexOf(" ") + 1)
            text2.text = substring
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(5f)
            text2.setSpacing(px, 0, px, py)
        } else if (split.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            view?.visibility = View.GONE
            text1.text = split[0]
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(5f)
            text1.setSpacing(px, 0, px, py)
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            view?.visibility = View.GONE
        }
    }

    /**
     * Template 5: three-slot rules for three or more words. With two words or one, the spacing
     * goes on text1 with a nonzero second argument and a zero last argument, unlike the other
     * triple binders.
     */
    private fun bindTextTripleWide(linearLayout: View, s: String) {
        val text1 = linearLayout.findViewById<TextView>(R.id.text1)
        val text2 = linearLayout.findViewById<TextView>(R.id.text2)
        val text3 = linearLayout.findViewById<TextView>(R.id.text3)
        val view = linearLayout.findViewById<View>(R.id.space)
        val view2 = linearLayout.findViewById<View>(R.id.space2)
        val split = s.split(" ")
        if (split.size >= 3) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            view?.visibility = View.VISIBLE
            view2?.visibility = View.VISIBLE
            text1.text = split[0]
            text2.text = split[1]
            val length = split[0].length + split[1].length + 1
            val substring = s.substring(length + 1)
            text3.text = substring
            val px = ConvertUtils.dp2px(4.5f)
            val py = ConvertUtils.dp2px(10f)
            text3.setSpacing(px, 0, px, py)
        } else if (split.size == 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.VISIBLE
            text1.text = split[0]
            text2.text = split[1]
            // With two words the spacing lands on text1, not text2, using the same values as the
            // one-word case.
            val px = ConvertUtils.dp2px(6f)
            val rightPadding = ConvertUtils.dp2px(5.5f)
            text1.setSpacing(px, rightPadding, px, 0)
        } else if (split.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.GONE
            text1.text = split[0]
            val px = ConvertUtils.dp2px(6f)
            val rightPadding = ConvertUtils.dp2px(5.5f)
            text1.setSpacing(px, rightPadding, px, 0)
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.GONE
        }
    }

    /**
     * Template 6: pair rules, with a last spacing argument of 5.5 dp for two or more words and 3
     * dp for a single word.
     */
    private fun bindTextPairSmall(linearLayout: View, s: String) {
        val text1 = linearLayout.findViewById<TextView>(R.id.text1)
        val text2 = linearLayout.findViewById<TextView>(R.id.text2)
        val view = linearLayout.findViewById<View>(R.id.space)
        val split = s.split(" ")
        if (split.size >= 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            view?.visibility = View.VISIBLE
            text1.text = split[0]
            // 截取第一个空格后面的所有数据
            val substring = s.substring(s.indexOf(" ") + 1)
            text2.text = substring
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(5.5f)
            text2.setSpacing(px, 0, px, py)
        } else if (split.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            view?.visibility = View.GONE
            text1.text = split[0]
            val px = ConvertUtils.dp2px(2.5f)
            val py = ConvertUtils.dp2px(3f)
            text1.setSpacing(px, 0, px, py)
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            view?.visibility = View.GONE
        }
    }

    /**
     * Template 7: up to four slots. Four or more words fill text1 to text3 with the first three
     * and text4 with the remainder after the third space. Three words keep both space views, two
     * keep only space2, and one hides both. Below four words the spacing goes on text1, and its
     * second argument grows as words drop: 9, 15.5, then 22 dp.
     */
    private fun bindTextQuad(linearLayout: View, s: String) {
        val text1 = linearLayout.findViewById<TextView>(R.id.text1)
        val text2 = linearLayout.findViewById<TextView>(R.id.text2)
        val text3 = linearLayout.findViewById<TextView>(R.id.text3)
        val text4 = linearLayout.findViewById<TextView>(R.id.text4)
        val view = linearLayout.findViewById<View>(R.id.space)
        val view2 = linearLayout.findViewById<View>(R.id.space2)
        val split = s.split(" ")
        if (split.size >= 4) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            text4.visibility = View.VISIBLE
            view?.visibility = View.VISIBLE
            view2?.visibility = View.VISIBLE
            text1.text = split[0]
            text2.text = split[1]
            text3.text = split[2]
            // Index of the third space: three word lengths plus the two spaces between them. For
            // "To Be Or Not To Be" it is 2 + 2 + 2 + 2 = 8, and substring(9) gives "Not To Be".
            val length = split[0].length + split[1].length + split[2].length + 2
            val substring = s.substring(length + 1)
            text4.text = substring
            val px = ConvertUtils.dp2px(5f)
            val py = ConvertUtils.dp2px(6f)
            text4.setSpacing(px, 0, px, py)
        } else if (split.size == 3) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            text4.visibility = View.GONE
            view?.visibility = View.VISIBLE
            view2?.visibility = View.VISIBLE
            text1.text = split[0]
            text2.text = split[1]
            text3.text = split[2]
            val px = ConvertUtils.dp2px(5f)
            val rightPadding = ConvertUtils.dp2px(9f)
            text1.setSpacing(px, rightPadding, px, 0)
        } else if (split.size == 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.GONE
            text4.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.VISIBLE
            text1.text = split[0]
            text2.text = split[1]
            val px = ConvertUtils.dp2px(5f)
            val rightPadding = ConvertUtils.dp2px(15.5f)
            text1.setSpacing(px, rightPadding, px, 0)
        } else if (split.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            text4.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.GONE
            text1.text = split[0]
            val px = ConvertUtils.dp2px(5f)
            val rightPadding = ConvertUtils.dp2px(22f)
            text1.setSpacing(px, rightPadding, px, 0)
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            text4.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.GONE
        }
    }

    /**
     * Templates 8 and 9: up to five slots. Five or more words put the first four in text1 to text4
     * and the rest after the fourth space in text5. For every word count from one to four all
     * three space views stay visible, so hidden text views leave the spacers in place. Below five
     * words the spacing moves to text1, with a second argument of 18 dp for four or three words,
     * 27 for two and 33 for one.
     */
    private fun bindTextQuint(linearLayout: View, s: String) {
        val text1 = linearLayout.findViewById<TextView>(R.id.text1)
        val text2 = linearLayout.findViewById<TextView>(R.id.text2)
        val text3 = linearLayout.findViewById<TextView>(R.id.text3)
        val text4 = linearLayout.findViewById<TextView>(R.id.text4)
        val text5 = linearLayout.findViewById<TextView>(R.id.text5)
        val view = linearLayout.findViewById<View>(R.id.space)
        val view2 = linearLayout.findViewById<View>(R.id.space2)
        val view3 = linearLayout.findViewById<View>(R.id.space3)
        val split = s.split(" ")
        if (split.size >= 5) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            text4.visibility = View.VISIBLE
            text5.visibility = View.VISIBLE
            view?.visibility = View.VISIBLE
            view2?.visibility = View.VISIBLE
            view3?.visibility = View.VISIBLE
            text1.text = split[0]
            text2.text = split[1]
            text3.text = split[2]
            text4.text = split[3]
            // Index of the fourth space: four word lengths plus the three spaces between them. For
            // "a b c d e f" it is 4 + 3 = 7, and substring(8) gives "e f".
            val length = split[0].length + split[1].length + split[2].length + split[3].length + 3
            val substring = s.substring(length + 1)
            text5.text = substring
            val px = ConvertUtils.dp2px(8.5f)
            val py = ConvertUtils.dp2px(13f)
            text5.setSpacing(px, 0, px, py)
        } else if (split.size == 4) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            text4.visibility = View.VISIBLE
            text5.visibility = View.GONE
            view?.visibility = View.VISIBLE
            view2?.visibility = View.VISIBLE
            view3?.visibility = View.VISIBLE
            text1.text = split[0]
            text2.text = split[1]
            text3.text = split[2]
            text4.text = split[3]
            val px = ConvertUtils.dp2px(8.5f)
            val rightPadding = ConvertUtils.dp2px(18f)
            text1.setSpacing(px, rightPadding, px, 0)
        } else if (split.size == 3) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            text4.visibility = View.GONE
            text5.visibility = View.GONE
            view?.visibility = View.VISIBLE
            view2?.visibility = View.VISIBLE
            view3?.visibility = View.VISIBLE
            text1.text = split[0]
            text2.text = split[1]
            text3.text = split[2]
            val px = ConvertUtils.dp2px(8.5f)
            val rightPadding = ConvertUtils.dp2px(18f)
            text1.setSpacing(px, rightPadding, px, 0)
        } else if (split.size == 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.GONE
            text4.visibility = View.GONE
            text5.visibility = View.GONE
            view?.visibility = View.VISIBLE
            view2?.visibility = View.VISIBLE
            view3?.visibility = View.VISIBLE
            text1.text = split[0]
            text2.text = split[1]
            val px = ConvertUtils.dp2px(8.5f)
            val rightPadding = ConvertUtils.dp2px(27f)
            text1.setSpacing(px, rightPadding, px, 0)
        } else if (split.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            text4.visibility = View.GONE
            text5.visibility = View.GONE
            view?.visibility = View.VISIBLE
            view2?.visibility = View.VISIBLE
            view3?.visibility = View.VISIBLE
            text1.text = split[0]
            val px = ConvertUtils.dp2px(8.5f)
            val rightPadding = ConvertUtils.dp2px(33f)
            text1.setSpacing(px, rightPadding, px, 0)
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            text4.visibility = View.GONE
            text5.visibility = View.GONE
            view?.visibility = View.GONE
            view2?.visibility = View.GONE
            view3?.visibility = View.GONE
        }
    }

    /**
     * Runs the image load and the template rebuild together. Glide loads asynchronously, while the
     * template swap happens right away on the calling thread, which must be the main thread
     * because it changes views.
     */
    private fun refreshCover() {
        // ic_default_cover_bg is shown while loading and again if the load fails.
        Glide.with(mContext).load(url)
            .placeholder(R.drawable.ic_default_cover_bg)
            .error(R.drawable.ic_default_cover_bg)
            .into(rivCover)
        // Uses the current bookName, so the template text reflects the last non-null name passed
        // to setBookName, or the default.
        addTemplateView(flContent,serialNum,bookName)
    }

    /**
     * A null name is ignored: the elvis return leaves bookName and the screen unchanged. Otherwise
     * the name is stored and, once a template number exists, the whole cover is redrawn, image
     * load included.
     */
    fun setBookName(t: String?) {
        bookName = t ?: return
        // 未设置模板序号时不刷新
        if (serialNum==-1) return
        refreshCover()
    }

    /**
     * Only stores the number. The template is not rebuilt until setCover, or setBookName with a
     * non-null name, triggers refreshCover.
     */
    fun setSerialNum(serialNum: Int) {
        this.serialNum = serialNum
    }

    /**
     * Only stores the address. No image is loaded until the next refreshCover, which setCover or
     * setBookName triggers.
     */
    fun setUrl(url: String?) {
        this.url = url
    }
}
