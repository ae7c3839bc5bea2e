/*
 * Shows one pass-card history list, picked by the type passed to newInstance, with pull-to-refresh
 * and paged loading of pageSize rows at a time. The type is read in init, and both the lazy
 * adapter and loadData depend on it, so it must be set before either is used. On success, loadData
 * updates the loading views, then either turns off load-more after a short page or advances the
 * offset, and then replaces or appends the rows. Tapping a row child opens the book's detail
 * screen, or a not-found screen when the book is offline.
 */
package com.teltavik.manga.ui.mine.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavik.lib_basic.BaseFragment
import com.teltavik.manga.R
import com.teltavik.manga.page.novel.BookDetailActivity
import com.teltavik.manga.page.novel.NotFoundBookActivity
import com.teltavik.manga.ui.mine.model.PassCardHistoryModel
import com.teltavik.manga.ui.mine.model.PassCardHistoryType
import com.chad.library.adapter.base.BaseQuickAdapter
import api.service.ApiManager
import core.app.main.base.network.transformer.MainThreadSchedulers
import app.core.main.base.network.scheduler.SchedulerProvider
import app.common.Navigator
import app.navigation.rx.RxUtils
import app.databinding.FragmentRefreshListBinding
import app.passcard.history.PassCardExpiredAdapter
import app.passcard.history.PassCardReceivedAdapter
import app.passcard.history.PassCardUsedAdapter

class PassCardHistoryFragment : BaseFragment<FragmentRefreshListBinding>() {
    companion object {
        fun newInstance(type: PassCardHistoryType): PassCardHistoryFragment {
            val fragment = PassCardHistoryFragment()
            val args = Bundle()
            // This key must match the one read back in init.
            args.putSerializable("pass_card_history_type", type)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var type: PassCardHistoryType

    /**
     * Built lazily on first access because it depends on type, which is only known once init has
     * read the arguments.
     */
    private val adapter: BaseQuickAdapter<PassCardHistoryModel, BaseViewHolder> by lazy {
        when (type) {
            PassCardHistoryType.RECEIVED -> PassCardReceivedAdapter()
            PassCardHistoryType.CONSUMPTION -> PassCardUsedAdapter()
            PassCardHistoryType.EXPIRE -> PassCardExpiredAdapter()
        }
    }
    /**
     * Start index of the next page to request; zero means the next response is handled as the
     * first page.
     */
    private var offset = 0
    private val pageSize = 20
    override fun getLayoutRes(): Int {
        return R.layout.fragment_pass_card_history
    }

    override fun initData() {
        showLoadingView()
        loadData()
    }

    override fun init() {
        this.type = arguments?.getSerializable("pass_card_history_type") as PassCardHistoryType
        binding.refreshLayout.setOnRefreshListener {
            // Refresh starts over from the first page and re-enables load-more, which an earlier
            // short page may have turned off.
            this.offset = 0
            binding.refreshLayout.setEnableLoadMore(true)
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener { loadData() }
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val bookIsOnline = item.bookIsOnline
            val bundle = Bundle()
            bundle.putInt("book_id", item.bookId.toInt())
            bundle.putString("book_name", item.title)
            if (bookIsOnline) {
                Navigator.launch(Utils.getApp(), BookDetailActivity::class.java, bundle)
            } else {
                Navigator.launch(Utils.getApp(), NotFoundBookActivity::class.java, bundle)
            }
        }
    }

    private fun updateLoadingState(isError: Boolean, isEmpty: Boolean = false) {
        // An offset of zero means the response belongs to the first page, so the full-screen error
        // and empty states apply; later pages only end the load-more spinner and keep the rows
        // already shown.
        if (offset == 0) {
            hideLoadingView()
            binding.refreshLayout.finishRefresh()
            when {
                isError -> {
                    showNetErrorView {
                        // The retry reloads at the current offset, which is still zero here.
                        loadData()
                    }
                    binding.refreshLayout.visibility = View.GONE
                }
                isEmpty -> {
                    showEmptyView()
                    binding.refreshLayout.visibility = View.GONE
                }
                else -> {
                    binding.refreshLayout.visibility = View.VISIBLE
                }
            }
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun loadData() {
        val service = ApiManager.getInstance().getService()
        // type.ordinal is sent as the history kind, so the enum's declaration order is part of the
        // request.
        service.getPassCardHistory(type.ordinal, pageSize, offset)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .compose(MainThreadSchedulers.transformer())
            .`as`(RxUtils.wrapRequest<List<PassCardHistoryModel>>(this))
            .subscribe(
                { items ->
                    // the first page replaces the list, later pages are appended
                    val isFirstPage = offset == 0
                    // Runs before the offset advances, so updateLoadingState still sees the offset
                    // this page was requested with.
                    updateLoadingState(false, items.size == 0)
                    // A short page ends paging, for example 7 rows when pageSize is 20; a full
                    // page of 20 moves offset from 0 to 20 for the next request.
                    if (items.size < pageSize) {
                        binding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        offset += pageSize
                    }
                    if (isFirstPage) {
                        adapter.setList(items)
                    } else if (items.isNotEmpty()) {
                        adapter.addData(items)
                    }
                },
                { updateLoadingState(true) }
            )
    }


}
