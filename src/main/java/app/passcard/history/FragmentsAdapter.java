/*
 * Serves a fixed list of prebuilt fragments to a ViewPager by position, and takes the page count
 * from the list size. Behavior 1 in the super call lets only the current page reach the resumed
 * state.
 */
package app.passcard.history;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FragmentsAdapter extends FragmentPagerAdapter {
  public List<? extends Fragment> fragments;

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  public FragmentsAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
    super(fm, 1);
    Intrinsics.checkNotNullParameter(fm, "fm");
    Intrinsics.checkNotNullParameter(fragments, "fragments");
    this.fragments = fragments;
  }
}
