// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: what a MagicIndicator
// shows, told about the pages of the pager it follows.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
