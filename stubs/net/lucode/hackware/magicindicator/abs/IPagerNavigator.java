/* Stand-in for MagicIndicator's IPagerNavigator (JitPack-only, not served here): what a
   MagicIndicator hosts and forwards page events to. Written from the project's callers. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
