// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: the mark under the
// selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageSelected(int position);
}
