/*
 * Shows cover beans as RecyclerView items, each with a Glide-loaded image, a selection overlay and
 * a text overlay whose style comes from the bean's pageIndex. setCovers copies beans into the
 * adapter's list and rebinds. onBindViewHolder sets edge margins, loads the image, toggles the
 * overlay and calls addTextLayout, which inflates one of fourteen text layouts into a fresh
 * LinearLayout, fills it with a bindTextLayoutN method and swaps it in for the previous one. A
 * click clears the selected flags, marks the clicked bean, rebinds every row and posts the bean to
 * selectionSubject. The bind methods split the title on spaces and spread its words over two to
 * five text slots, hiding unused slots and setting one visible slot's margins by word count.
 */
package app.cover.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.MutableLiveData;

import com.landerel.cover.template.R;
import com.landerel.cover.template.bean.CoverImageBean;
import com.landerel.cover.template.view.StrokeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection state lives on the beans' own selected flags rather than in the adapter, and the bean
 * list is the single source for item count and binding.
 */
public class CoverImageAdapter extends RecyclerView.Adapter<CoverImageAdapter.CoverViewHolder> {

    /**
     * This is the adapter's own copy of the beans, which setCovers refills; item count, binding
     * and click handling all index into it, so any direct edit needs a notify call before the list
     * redraws.
     */
    public List<CoverImageBean> images = new ArrayList<>();
    /**
     * Receives the clicked bean through postValue, so observers get it on the main thread after
     * the click handler returns, and only the latest value if several are posted before delivery.
     */
    public MutableLiveData<CoverImageBean> selectionSubject = new MutableLiveData<>();
    /**
     * Starts as NO_POSITION (-1) and is written only in onBindViewHolder when a bean with selected
     * set is bound, so it holds the position of the last such bean that was bound.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    @Override
    public CoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the item itself, while the parent
        // still supplies the layout params that onBindViewHolder later casts to
        // MarginLayoutParams.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cover_image, parent, false);
        return new CoverViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CoverViewHolder holder, int position) {
        // Returns early for a null holder or an out-of-range position; with an empty list
        // getItemCount is 0, so every position stops here before images.get could throw.
        if (holder == null || holder.itemView == null || position < 0 || position >= getItemCount()) {
            return;
        }

        // The cast relies on the layout manager giving items margin-capable params; the fields are
        // edited in place on the existing params object.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // dp2px scales by screen density, so on a density of 2.0 these come to 16 px and 40 px.
        int margin8Px = ConvertUtils.dp2px(8f);
        int margin20Px = ConvertUtils.dp2px(20f);

        // Each branch sets both margins because a recycled view keeps the params from its previous
        // position. Example with three items: position 0 gets left 20dp and right 0, position 1
        // left 8dp and right 0, position 2 left 8dp and right 20dp. With a single item the first
        // branch wins, so its right margin stays 0.
        if (position == 0) {
            layoutParams.leftMargin = margin20Px;
            layoutParams.rightMargin = 0;
        } else if (position == getItemCount() - 1) {
            layoutParams.leftMargin = margin8Px;
            layoutParams.rightMargin = margin20Px;
        } else {
            layoutParams.leftMargin = margin8Px;
            layoutParams.rightMargin = 0;
        }

        CoverImageBean bean = images.get(position);
        RoundedImageView ivCoverTint = holder.itemView.findViewById(R.id.iv_cover_tint);
        // Shows the default cover drawable both while the URL loads and if the load fails;
        // Glide.with on the view's context ties the request to that context's lifecycle.
        Glide.with(ivCoverTint.getContext())
                .load(bean.imageUrl)
                .placeholder(R.drawable.ic_default_cover_bg)
                .error(R.drawable.ic_default_cover_bg)
                .into(ivCoverTint);
        // Both branches below set the overlay's visibility, so a recycled view never shows the
        // previous item's overlay.
        AppCompatImageView selectBg = holder.itemView.findViewById(R.id.iv_select_bg);

        if (bean.selected) {
            // After a click, notifyDataSetChanged rebinds the rows and this value follows the
            // newly selected bean as it is bound.
            selectedPosition = position;
            selectBg.setVisibility(View.VISIBLE);
        } else {
            selectBg.setVisibility(View.GONE);
        }

        // 添加文字布局
        addTextLayout((ViewGroup) holder.itemView, bean.pageIndex, bean.title);

        // Each bind replaces the listener with one that captures this bind's position; the
        // notifyDataSetChanged in onItemClicked rebinds every row after each click.
        holder.itemView.setOnClickListener(v -> {
            onItemClicked(position, v);
        });
    }

    /**
     * Scans only direct children of the item view and returns the first LinearLayout found, or
     * null if none, which is how addTextLayout finds the overlay it added on an earlier bind.
     * Because it stops at the first match, the item layout must not have another LinearLayout
     * among its direct children, or that one would be removed instead.
     */
    public final View findLinearLayout(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof LinearLayout) {
                return child;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Order matters: flags are cleared first so only the clicked bean stays selected, then every
     * row is rebound so the old overlay hides and the new one shows, and only then is the bean
     * posted. Example: with the bean at position 2 selected, clicking position 4 clears 2, sets 4
     * and redraws all rows.
     */
    private void onItemClicked(int position, View view) {
        clearSelection();
        CoverImageBean selected = images.get(position);
        selected.selected = true;
        // Redrawing every row lets the previously selected row lose its overlay without the
        // adapter tracking which position that was.
        notifyDataSetChanged();
        selectionSubject.postValue(selected);
    }

    /**
     * Clears the flag on every non-null bean without notifying the adapter; callers must rebind
     * afterwards, as onItemClicked does, for the overlays to change.
     */
    public final void clearSelection() {
        for (CoverImageBean image : images) {
            if (image == null) {
                continue;
            }

            image.selected = false;
        }
    }

    /**
     * Copies the beans into the adapter's own list and redraws everything, so later changes to the
     * caller's list don't reach the adapter, though the bean objects and their selected flags are
     * shared. Passing null throws from addAll after the old contents have already been cleared.
     */
    public void setCovers(List<CoverImageBean> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    /**
     * Holds no view references; onBindViewHolder looks up child views with findViewById on every
     * bind.
     */
    public static class CoverViewHolder extends RecyclerView.ViewHolder {
        public CoverViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Values are in pixels and replace all four margins, including any set in XML, so passing 0
     * clears that side. Nothing happens when the params don't support margins; requestLayout is
     * needed because editing the params object in place doesn't trigger a new layout by itself.
     */
    public final void setViewMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Builds a fresh LinearLayout on every bind and inflates the style chosen by pageIndex into
     * it; with attachToRoot true, inflate returns the LinearLayout itself, so each bind method
     * searches its text and space views inside that container. Because the views are new each
     * time, visibility and margins set by the bind methods never carry over between binds. A
     * pageIndex outside 1 to 14 matches no case, so the empty LinearLayout still replaces the old
     * overlay and the item shows no text.
     */
    public final void addTextLayout(ViewGroup container, int pageIndex, String title) {
        // 创建 LinearLayout 并填充对应样式的文字布局
        LinearLayout linearLayout = new LinearLayout(container.getContext());
        // Each case pairs a layout resource with the bind method that knows that layout's view
        // ids, so adding a style needs both a layout and a matching call here.
        switch (pageIndex) {
            case 1:
                View view = LayoutInflater.from(container.getContext()).inflate(R.layout.cover_view_text1, linearLayout, true);
                bindTextLayout1(view, title);
                break;
            case 2:
                View view2 = LayoutInflater.from(container.getContext()).inflate(R.layout.cover_view_text2, linearLayout, true);
                bindTextLayout2(view2, title);
                break;
            case 3:
                View view3 = LayoutInflater.from(container.getContext()).inflate(R.layout.cover_view_text3, linearLayout, true);
                bindTextLayout3(view3, title);
                break;
            case 4:
                View view4 = LayoutInflater.from(container.getContext()).inflate(R.layout.cover_view_text4, linearLayout, true);
                bindTextLayout4(view4, title);
                break;
            case 5:
                View view5 = LayoutInflater.from(container.getContext()).inflate(R.layout.cover_view_text5, linearLayout, true);
                bindTextLayout5(view5, title);
                break;
            case 6:
                View view6 = LayoutInflater.from(container.getContext()).inflate(R.layout.cover_view_text6, linearLayout, true);
                bindTextLayout6(view6, title);
                break;
            case 7:
                View view7 = LayoutInflater.from(container.getContext()).inflate(R.layout.cover_view_text7, linearLayout, true);
                bindTextLayout7(view7, title);
                break;
            case 8:
                View view8 = LayoutInflater.from(container.getContext()).inflate(R.layout.cover_view_text8, linearLayout, true);
                bindTextLayout8(view8, title);
                break;
            case 9:
                // Style 9 inflates its own layout but fills it with the five-slot method used for
                // style 8, so that layout has to provide the same text1 to text5 ids for
                // findViewById to find them.
                View view9 = LayoutInflater.from(container.getContext()).inflate(R.layout.cover_view_text9, linearLayout, true);
                bindTextLayout8(view9, title);
                break;
            case 10:
                View view10 = LayoutInflater.from(container.getContext()).inflate(R.layout.cover_view_text10, linearLayout, true);
                bindTextLayout10(view10, title);
                break;
            case 11:
                View view11 = LayoutInflater.from(container.getContext()).inflate(R.layout.cover_view_text11, linearLayout, true);
                bindTextLayout11(view11, title);
                break;
            case 12:
                View view12 = LayoutInflater.from(container.getContext()).inflate(R.layout.cover_view_text12, linearLayout, true);
                bindTextLayout12(view12, title);
                break;
            case 13:
                View view13 = LayoutInflater.from(container.getContext()).inflate(R.layout.cover_view_text13, linearLayout, true);
                bindTextLayout13(view13, title);
                break;
            case 14:
                View view14 = LayoutInflater.from(container.getContext()).inflate(R.layout.cover_view_text14, linearLayout, true);
                bindTextLayout14(view14, title);
                break;
        }

        // Any LinearLayout left by an earlier bind of this recycled item is removed first, so the
        // item holds one text overlay at a time. The new one is appended after the existing
        // children, so by default it draws over them.
        View linearLayoutView = findLinearLayout(container);
        if (linearLayoutView == null) {
            container.addView(linearLayout);
        } else {
            container.removeView(linearLayoutView);
            container.addView(linearLayout);
        }
    }

    /**
     * Two-slot style with a stroked first slot: the first word goes to text1 and everything after
     * the first space goes to text2. split(" ") drops trailing empty strings, so a title made only
     * of spaces gives zero words and everything is hidden. title must not be null, since split
     * would throw. Example: "Hello World Again" gives text1 "Hello" and text2 "World Again",
     * because indexOf finds the space at 5 and the substring starts at 6.
     */
    public final void bindTextLayout10(View view10, String title) {
        String[] words = title.split(" ");

        StrokeTextView firstTextView = view10.findViewById(R.id.text1);
        TextView otherTextView = view10.findViewById(R.id.text2);
        View space1 = view10.findViewById(R.id.space);
        // The stroke is set before branching, so it is applied even when the slot ends up hidden.
        firstTextView.setStroke(Color.WHITE, 1);

        // 设置标题各单词到文本视图中
        if (words.length >= 2) {
            // 显示所有文本视图
            firstTextView.setVisibility(View.VISIBLE);
            otherTextView.setVisibility(View.VISIBLE);
            // Spacer views are optional in the style layouts; findViewById returns null when a
            // layout lacks one, which is why every spacer is checked before use.
            if (space1 != null) {
                space1.setVisibility(View.VISIBLE);
            }
            firstTextView.setText(words[0]);
            otherTextView.setText(title.substring(title.indexOf(" ") + 1));

            // The bottom gap goes on the lowest visible slot: text2 gets 5dp here, and in the
            // one-word branch text1 gets 13dp since text2 is gone.
            setViewMargins(otherTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(5f));
        } else {
            if (words.length == 1) {
                // 只显示第一个单词
                firstTextView.setVisibility(View.VISIBLE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
                firstTextView.setText(words[0]);

                setViewMargins(firstTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(13f));
            } else {
                // 隐藏所有视图
                firstTextView.setVisibility(View.GONE);
                // Reached only when split returns no elements, as for a title such as "   ".
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Three-slot style: the first two words get their own slots and text3 gets the rest of the
     * title. The remainder offset is the first two words joined by one space, plus one for the
     * space after them. Example: "Summer Sale Big Deals" gives 6 + 1 + 4 = 11, plus 1 is 12, so
     * text3 shows "Big Deals". The offset counts one space per gap, matching titles whose first
     * gaps are single spaces.
     */
    public final void bindTextLayout11(View view11, String title) {
        String[] words = title.split(" ");

        TextView firstTextView = view11.findViewById(R.id.text1);
        TextView secondTextView = view11.findViewById(R.id.text2);
        TextView otherTextView = view11.findViewById(R.id.text3);
        View space1 = view11.findViewById(R.id.space);
        View space2 = view11.findViewById(R.id.space2);

        // 设置标题各单词到文本视图中
        if (words.length >= 3) {
            // 显示所有文本视图
            firstTextView.setVisibility(View.VISIBLE);
            secondTextView.setVisibility(View.VISIBLE);
            otherTextView.setVisibility(View.VISIBLE);
            if (space1 != null) {
                space1.setVisibility(View.VISIBLE);
            }
            if (space2 != null) {
                space2.setVisibility(View.VISIBLE);
            }
            firstTextView.setText(words[0]);
            secondTextView.setText(words[1]);
            otherTextView.setText(title.substring((words[0] + " " + words[1]).length() + 1));

            setViewMargins(otherTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(4f));
        } else if (words.length == 2) {
            // 显示前两个单词
            firstTextView.setVisibility(View.VISIBLE);
            secondTextView.setVisibility(View.VISIBLE);
            otherTextView.setVisibility(View.GONE);
            if (space1 != null) {
                space1.setVisibility(View.GONE);
            }
            // With exactly two words only space2 stays visible; space1 is hidden along with text3.
            if (space2 != null) {
                space2.setVisibility(View.VISIBLE);
            }
            firstTextView.setText(words[0]);
            secondTextView.setText(words[1]);

            // One or two words use 4dp sides and a 17dp bottom on the lowest visible slot, text1
            // or text2; three or more words use 2.5dp sides and a 4dp bottom on text3.
            setViewMargins(secondTextView, ConvertUtils.dp2px(4f), 0, ConvertUtils.dp2px(4f), ConvertUtils.dp2px(17f));
        } else {
            if (words.length == 1) {
                // 只显示第一个单词
                firstTextView.setVisibility(View.VISIBLE);
                secondTextView.setVisibility(View.GONE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
                if (space2 != null) {
                    space2.setVisibility(View.GONE);
                }
                firstTextView.setText(words[0]);

                setViewMargins(firstTextView, ConvertUtils.dp2px(4f), 0, ConvertUtils.dp2px(4f), ConvertUtils.dp2px(17f));
            } else {
                // 隐藏所有视图
                firstTextView.setVisibility(View.GONE);
                secondTextView.setVisibility(View.GONE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
                if (space2 != null) {
                    space2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same three-slot split and offset as style 11, with different margins: the lowest visible
     * slot gets 2.5dp sides and a bottom of 5dp with three or more words, or 9.5dp with one or
     * two. Example: "Big Sale" shows "Big" in text1 and "Sale" in text2, with text2's bottom at
     * 9.5dp.
     */
    public final void bindTextLayout12(View view12, String title) {
        String[] words = title.split(" ");

        TextView firstTextView = view12.findViewById(R.id.text1);
        TextView secondTextView = view12.findViewById(R.id.text2);
        TextView otherTextView = view12.findViewById(R.id.text3);
        View space1 = view12.findViewById(R.id.space);
        View space2 = view12.findViewById(R.id.space2);

        // 设置标题各单词到文本视图中
        if (words.length >= 3) {
            // 显示所有文本视图
            firstTextView.setVisibility(View.VISIBLE);
            secondTextView.setVisibility(View.VISIBLE);
            otherTextView.setVisibility(View.VISIBLE);
            if (space1 != null) {
                space1.setVisibility(View.VISIBLE);
            }
            if (space2 != null) {
                space2.setVisibility(View.VISIBLE);
            }
            firstTextView.setText(words[0]);
            secondTextView.setText(words[1]);
            otherTextView.setText(title.substring((words[0] + " " + words[1]).length() + 1));

            setViewMargins(otherTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(5f));
        } else if (words.length == 2) {
            // 显示前两个单词
            firstTextView.setVisibility(View.VISIBLE);
            secondTextView.setVisibility(View.VISIBLE);
            otherTextView.setVisibility(View.GONE);
            if (space1 != null) {
                space1.setVisibility(View.GONE);
            }
            if (space2 != null) {
                space2.setVisibility(View.VISIBLE);
            }
            firstTextView.setText(words[0]);
            secondTextView.setText(words[1]);

            setViewMargins(secondTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(9.5f));
        } else {
            if (words.length == 1) {
                // 只显示第一个单词
                firstTextView.setVisibility(View.VISIBLE);
                secondTextView.setVisibility(View.GONE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
                if (space2 != null) {
                    space2.setVisibility(View.GONE);
                }
                firstTextView.setText(words[0]);

                setViewMargins(firstTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(9.5f));
            } else {
                // 隐藏所有视图
                firstTextView.setVisibility(View.GONE);
                secondTextView.setVisibility(View.GONE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
                if (space2 != null) {
                    space2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same three-slot split as style 11, with text1 stroked in white at width 1 before branching.
     * The lowest visible slot gets 2.5dp sides throughout and a bottom of 3dp with three or more
     * words, or 9.5dp with one or two.
     */
    public final void bindTextLayout13(View view13, String title) {
        String[] words = title.split(" ");

        StrokeTextView firstTextView = view13.findViewById(R.id.text1);
        TextView secondTextView = view13.findViewById(R.id.text2);
        TextView otherTextView = view13.findViewById(R.id.text3);
        View space1 = view13.findViewById(R.id.space);
        View space2 = view13.findViewById(R.id.space2);
        firstTextView.setStroke(Color.WHITE, 1);

        // 设置标题各单词到文本视图中
        if (words.length >= 3) {
            // 显示所有文本视图
            firstTextView.setVisibility(View.VISIBLE);
            secondTextView.setVisibility(View.VISIBLE);
            otherTextView.setVisibility(View.VISIBLE);
            if (space1 != null) {
                space1.setVisibility(View.VISIBLE);
            }
            if (space2 != null) {
                space2.setVisibility(View.VISIBLE);
            }
            firstTextView.setText(words[0]);
            secondTextView.setText(words[1]);
            otherTextView.setText(title.substring((words[0] + " " + words[1]).length() + 1));

            setViewMargins(otherTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(3f));
        } else if (words.length == 2) {
            // 显示前两个单词
            firstTextView.setVisibility(View.VISIBLE);
            secondTextView.setVisibility(View.VISIBLE);
            otherTextView.setVisibility(View.GONE);
            if (space1 != null) {
                space1.setVisibility(View.GONE);
            }
            if (space2 != null) {
                space2.setVisibility(View.VISIBLE);
            }
            firstTextView.setText(words[0]);
            secondTextView.setText(words[1]);

            setViewMargins(secondTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(9.5f));
        } else {
            if (words.length == 1) {
                // 只显示第一个单词
                firstTextView.setVisibility(View.VISIBLE);
                secondTextView.setVisibility(View.GONE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
                if (space2 != null) {
                    space2.setVisibility(View.GONE);
                }
                firstTextView.setText(words[0]);

                setViewMargins(firstTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(9.5f));
            } else {
                // 隐藏所有视图
                firstTextView.setVisibility(View.GONE);
                secondTextView.setVisibility(View.GONE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
                if (space2 != null) {
                    space2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same three-slot split as style 11; here every nonempty case uses the same margins, 2.5dp
     * sides and a 3.5dp bottom, on whichever slot is lowest and visible: text3, text2 or text1.
     */
    public final void bindTextLayout14(View view14, String title) {
        String[] words = title.split(" ");

        TextView firstTextView = view14.findViewById(R.id.text1);
        TextView secondTextView = view14.findViewById(R.id.text2);
        TextView otherTextView = view14.findViewById(R.id.text3);
        View space1 = view14.findViewById(R.id.space);
        View space2 = view14.findViewById(R.id.space2);

        // 设置标题各单词到文本视图中
        if (words.length >= 3) {
            // 显示所有文本视图
            firstTextView.setVisibility(View.VISIBLE);
            secondTextView.setVisibility(View.VISIBLE);
            otherTextView.setVisibility(View.VISIBLE);
            if (space1 != null) {
                space1.setVisibility(View.VISIBLE);
            }
            if (space2 != null) {
                space2.setVisibility(View.VISIBLE);
            }
            firstTextView.setText(words[0]);
            secondTextView.setText(words[1]);
            otherTextView.setText(title.substring((words[0] + " " + words[1]).length() + 1));

            setViewMargins(otherTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(3.5f));
        } else if (words.length == 2) {
            // 显示前两个单词
            firstTextView.setVisibility(View.VISIBLE);
            secondTextView.setVisibility(View.VISIBLE);
            otherTextView.setVisibility(View.GONE);
            if (space1 != null) {
                space1.setVisibility(View.GONE);
            }
            if (space2 != null) {
                space2.setVisibility(View.VISIBLE);
            }
            firstTextView.setText(words[0]);
            secondTextView.setText(words[1]);

            setViewMargins(secondTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(3.5f));
        } else {
            if (words.length == 1) {
                // 只显示第一个单词
                firstTextView.setVisibility(View.VISIBLE);
                secondTextView.setVisibility(View.GONE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
                if (space2 != null) {
                    space2.setVisibility(View.GONE);
                }
                firstTextView.setText(words[0]);

                setViewMargins(firstTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(3.5f));
            } else {
                // 隐藏所有视图
                firstTextView.setVisibility(View.GONE);
                secondTextView.setVisibility(View.GONE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
                if (space2 != null) {
                    space2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Two-slot split like style 10 but without a stroke: the first word goes to text1 and the rest
     * after the first space to text2. The lowest visible slot gets 2.5dp sides and a 6dp bottom
     * for any nonzero word count.
     */
    public final void bindTextLayout1(View view1, String title) {
        String[] words = title.split(" ");

        TextView firstTextView = view1.findViewById(R.id.text1);
        TextView otherTextView = view1.findViewById(R.id.text2);
        View space1 = view1.findViewById(R.id.space);

        // 设置标题各单词到文本视图中
        if (words.length >= 2) {
            // 显示所有文本视图
            firstTextView.setVisibility(View.VISIBLE);
            otherTextView.setVisibility(View.VISIBLE);
            if (space1 != null) {
                space1.setVisibility(View.VISIBLE);
            }
            firstTextView.setText(words[0]);
            // Two or more words means the title contains a space, so indexOf can't return -1 here.
            // A leading space, as in " Hi there", splits to an empty first word, so text1 is blank
            // and text2 gets "Hi there".
            otherTextView.setText(title.substring(title.indexOf(" ") + 1));

            setViewMargins(otherTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(6f));
        } else {
            if (words.length == 1) {
                // 只显示第一个单词
                firstTextView.setVisibility(View.VISIBLE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
                firstTextView.setText(words[0]);

                setViewMargins(firstTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(6f));
            } else {
                // 隐藏所有视图
                firstTextView.setVisibility(View.GONE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same two-slot split as style 1, with 2.5dp sides and a 5dp bottom on the lowest visible
     * slot.
     */
    public final void bindTextLayout2(View view2, String title) {
        String[] words = title.split(" ");

        TextView firstTextView = view2.findViewById(R.id.text1);
        TextView otherTextView = view2.findViewById(R.id.text2);
        View space1 = view2.findViewById(R.id.space);

        // 设置标题各单词到文本视图中
        if (words.length >= 2) {
            // 显示所有文本视图
            firstTextView.setVisibility(View.VISIBLE);
            otherTextView.setVisibility(View.VISIBLE);
            if (space1 != null) {
                space1.setVisibility(View.VISIBLE);
            }
            firstTextView.setText(words[0]);
            otherTextView.setText(title.substring(title.indexOf(" ") + 1));

            setViewMargins(otherTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(5f));
        } else {
            if (words.length == 1) {
                // 只显示第一个单词
                firstTextView.setVisibility(View.VISIBLE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
                firstTextView.setText(words[0]);

                setViewMargins(firstTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(5f));
            } else {
                // 隐藏所有视图
                firstTextView.setVisibility(View.GONE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same three-slot split as style 11. Three or more words give text3 7dp sides and a 5dp
     * bottom; two or one words give text2 or text1 2.5dp sides and a 3dp bottom.
     */
    public final void bindTextLayout3(View view3, String title) {
        String[] words = title.split(" ");

        TextView firstTextView = view3.findViewById(R.id.text1);
        TextView secondTextView = view3.findViewById(R.id.text2);
        TextView otherTextView = view3.findViewById(R.id.text3);
        View space1 = view3.findViewById(R.id.space);
        View space2 = view3.findViewById(R.id.space2);

        // 设置标题各单词到文本视图中
        if (words.length >= 3) {
            // 显示所有文本视图
            firstTextView.setVisibility(View.VISIBLE);
            secondTextView.setVisibility(View.VISIBLE);
            otherTextView.setVisibility(View.VISIBLE);
            if (space1 != null) {
                space1.setVisibility(View.VISIBLE);
            }
            if (space2 != null) {
                space2.setVisibility(View.VISIBLE);
            }
            firstTextView.setText(words[0]);
            secondTextView.setText(words[1]);
            otherTextView.setText(title.substring((words[0] + " " + words[1]).length() + 1));

            setViewMargins(otherTextView, ConvertUtils.dp2px(7f), 0, ConvertUtils.dp2px(7f), ConvertUtils.dp2px(5f));
        } else if (words.length == 2) {
            // 显示前两个单词
            firstTextView.setVisibility(View.VISIBLE);
            secondTextView.setVisibility(View.VISIBLE);
            otherTextView.setVisibility(View.GONE);
            if (space1 != null) {
                space1.setVisibility(View.GONE);
            }
            if (space2 != null) {
                space2.setVisibility(View.VISIBLE);
            }
            firstTextView.setText(words[0]);
            secondTextView.setText(words[1]);

            setViewMargins(secondTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(3f));
        } else {
            if (words.length == 1) {
                // 只显示第一个单词
                firstTextView.setVisibility(View.VISIBLE);
                secondTextView.setVisibility(View.GONE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
                if (space2 != null) {
                    space2.setVisibility(View.GONE);
                }
                firstTextView.setText(words[0]);

                setViewMargins(firstTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(3f));
            } else {
                // 隐藏所有视图
                firstTextView.setVisibility(View.GONE);
                secondTextView.setVisibility(View.GONE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
                if (space2 != null) {
                    space2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same two-slot split as style 1, with 2.5dp sides and a 5dp bottom on the lowest visible
     * slot, the same values style 2 uses.
     */
    public final void bindTextLayout4(View view4, String title) {
        String[] words = title.split(" ");

        TextView firstTextView = view4.findViewById(R.id.text1);
        TextView otherTextView = view4.findViewById(R.id.text2);
        View space1 = view4.findViewById(R.id.space);

        // 设置标题各单词到文本视图中
        if (words.length >= 2) {
            // 显示所有文本视图
            firstTextView.setVisibility(View.VISIBLE);
            otherTextView.setVisibility(View.VISIBLE);
            if (space1 != null) {
                space1.setVisibility(View.VISIBLE);
            }
            firstTextView.setText(words[0]);
            otherTextView.setText(title.substring(title.indexOf(" ") + 1));

            setViewMargins(otherTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(5f));
        } else {
            if (words.length == 1) {
                // 只显示第一个单词
                firstTextView.setVisibility(View.VISIBLE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
                firstTextView.setText(words[0]);

                setViewMargins(firstTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(5f));
            } else {
                // 隐藏所有视图
                firstTextView.setVisibility(View.GONE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same three-slot split as style 11, but with fewer than three words the margin goes on top of
     * text1 rather than below the last slot: one or two words give text1 6dp sides and a 5.5dp
     * top, while three or more give text3 4.5dp sides and a 10dp bottom.
     */
    public final void bindTextLayout5(View view5, String title) {
        String[] words = title.split(" ");

        TextView firstTextView = view5.findViewById(R.id.text1);
        TextView secondTextView = view5.findViewById(R.id.text2);
        TextView otherTextView = view5.findViewById(R.id.text3);
        View space1 = view5.findViewById(R.id.space);
        View space2 = view5.findViewById(R.id.space2);

        // 设置标题各单词到文本视图中
        if (words.length >= 3) {
            // 显示所有文本视图
            firstTextView.setVisibility(View.VISIBLE);
            secondTextView.setVisibility(View.VISIBLE);
            otherTextView.setVisibility(View.VISIBLE);
            if (space1 != null) {
                space1.setVisibility(View.VISIBLE);
            }
            if (space2 != null) {
                space2.setVisibility(View.VISIBLE);
            }
            firstTextView.setText(words[0]);
            secondTextView.setText(words[1]);
            otherTextView.setText(title.substring((words[0] + " " + words[1]).length() + 1));

            setViewMargins(otherTextView, ConvertUtils.dp2px(4.5f), 0, ConvertUtils.dp2px(4.5f), ConvertUtils.dp2px(10f));
        } else if (words.length == 2) {
            // 显示最前面两个词
            firstTextView.setVisibility(View.VISIBLE);
            secondTextView.setVisibility(View.VISIBLE);
            otherTextView.setVisibility(View.GONE);
            if (space1 != null) {
                space1.setVisibility(View.GONE);
            }
            if (space2 != null) {
                space2.setVisibility(View.VISIBLE);
            }
            firstTextView.setText(words[0]);
            secondTextView.setText(words[1]);

            // setViewMargins writes all four sides, so text1's bottom margin becomes 0 while its
            // top gets 5.5dp.
            setViewMargins(firstTextView, ConvertUtils.dp2px(6f), ConvertUtils.dp2px(5.5f), ConvertUtils.dp2px(6f), 0);
        } else {
            if (words.length == 1) {
                // 只显示第一个单词
                firstTextView.setVisibility(View.VISIBLE);
                secondTextView.setVisibility(View.GONE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
                if (space2 != null) {
                    space2.setVisibility(View.GONE);
                }
                firstTextView.setText(words[0]);

                setViewMargins(firstTextView, ConvertUtils.dp2px(6f), ConvertUtils.dp2px(5.5f), ConvertUtils.dp2px(6f), 0);
            } else {
                // 隐藏所有视图
                firstTextView.setVisibility(View.GONE);
                secondTextView.setVisibility(View.GONE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
                if (space2 != null) {
                    space2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same two-slot split as style 1, but the bottom margin depends on the count: 5.5dp on text2
     * with two or more words, 3dp on text1 with one.
     */
    public final void bindTextLayout6(View view6, String title) {
        String[] words = title.split(" ");

        TextView firstTextView = view6.findViewById(R.id.text1);
        TextView otherTextView = view6.findViewById(R.id.text2);
        View space1 = view6.findViewById(R.id.space);

        // 设置标题各单词到文本视图中
        if (words.length >= 2) {
            // 显示所有文本视图
            firstTextView.setVisibility(View.VISIBLE);
            otherTextView.setVisibility(View.VISIBLE);
            if (space1 != null) {
                space1.setVisibility(View.VISIBLE);
            }
            firstTextView.setText(words[0]);
            otherTextView.setText(title.substring(title.indexOf(" ") + 1));

            setViewMargins(otherTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(5.5f));
        } else {
            if (words.length == 1) {
                // 只显示第一个单词
                firstTextView.setVisibility(View.VISIBLE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
                firstTextView.setText(words[0]);

                setViewMargins(firstTextView, ConvertUtils.dp2px(2.5f), 0, ConvertUtils.dp2px(2.5f), ConvertUtils.dp2px(3f));
            } else {
                // 隐藏所有视图
                firstTextView.setVisibility(View.GONE);
                otherTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Four-slot style: the first three words get their own slots and text4 gets the rest after the
     * third space. Four or more words put 5dp sides and a 6dp bottom on text4. Fewer words hide
     * the later slots and give text1 a top margin that grows as words drop: 9dp for three, 15.5dp
     * for two and 22dp for one.
     */
    public final void bindTextLayout7(View view7, String title) {
        String[] words = title.split(" ");

        TextView firstTextView = view7.findViewById(R.id.text1);
        TextView secondTextView = view7.findViewById(R.id.text2);
        TextView otherTextView = view7.findViewById(R.id.text3);
        TextView lastTextView = view7.findViewById(R.id.text4);
        View space1 = view7.findViewById(R.id.space);
        View space2 = view7.findViewById(R.id.space2);

        if (words.length >= 4) {
            // 显示所有文本视图
            firstTextView.setVisibility(View.VISIBLE);
            secondTextView.setVisibility(View.VISIBLE);
            otherTextView.setVisibility(View.VISIBLE);
            lastTextView.setVisibility(View.VISIBLE);
            if (space1 != null) {
                space1.setVisibility(View.VISIBLE);
            }
            if (space2 != null) {
                space2.setVisibility(View.VISIBLE);
            }
            firstTextView.setText(words[0]);
            secondTextView.setText(words[1]);
            otherTextView.setText(words[2]);
            // The offset is the first three words joined by single spaces, plus one. Example: "One
            // Two Three Four Five" gives 3 + 1 + 3 + 1 + 5 = 13, plus 1 is 14, leaving "Four Five"
            // for text4.
            lastTextView.setText(title.substring((words[0] + " " + words[1] + " " + words[2]).length() + 1));

            setViewMargins(lastTextView, ConvertUtils.dp2px(5f), 0, ConvertUtils.dp2px(5f), ConvertUtils.dp2px(6f));
        } else {
            if (words.length == 3) {
                // 显示前三个单词
                firstTextView.setVisibility(View.VISIBLE);
                secondTextView.setVisibility(View.VISIBLE);
                otherTextView.setVisibility(View.VISIBLE);
                lastTextView.setVisibility(View.GONE);
                // With three words both spacers stay visible; with two only space2 does, and with
                // one neither does.
                if (space1 != null) {
                    space1.setVisibility(View.VISIBLE);
                }
                if (space2 != null) {
                    space2.setVisibility(View.VISIBLE);
                }
                firstTextView.setText(words[0]);
                secondTextView.setText(words[1]);
                otherTextView.setText(words[2]);

                setViewMargins(firstTextView, ConvertUtils.dp2px(5f), ConvertUtils.dp2px(9f), ConvertUtils.dp2px(5f), 0);
            } else {
                if (words.length == 2) {
                    // 显示前两个单词
                    firstTextView.setVisibility(View.VISIBLE);
                    secondTextView.setVisibility(View.VISIBLE);
                    otherTextView.setVisibility(View.GONE);
                    lastTextView.setVisibility(View.GONE);
                    if (space1 != null) {
                        space1.setVisibility(View.GONE);
                    }
                    if (space2 != null) {
                        space2.setVisibility(View.VISIBLE);
                    }
                    firstTextView.setText(words[0]);
                    secondTextView.setText(words[1]);

                    setViewMargins(firstTextView, ConvertUtils.dp2px(5f), ConvertUtils.dp2px(15.5f), ConvertUtils.dp2px(5f), 0);
                } else {
                    if (words.length == 1) {
                        // 只显示第一个单词
                        firstTextView.setVisibility(View.VISIBLE);
                        secondTextView.setVisibility(View.GONE);
                        otherTextView.setVisibility(View.GONE);
                        lastTextView.setVisibility(View.GONE);
                        if (space1 != null) {
                            space1.setVisibility(View.GONE);
                        }
                        if (space2 != null) {
                            space2.setVisibility(View.GONE);
                        }
                        firstTextView.setText(words[0]);

                        setViewMargins(firstTextView, ConvertUtils.dp2px(5f), ConvertUtils.dp2px(22f), ConvertUtils.dp2px(5f), 0);
                    } else {
                        // 隐藏所有视图
                        firstTextView.setVisibility(View.GONE);
                        secondTextView.setVisibility(View.GONE);
                        otherTextView.setVisibility(View.GONE);
                        lastTextView.setVisibility(View.GONE);
                        if (space1 != null) {
                            space1.setVisibility(View.GONE);
                        }
                        if (space2 != null) {
                            space2.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Five-slot style used for pageIndex 8 and 9: the first four words get their own slots and
     * text5 gets the rest after the fourth space. Unlike the other styles, all three spacers stay
     * visible for any count from one to four and are hidden only when there are no words. Below
     * five words text1 takes a top margin that grows as words drop: 18dp for four or three, 27dp
     * for two and 33dp for one.
     */
    public final void bindTextLayout8(View view8, String title) {
        String[] words = title.split(" ");

        TextView firstTextView = view8.findViewById(R.id.text1);
        TextView secondTextView = view8.findViewById(R.id.text2);
        TextView otherTextView = view8.findViewById(R.id.text3);
        TextView lastTextView = view8.findViewById(R.id.text4);
        TextView bottomTextView = view8.findViewById(R.id.text5);
        View space1 = view8.findViewById(R.id.space);
        View space2 = view8.findViewById(R.id.space2);
        View space3 = view8.findViewById(R.id.space3);

        // 设置标题各单词到文本视图中
        if (words.length >= 5) {
            // 显示所有文本视图
            firstTextView.setVisibility(View.VISIBLE);
            secondTextView.setVisibility(View.VISIBLE);
            otherTextView.setVisibility(View.VISIBLE);
            lastTextView.setVisibility(View.VISIBLE);
            bottomTextView.setVisibility(View.VISIBLE);
            if (space1 != null) {
                space1.setVisibility(View.VISIBLE);
            }
            if (space2 != null) {
                space2.setVisibility(View.VISIBLE);
            }
            if (space3 != null) {
                space3.setVisibility(View.VISIBLE);
            }
            firstTextView.setText(words[0]);
            secondTextView.setText(words[1]);
            otherTextView.setText(words[2]);
            lastTextView.setText(words[3]);
            // Example: "a bb ccc dddd rest of it" gives 1 + 1 + 2 + 1 + 3 + 1 + 4 = 13, plus 1 is
            // 14, so text5 shows "rest of it".
            bottomTextView.setText(title.substring((words[0] + " " + words[1] + " " + words[2] + " " + words[3]).length() + 1));

            // Five or more words put 8.5dp sides and a 13dp bottom on text5; every other nonempty
            // branch sets text1's margins instead, with a zero bottom.
            setViewMargins(bottomTextView, ConvertUtils.dp2px(8.5f), 0, ConvertUtils.dp2px(8.5f), ConvertUtils.dp2px(13f));
        } else {
            if (words.length == 4) {
                // 显示前四个单词
                firstTextView.setVisibility(View.VISIBLE);
                secondTextView.setVisibility(View.VISIBLE);
                otherTextView.setVisibility(View.VISIBLE);
                lastTextView.setVisibility(View.VISIBLE);
                bottomTextView.setVisibility(View.GONE);
                if (space1 != null) {
                    space1.setVisibility(View.VISIBLE);
                }
                if (space2 != null) {
                    space2.setVisibility(View.VISIBLE);
                }
                if (space3 != null) {
                    space3.setVisibility(View.VISIBLE);
                }
                firstTextView.setText(words[0]);
                secondTextView.setText(words[1]);
                otherTextView.setText(words[2]);
                lastTextView.setText(words[3]);

                setViewMargins(firstTextView, ConvertUtils.dp2px(8.5f), ConvertUtils.dp2px(18f), ConvertUtils.dp2px(8.5f), 0);
            } else {
                if (words.length == 3) {
                    // 显示三个文字
                    firstTextView.setVisibility(View.VISIBLE);
                    secondTextView.setVisibility(View.VISIBLE);
                    otherTextView.setVisibility(View.VISIBLE);
                    lastTextView.setVisibility(View.GONE);
                    bottomTextView.setVisibility(View.GONE);
                    if (space1 != null) {
                        space1.setVisibility(View.VISIBLE);
                    }
                    if (space2 != null) {
                        space2.setVisibility(View.VISIBLE);
                    }
                    if (space3 != null) {
                        space3.setVisibility(View.VISIBLE);
                    }
                    firstTextView.setText(words[0]);
                    secondTextView.setText(words[1]);
                    otherTextView.setText(words[2]);

                    setViewMargins(firstTextView, ConvertUtils.dp2px(8.5f), ConvertUtils.dp2px(18f), ConvertUtils.dp2px(8.5f), 0);
                } else {
                    if (words.length == 2) {
                        // 显示前两个单词
                        firstTextView.setVisibility(View.VISIBLE);
                        secondTextView.setVisibility(View.VISIBLE);
                        otherTextView.setVisibility(View.GONE);
                        lastTextView.setVisibility(View.GONE);
                        bottomTextView.setVisibility(View.GONE);
                        if (space1 != null) {
                            space1.setVisibility(View.VISIBLE);
                        }
                        if (space2 != null) {
                            space2.setVisibility(View.VISIBLE);
                        }
                        if (space3 != null) {
                            space3.setVisibility(View.VISIBLE);
                        }
                        firstTextView.setText(words[0]);
                        secondTextView.setText(words[1]);

                        // Two words take a 27dp top on text1, and the single-word branch below
                        // takes 33dp, so the fewer words shown, the larger text1's top margin.
                        setViewMargins(firstTextView, ConvertUtils.dp2px(8.5f), ConvertUtils.dp2px(27f), ConvertUtils.dp2px(8.5f), 0);
                    } else {
                        if (words.length == 1) {
                            // 只显示第一个单词
                            firstTextView.setVisibility(View.VISIBLE);
                            secondTextView.setVisibility(View.GONE);
                            otherTextView.setVisibility(View.GONE);
                            lastTextView.setVisibility(View.GONE);
                            bottomTextView.setVisibility(View.GONE);
                            if (space1 != null) {
                                space1.setVisibility(View.VISIBLE);
                            }
                            if (space2 != null) {
                                space2.setVisibility(View.VISIBLE);
                            }
                            if (space3 != null) {
                                space3.setVisibility(View.VISIBLE);
                            }
                            firstTextView.setText(words[0]);

                            setViewMargins(firstTextView, ConvertUtils.dp2px(8.5f), ConvertUtils.dp2px(33f), ConvertUtils.dp2px(8.5f), 0);
                        } else {
                            // 隐藏所有视图
                            firstTextView.setVisibility(View.GONE);
                            secondTextView.setVisibility(View.GONE);
                            otherTextView.setVisibility(View.GONE);
                            lastTextView.setVisibility(View.GONE);
                            bottomTextView.setVisibility(View.GONE);
                            if (space1 != null) {
                                space1.setVisibility(View.GONE);
                            }
                            if (space2 != null) {
                                space2.setVisibility(View.GONE);
                            }
                            if (space3 != null) {
                                space3.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

}
