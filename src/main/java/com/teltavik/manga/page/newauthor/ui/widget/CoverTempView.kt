/*
 * Shows a book cover built from an image loaded into riv_cover plus one of fourteen text template
 * layouts placed in fl_content, with the book name split into words across the template's text
 * views. The constructor inflates the upload layout into this view. showCover stores the template
 * number, image url and name, then refreshCover loads the image and rebuilds the template.
 * setBookName repeats that refresh, but only once serialNum holds something other than -1. Each
 * refresh inflates a fresh template into a new LinearLayout and swaps it for the previous one, so
 * no binder has to undo what an earlier name set.
 */
package com.teltavik.manga.page.newauthor.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.makeramen.roundedimageview.RoundedImageView
import com.teltavik.manga.R
import com.teltavik.manga.common.extension.setViewMargins

import app.lib.utils.display.DensityUtils

import app.image.ImageLoader

/**
 * A ConstraintLayout whose children come from layout_cover_temp_upload. That layout must contain
 * riv_cover and fl_content, which the lazy properties look up on first use. JvmOverloads generates
 * the one-, two- and three-argument constructors, so the view can be built from code or inflated
 * from XML.
 */
class CoverTempView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    /**
     * Read and passed to ImageLoader.load on every refresh, so a load receives whichever callback
     * is held at that moment. Assign both callbacks before calling showCover; reassigning one
     * later does not reach a load already started.
     */
    var onImageLoaded: (() -> Unit)? = null
    /**
     * Failure counterpart, passed in the same call; either callback may be null.
     */
    var onImageLoadedFailed: (() -> Unit)? = null

    /**
     * Lazy, so findViewById runs on first access, which comes after the init block has inflated
     * the children it searches.
     */
    private val rivCover: RoundedImageView by lazy {
        findViewById(R.id.riv_cover)
    }

    /**
     * Parent of the template wrapper; addCoverTemplate adds and removes only its first direct
     * LinearLayout child and leaves any other children alone.
     */
    private val flContent: FrameLayout by lazy {
        findViewById(R.id.fl_content)
    }

    /**
     * -1 means no template has been chosen, and setBookName checks for it before refreshing. A
     * direct write here does not redraw; the new number is used at the next showCover or
     * setBookName.
     */
    var serialNum: Int = -1
    /**
     * May be null and is handed to ImageLoader.load unchanged; like serialNum, a direct write only
     * takes effect at the next refresh.
     */
    var url: String? = null
    private var bookName: String = "Example Name"

    /**
     * Runs after the property initializers, so the children exist before any caller can reach
     * showCover or the lazy lookups.
     */
    init {
        inflateCoverLayout()
    }

    /**
     * A null name is ignored and the current one is kept. Before a template number is set, the
     * name is only stored, and showCover replaces it with its own argument. Once a number is set,
     * changing the name also reloads the image from url, because refreshCover always does both.
     */
    fun setBookName(bookName: String?) {
        if (bookName == null)
            return
        this.bookName = bookName
        // Without this check, a name change before showCover would load url and install an empty
        // wrapper, because -1 matches no template case.
        if (serialNum == -1)
            return
        refreshCover()
    }

    /**
     * attachToRoot true puts the inflated children directly under this view, which is where the
     * lazy findViewById calls search.
     */
    private fun inflateCoverLayout() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_cover_temp_upload, this, true)
    }

    /**
     * All three values are stored before the single refresh, so the image and the template always
     * come from the same call. serialNum is not range-checked here.
     */
    fun showCover(serialNum: Int, url: String?, bookName: String) {
        this.serialNum = serialNum
        this.url = url
        this.bookName = bookName
        refreshCover()
    }

    private fun refreshCover() {
        // Gets the view, the possibly null url and both callbacks. The template rebuild on the
        // next line does not depend on either callback being invoked.
        ImageLoader.load(rivCover, url, onImageLoaded, onImageLoadedFailed)
        addCoverTemplate(flContent, serialNum, bookName)
    }

    /**
     * Scans only direct children in index order and returns the first LinearLayout, or null.
     * addCoverTemplate treats that child as the current template, so the group is expected to hold
     * no other direct LinearLayout children.
     */
    private fun findLinearLayoutChild(viewGroup: ViewGroup): View? {
        for (index in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(index)
            if (child is LinearLayout)
                return child
        }
        return null
    }

    // Replaces any template container already added to the view group
    private fun addCoverTemplate(viewGroup: ViewGroup, templateNum: Int, bookname: String) {
        // The wrapper is created for every number. For a number outside 1 to 14 it stays empty but
        // still replaces the old template, so the cover text is cleared rather than kept.
        val parent = LinearLayout(viewGroup.context)
        // Each case pairs layout_cover_temp_N with its binder. Inflating with attachToRoot true
        // returns parent itself, so each binder searches the whole wrapper for its ids.
        when (templateNum) {
            1 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_cover_temp_1, parent, true)
                bindTemplate1(view, bookname)
            }
            2 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_cover_temp_2, parent, true)
                bindTemplate2(view, bookname)
            }
            3 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_cover_temp_3, parent, true)
                bindTemplate3(view, bookname)
            }
            4 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_cover_temp_4, parent, true)
                bindTemplate4(view, bookname)
            }
            5 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_cover_temp_5, parent, true)
                bindTemplate5(view, bookname)
            }
            6 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_cover_temp_6, parent, true)
                bindTemplate6(view, bookname)
            }
            7 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_cover_temp_7, parent, true)
                bindTemplate7(view, bookname)
            }
            8 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_cover_temp_8, parent, true)
                bindTemplate8(view, bookname)
            }
            // Layout 9 must define text1 through text5, because bindTemplate8 assigns those
            // lookups to non-null TextView types and a missing id fails at runtime. Its space ids
            // may be absent, since they are nullable.
            9 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_cover_temp_9, parent, true)
                bindTemplate8(view, bookname) // template 9 shares the binding of template 8
            }
            10 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_cover_temp_10, parent, true)
                bindTemplate10(view, bookname)
            }
            11 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_cover_temp_11, parent, true)
                bindTemplate11(view, bookname)
            }
            12 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_cover_temp_12, parent, true)
                bindTemplate12(view, bookname)
            }
            13 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_cover_temp_13, parent, true)
                bindTemplate13(view, bookname)
            }
            14 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_cover_temp_14, parent, true)
                bindTemplate14(view, bookname)
            }
            else -> {}
        }
        // The lookup runs only after the new template is fully bound. In both branches below, the
        // new wrapper is appended as the last child of the group.
        val currentTemplateView = findLinearLayoutChild(viewGroup)
        if (currentTemplateView == null)
            viewGroup.addView(parent)
        else {
            // Removing before adding keeps at most one template wrapper in the group, so repeated
            // refreshes do not stack layers of text.
            viewGroup.removeView(currentTemplateView)
            viewGroup.addView(parent)
        }
    }

    /**
     * Puts the first word in text1 and everything after the first space in text2, and shows or
     * hides text2 and the optional space view by word count. The views are freshly inflated for
     * each refresh, so each branch sets only what it needs and no margins carry over from an
     * earlier name.
     */
    private fun bindTemplate1(view: View, bookname: String) {
        val text1: TextView = view.findViewById(R.id.text1)
        val text2: TextView = view.findViewById(R.id.text2)
        val space : View? = view.findViewById(R.id.space)
        // Splitting on a single space keeps empty pieces. "A  B" with two spaces gives ["A", "",
        // "B"], size 3. A leading space gives an empty text1. An empty name gives [""], size 1,
        // and takes the one-word branch with empty text.
        val words: List<String> = bookname.split(" ")
        if (words.size >= 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            space?.visibility = View.VISIBLE
            text1.text = words[0]
            // For "One Piece Film", indexOf(" ") is 3, so text2 gets "Piece Film". The remainder
            // is kept whole, spaces included, instead of being split further.
            val remainingText = bookname.substring(bookname.indexOf(" ") + 1)
            text2.text = remainingText
            // The margins are passed through DensityUtils.dpToPx and go on the last visible text
            // view: text2 here and text1 in the one-word branch. Both branches use 10, 0, 10 and
            // 24.
            setViewMargins(text2, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(24f))
        } else if (words.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            space?.visibility = View.GONE
            text1.text = words[0]
            setViewMargins(text1, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(24f))
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            space?.visibility = View.GONE
        }
    }

    /**
     * Same split and visibility rules as bindTemplate1; only the last margin value differs, 20
     * instead of 24, in both branches.
     */
    private fun bindTemplate2(view: View, bookname: String) {
        val text1: TextView = view.findViewById(R.id.text1)
        val text2: TextView = view.findViewById(R.id.text2)
        val space : View? = view.findViewById(R.id.space)
        val words: List<String> = bookname.split(" ")
        if (words.size >= 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            space?.visibility = View.VISIBLE
            text1.text = words[0]
            val remainingText = bookname.substring(bookname.indexOf(" ") + 1)
            text2.text = remainingText
            setViewMargins(text2, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(20f))
        } else if (words.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            space?.visibility = View.GONE
            text1.text = words[0]
            setViewMargins(text1, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(20f))
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            space?.visibility = View.GONE
        }
    }

    /**
     * Three-line binding: text1 and text2 take the first two words and text3 takes the rest. With
     * exactly two words, space is hidden while space2 stays shown, so space2 is the only spacer
     * left.
     */
    private fun bindTemplate3(view: View, bookname: String) {
        val text1: TextView = view.findViewById(R.id.text1)
        val text2: TextView = view.findViewById(R.id.text2)
        val text3: TextView = view.findViewById(R.id.text3)
        val space: View? = view.findViewById(R.id.space)
        val space2: View? = view.findViewById(R.id.space2)
        val words: List<String> = bookname.split(" ")
        // The count includes empty pieces. "A  B" has size 3, so text1 gets "A", text2 gets an
        // empty string, and text3 gets "B".
        if (words.size >= 3) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            space?.visibility = View.VISIBLE
            space2?.visibility = View.VISIBLE
            text1.text = words[0]
            text2.text = words[1]
            // words[0] + " " + words[1] rebuilds the prefix exactly, because both words came from
            // splitting on single spaces. For "A B C D" the prefix has length 3, so substring(4)
            // gives "C D".
            val remainingText = bookname.substring((words[0]+" "+words[1]).length + 1)
            text3.text = remainingText
            setViewMargins(text3, DensityUtils.dpToPx(28f) , 0 , DensityUtils.dpToPx(28f) , DensityUtils.dpToPx(20f))
        } else if (words.size == 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.VISIBLE
            text1.text = words[0]
            text2.text = words[1]
            setViewMargins(text2, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(13f))
        } else if (words.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.GONE
            text1.text = words[0]
            setViewMargins(text1, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(13f))
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.GONE
        }
    }

    /**
     * Matches bindTemplate2 value for value, with 20 as the last margin in both branches. A change
     * to one of them does not reach the other.
     */
    private fun bindTemplate4(view: View, bookname: String) {
        val text1: TextView = view.findViewById(R.id.text1)
        val text2: TextView = view.findViewById(R.id.text2)
        val space: View? = view.findViewById(R.id.space)
        val words: List<String> = bookname.split(" ")
        if (words.size >= 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            space?.visibility = View.VISIBLE
            text1.text = words[0]
            val remainingText = bookname.substring(bookname.indexOf(" ") + 1)
            text2.text = remainingText
            setViewMargins(text2, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(20f))
        } else if (words.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            space?.visibility = View.GONE
            text1.text = words[0]
            setViewMargins(text1, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(20f))
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            space?.visibility = View.GONE
        }
    }

    /**
     * Three-line binding like bindTemplate3, but with a different margin target for short names.
     * With three or more words, text3 gets 18 on both sides and 38 last.
     */
    private fun bindTemplate5(view: View, bookname: String) {
        val text1: TextView = view.findViewById(R.id.text1)
        val text2: TextView = view.findViewById(R.id.text2)
        val text3: TextView = view.findViewById(R.id.text3)
        val space: View? = view.findViewById(R.id.space)
        val space2: View? = view.findViewById(R.id.space2)
        val words: List<String> = bookname.split(" ")
        if (words.size >= 3) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            space?.visibility = View.VISIBLE
            space2?.visibility = View.VISIBLE
            text1.text = words[0]
            text2.text = words[1]
            val remainingText = bookname.substring((words[0]+" "+words[1]).length + 1)
            text3.text = remainingText
            setViewMargins(text3, DensityUtils.dpToPx(18f) , 0 , DensityUtils.dpToPx(18f) , DensityUtils.dpToPx(38f))
        } else if (words.size == 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.VISIBLE
            text1.text = words[0]
            text2.text = words[1]
            // With one or two words the margin sits on text1, with 24 on both sides, 22 as the
            // second value and 0 as the last. This is the reverse of the three-word case, where
            // the second value is 0 and the last is nonzero.
            setViewMargins(text1, DensityUtils.dpToPx(24f) , DensityUtils.dpToPx(22f) , DensityUtils.dpToPx(24f) , 0)
        } else if (words.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.GONE
            text1.text = words[0]
            setViewMargins(text1, DensityUtils.dpToPx(24f) , DensityUtils.dpToPx(22f) , DensityUtils.dpToPx(24f) , 0)
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.GONE
        }
    }

    /**
     * Two-line binding like bindTemplate1, but the last margin depends on the count: 22 when text2
     * shows and 12.5 when only text1 does.
     */
    private fun bindTemplate6(view: View, bookname: String) {
        val text1: TextView = view.findViewById(R.id.text1)
        val text2: TextView = view.findViewById(R.id.text2)
        val space: View? = view.findViewById(R.id.space)
        val words: List<String> = bookname.split(" ")
        if (words.size >= 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            space?.visibility = View.VISIBLE
            text1.text = words[0]
            val remainingText = bookname.substring(bookname.indexOf(" ") + 1)
            text2.text = remainingText
            setViewMargins(text2, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(22f))
        } else if (words.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            space?.visibility = View.GONE
            text1.text = words[0]
            setViewMargins(text1, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(12.5f))
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            space?.visibility = View.GONE
        }
    }

    /**
     * Up to four text lines: the first three words go to text1 through text3 and text4 takes the
     * rest. With one to three words the margin moves to text1, and its second value grows as words
     * drop: 36 for three, 62 for two and 87 for one, with 20 on both sides throughout.
     */
    private fun bindTemplate7(view: View, bookname: String) {
        val text1: TextView = view.findViewById(R.id.text1)
        val text2: TextView = view.findViewById(R.id.text2)
        val text3: TextView = view.findViewById(R.id.text3)
        val text4: TextView = view.findViewById(R.id.text4)
        val space: View? = view.findViewById(R.id.space)
        val space2: View? = view.findViewById(R.id.space2)
        val words: List<String> = bookname.split(" ")
        if (words.size >= 4) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            text4.visibility = View.VISIBLE
            space?.visibility = View.VISIBLE
            space2?.visibility = View.VISIBLE
            text1.text = words[0]
            text2.text = words[1]
            text3.text = words[2]
            // For "A B C D E" the prefix "A B C" has length 5, so substring(6) gives "D E" for
            // text4.
            val remainingText = bookname.substring((words[0]+" "+words[1]+" "+words[2]).length + 1)
            text4.text = remainingText
            setViewMargins(text4, DensityUtils.dpToPx(20f) , 0 , DensityUtils.dpToPx(20f) , DensityUtils.dpToPx(24f))
        } else if (words.size == 3) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            text4.visibility = View.GONE
            space?.visibility = View.VISIBLE
            space2?.visibility = View.VISIBLE
            text1.text = words[0]
            text2.text = words[1]
            text3.text = words[2]
            setViewMargins(text1, DensityUtils.dpToPx(20f) , DensityUtils.dpToPx(36f) , DensityUtils.dpToPx(20f) , 0)
        } else if (words.size == 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.GONE
            text4.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.VISIBLE
            text1.text = words[0]
            text2.text = words[1]
            setViewMargins(text1, DensityUtils.dpToPx(20f) , DensityUtils.dpToPx(62f) , DensityUtils.dpToPx(20f) , 0)
        } else if (words.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            text4.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.GONE
            text1.text = words[0]
            setViewMargins(text1, DensityUtils.dpToPx(20f) , DensityUtils.dpToPx(87f) , DensityUtils.dpToPx(20f) , 0)
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            text4.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.GONE
        }
    }

    /**
     * Five-line binding shared by layouts 8 and 9: words one to four fill text1 through text4 and
     * text5 takes the rest. Five or more words put the margin on text5, with 34 on both sides and
     * 52 last. Fewer words put it on text1, whose second value is 70 for four or three words, 109
     * for two and 133 for one.
     */
    private fun bindTemplate8(view: View, bookname: String) {
        val text1: TextView = view.findViewById(R.id.text1)
        val text2: TextView = view.findViewById(R.id.text2)
        val text3: TextView = view.findViewById(R.id.text3)
        val text4: TextView = view.findViewById(R.id.text4)
        val text5: TextView = view.findViewById(R.id.text5)
        val space: View? = view.findViewById(R.id.space)
        val space2: View? = view.findViewById(R.id.space2)
        val space3: View? = view.findViewById(R.id.space3)
        val words: List<String> = bookname.split(" ")
        if (words.size >= 5) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            text4.visibility = View.VISIBLE
            text5.visibility = View.VISIBLE
            space?.visibility = View.VISIBLE
            space2?.visibility = View.VISIBLE
            space3?.visibility = View.VISIBLE
            text1.text = words[0]
            text2.text = words[1]
            text3.text = words[2]
            text4.text = words[3]
            // For "A B C D E F" the four-word prefix "A B C D" is 7 characters, so text5 gets
            // substring(8), which is "E F".
            val remainingText = bookname.substring((words[0]+" "+words[1]+" "+words[2]+" "+words[3]).length + 1)
            text5.text = remainingText
            setViewMargins(text5, DensityUtils.dpToPx(34f) , 0 , DensityUtils.dpToPx(34f) , DensityUtils.dpToPx(52f))
        } else if (words.size == 4) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            text4.visibility = View.VISIBLE
            text5.visibility = View.GONE
            space?.visibility = View.VISIBLE
            space2?.visibility = View.VISIBLE
            space3?.visibility = View.VISIBLE
            text1.text = words[0]
            text2.text = words[1]
            text3.text = words[2]
            text4.text = words[3]
            setViewMargins(text1, DensityUtils.dpToPx(34f) , DensityUtils.dpToPx(70f) , DensityUtils.dpToPx(34f) , 0)
        } else if (words.size == 3) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            text4.visibility = View.GONE
            text5.visibility = View.GONE
            space?.visibility = View.VISIBLE
            space2?.visibility = View.VISIBLE
            space3?.visibility = View.VISIBLE
            text1.text = words[0]
            text2.text = words[1]
            text3.text = words[2]
            setViewMargins(text1, DensityUtils.dpToPx(34f) , DensityUtils.dpToPx(70f) , DensityUtils.dpToPx(34f) , 0)
        } else if (words.size == 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.GONE
            text4.visibility = View.GONE
            text5.visibility = View.GONE
            space?.visibility = View.VISIBLE
            space2?.visibility = View.VISIBLE
            space3?.visibility = View.VISIBLE
            text1.text = words[0]
            text2.text = words[1]
            setViewMargins(text1, DensityUtils.dpToPx(34f) , DensityUtils.dpToPx(109f) , DensityUtils.dpToPx(34f) , 0)
        } else if (words.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            text4.visibility = View.GONE
            text5.visibility = View.GONE
            // Even a single word leaves all three spacers shown. Most other binders hide the
            // spacers their shown lines do not need.
            space?.visibility = View.VISIBLE
            space2?.visibility = View.VISIBLE
            space3?.visibility = View.VISIBLE
            text1.text = words[0]
            setViewMargins(text1, DensityUtils.dpToPx(34f) , DensityUtils.dpToPx(133f) , DensityUtils.dpToPx(34f) , 0)
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            text4.visibility = View.GONE
            text5.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.GONE
            space3?.visibility = View.GONE
        }
    }

    /**
     * Two-line binding; the last margin is 21 when both lines show and 51 when the name is a
     * single word.
     */
    private fun bindTemplate10(view: View, bookname: String) {
        val text1: TextView = view.findViewById(R.id.text1)
        val text2: TextView = view.findViewById(R.id.text2)
        val space: View? = view.findViewById(R.id.space)
        val words: List<String> = bookname.split(" ")
        if (words.size >= 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            space?.visibility = View.VISIBLE
            text1.text = words[0]
            val remainingText = bookname.substring(bookname.indexOf(" ") + 1)
            text2.text = remainingText
            setViewMargins(text2, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(21f))
        } else if (words.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            space?.visibility = View.GONE
            text1.text = words[0]
            setViewMargins(text1, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(51f))
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            space?.visibility = View.GONE
        }
    }

    /**
     * Three-line binding. With three or more words, text3 gets 10 on both sides and 17 last.
     */
    private fun bindTemplate11(view: View, bookname: String) {
        val text1: TextView = view.findViewById(R.id.text1)
        val text2: TextView = view.findViewById(R.id.text2)
        val text3: TextView = view.findViewById(R.id.text3)
        val space: View? = view.findViewById(R.id.space)
        val space2: View? = view.findViewById(R.id.space2)
        val words: List<String> = bookname.split(" ")
        if (words.size >= 3) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            space?.visibility = View.VISIBLE
            space2?.visibility = View.VISIBLE
            text1.text = words[0]
            text2.text = words[1]
            val remainingText = bookname.substring((words[0]+" "+words[1]).length + 1)
            text3.text = remainingText
            setViewMargins(text3, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(17f))
        } else if (words.size == 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.VISIBLE
            text1.text = words[0]
            text2.text = words[1]
            // With two words or one word, the margin goes on text2 or text1 respectively, with 15
            // on both sides and 68 last, the same value for both counts.
            setViewMargins(text2, DensityUtils.dpToPx(15f) , 0 , DensityUtils.dpToPx(15f) , DensityUtils.dpToPx(68f))
        } else if (words.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.GONE
            text1.text = words[0]
            setViewMargins(text1, DensityUtils.dpToPx(15f) , 0 , DensityUtils.dpToPx(15f) , DensityUtils.dpToPx(68f))
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.GONE
        }
    }

    /**
     * Same shape as bindTemplate11, but with 10 on both sides in every branch. The last value is
     * 20 for three or more words and 38 otherwise.
     */
    private fun bindTemplate12(view: View, bookname: String) {
        val text1: TextView = view.findViewById(R.id.text1)
        val text2: TextView = view.findViewById(R.id.text2)
        val text3: TextView = view.findViewById(R.id.text3)
        val space: View? = view.findViewById(R.id.space)
        val space2: View? = view.findViewById(R.id.space2)
        val words: List<String> = bookname.split(" ")
        if (words.size >= 3) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            space?.visibility = View.VISIBLE
            space2?.visibility = View.VISIBLE
            text1.text = words[0]
            text2.text = words[1]
            val remainingText = bookname.substring((words[0]+" "+words[1]).length + 1)
            text3.text = remainingText
            setViewMargins(text3, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(20f))
        } else if (words.size == 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.VISIBLE
            text1.text = words[0]
            text2.text = words[1]
            setViewMargins(text2, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(38f))
        } else if (words.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.GONE
            text1.text = words[0]
            setViewMargins(text1, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(38f))
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.GONE
        }
    }

    /**
     * Same as bindTemplate12 except that text3's last margin is 11 instead of 20; the two-word and
     * one-word values are identical to template 12.
     */
    private fun bindTemplate13(view: View, bookname: String) {
        val text1: TextView = view.findViewById(R.id.text1)
        val text2: TextView = view.findViewById(R.id.text2)
        val text3: TextView = view.findViewById(R.id.text3)
        val space: View? = view.findViewById(R.id.space)
        val space2: View? = view.findViewById(R.id.space2)
        val words: List<String> = bookname.split(" ")
        if (words.size >= 3) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            space?.visibility = View.VISIBLE
            space2?.visibility = View.VISIBLE
            text1.text = words[0]
            text2.text = words[1]
            val remainingText = bookname.substring((words[0]+" "+words[1]).length + 1)
            text3.text = remainingText
            setViewMargins(text3, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(11f))
        } else if (words.size == 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.VISIBLE
            text1.text = words[0]
            text2.text = words[1]
            setViewMargins(text2, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(38f))
        } else if (words.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.GONE
            text1.text = words[0]
            setViewMargins(text1, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(38f))
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.GONE
        }
    }

    /**
     * Three-line binding that uses the same margins for every count: 10, 0, 10 and 14 on whichever
     * numbered text view is the last one shown.
     */
    private fun bindTemplate14(view: View, bookname: String) {
        val text1: TextView = view.findViewById(R.id.text1)
        val text2: TextView = view.findViewById(R.id.text2)
        val text3: TextView = view.findViewById(R.id.text3)
        val space: View? = view.findViewById(R.id.space)
        val space2: View? = view.findViewById(R.id.space2)
        val words: List<String> = bookname.split(" ")
        if (words.size >= 3) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.VISIBLE
            space?.visibility = View.VISIBLE
            space2?.visibility = View.VISIBLE
            text1.text = words[0]
            text2.text = words[1]
            val remainingText = bookname.substring((words[0]+" "+words[1]).length + 1)
            text3.text = remainingText
            setViewMargins(text3, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(14f))
        } else if (words.size == 2) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            text3.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.VISIBLE
            text1.text = words[0]
            text2.text = words[1]
            setViewMargins(text2, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(14f))
        } else if (words.size == 1) {
            text1.visibility = View.VISIBLE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.GONE
            text1.text = words[0]
            setViewMargins(text1, DensityUtils.dpToPx(10f) , 0 , DensityUtils.dpToPx(10f) , DensityUtils.dpToPx(14f))
        } else {
            text1.visibility = View.GONE
            text2.visibility = View.GONE
            text3.visibility = View.GONE
            space?.visibility = View.GONE
            space2?.visibility = View.GONE
        }
    }

}
