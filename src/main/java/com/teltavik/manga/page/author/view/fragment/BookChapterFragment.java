/*
 * Shows the chapter list of one book and routes taps on chapters to the chapter editor.
 * newInstance stores the book id in the arguments, and onCreate reads it back into bookId.
 * initView wires the list, adapter and pull-to-refresh. Pulling to refresh only posts a sticky
 * event. The list changes only when showChapters is called, and that call also ends the refresh
 * animation. setEditMode, showChapters and onViewCreated all use adapter, so they need initView to
 * have run first.
 */
package com.teltavik.manga.page.author.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teltavik.common.utils.ToastUtils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.MyBaseFragment;
import com.teltavik.manga.page.author.adapter.ChapterAdapter;
import com.teltavik.manga.page.author.model.bean.ChapterBean;
import com.teltavik.manga.page.author.view.activity.AddChapterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class BookChapterFragment extends MyBaseFragment {

    @BindView(R.id.rv_chapter_list)
    public RecyclerView mChapterList;
    @BindView(R.id.srlRefresh)
    public SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_chapter_empty)
    public TextView mEmptyView;

    public int bookId;

    public ChapterAdapter adapter;

    public static BookChapterFragment newInstance(final int bookId) {
        BookChapterFragment fragment = new BookChapterFragment();
        Bundle args = new Bundle();
        args.putInt("bookId", bookId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // adapter is only assigned in initView, so this line needs initView to have run before
        // onViewCreated.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView(View itemView) {
        mRefresh.setEnableRefresh(true);
        // The refresh reloads nothing here; it posts a sticky string event, which EventBus keeps
        // for subscribers that register later.
        mRefresh.setOnRefreshListener(refreshLayout -> org.greenrobot.eventbus.EventBus
                .getDefault().postSticky("AuthorEvent.EVENT_CHAPTER_MODIFY"));

        mChapterList.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new ChapterAdapter(requireContext());
        mChapterList.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onChapterClick);
    }

    public void showChapters(ArrayList<ChapterBean> body) {
        // The refresh is finished before the branch, so the spinner stops for empty results too.
        mRefresh.finishRefresh();
        // ObjectUtils.isEmpty treats both null and an empty list as empty. The adapter is not
        // cleared then, so its old rows stay hidden behind the empty view.
        if (ObjectUtils.isEmpty(body)) {
            mChapterList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            adapter.setData(body);
            mChapterList.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    public void setEditMode(boolean editMode) {
        adapter.setEditMode(editMode);
    }

    private void onChapterClick(int index, ChapterBean bean) {
        final int state = bean.state;
        // Chapters in state 1 or 3 only show a toast; every other state opens the editor.
        if (state == 1 || state == 3) {
            ToastUtils.show("Chapter is under review");
        } else {
            // The chapter editor receives the book id from the arguments and the tapped chapter's
            // id.
            startActivity(new Intent(requireContext(), AddChapterActivity.class)
                    .putExtra("AddChapterActivity.bookId", bookId)
                    .putExtra("AddChapterActivity.chapterId", bean.id));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments bookId keeps its default of 0.
        if (getArguments() != null) {
            bookId = getArguments().getInt("bookId");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_chapter;
    }
}
