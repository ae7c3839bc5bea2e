/*
 * Hosts a three-tab pager of pass-card history lists, with each tab a PassCardHistoryFragment
 * built for one history type. The CommonNavigator indicator and the ViewPager are kept in step
 * both ways. Tapping a tab sets the pager's current item, and ViewPagerHelper passes page scrolls
 * back to the indicator.
 */
package com.teltavik.manga.ui.mine

import com.blankj.utilcode.util.Utils
import com.teltavik.manga.R
import com.teltavik.manga.base.BaseBindingActivity
import com.teltavik.manga.ui.mine.fragment.PassCardHistoryFragment
import com.teltavik.manga.ui.mine.model.PassCardHistoryType
import app.databinding.ViewPagerIndicatorBinding
import app.passcard.history.FragmentsAdapter
import app.passcard.history.TabNavigatorAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class PassCardHistoryActivity : BaseBindingActivity<ViewPagerIndicatorBinding>() {

    override fun setLayoutRes(): Int {
        return R.layout.activity_pass_card
    }

    override fun initData() {
    }

    override fun init() {
        binding.ivIcon.setOnClickListener { finish() }
        // Titles and fragments are matched by index, so both lists must keep the same order and
        // length.
        val titles = listOf(
            R.string.usable, R.string.consumption, R.string.expire
        )
        val fragments = listOf(
            PassCardHistoryFragment.newInstance(PassCardHistoryType.RECEIVED),
            PassCardHistoryFragment.newInstance(PassCardHistoryType.CONSUMPTION),
            PassCardHistoryFragment.newInstance(PassCardHistoryType.EXPIRE),
        )
        val indicatorManager = CommonNavigator(Utils.getApp())
        indicatorManager.isAdjustMode = true
        indicatorManager.adapter = TabNavigatorAdapter(titles) { _, index ->
            binding.viewPager.currentItem = index
        }
        binding.indicator.navigator = indicatorManager
        binding.viewPager.adapter = FragmentsAdapter(supportFragmentManager, fragments)
        // Keeps every tab's fragment alive, so switching tabs does not rebuild its list.
        binding.viewPager.offscreenPageLimit = fragments.size
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
    }

}
