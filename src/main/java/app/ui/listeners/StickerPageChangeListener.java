/*
 * Pager listener that records the selected sticker page in SelectStickerActivity's static
 * selectedPage and redraws the tab strip; scroll callbacks are ignored.
 */
package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import com.CymeVia.AZappcreator.ui.SelectStickerActivity;

public class StickerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final SelectStickerActivity selectSticker;

    @Override
    public void onPageSelected(int position) {
        // The static field is set before notifyDataSetChanged, so anything that reads selectedPage
        // during the refresh already sees the new index.
        SelectStickerActivity.selectedPage = position;
        this.selectSticker.tabAdapter.notifyDataSetChanged();
    }

    public StickerPageChangeListener(SelectStickerActivity selectSticker) {
        this.selectSticker = selectSticker;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int value) {
    }
}
