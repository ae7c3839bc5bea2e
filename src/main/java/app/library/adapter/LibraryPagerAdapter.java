/*
 * Serves a fixed list of PreferenceBookFragment pages to a ViewPager and records the view of the
 * page currently shown. setPrimaryItem updates currentView after the superclass call, and a
 * fragment whose view isn't created yet leaves it null.
 */
package app.library.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.teltavik.manga.page.library.PreferenceBookFragment;

import java.util.List;

public class LibraryPagerAdapter extends FragmentPagerAdapter {

    public List<PreferenceBookFragment> fragments;


    public View currentView;

    public LibraryPagerAdapter(FragmentManager fragmentManager, int behavior, List<PreferenceBookFragment> fragments) {
        super(fragmentManager, behavior);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof View) {
            currentView = (View) object;
        } else if (object instanceof Fragment) {
            currentView = ((Fragment) object).getView();
        }
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
