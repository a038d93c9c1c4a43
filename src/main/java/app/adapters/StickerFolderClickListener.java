/*
 * Toggles a sticker's selection when its tile is tapped. It rebuilds the sticker's asset path from
 * the current pager page and that folder's listing, then adds the path to or removes it from the
 * static selectedStickers collection. It then replaces the pager adapter so the pages rebind and
 * redraw their checkboxes. The adapter's listener must be the SelectStickerActivity itself.
 */
package app.adapters;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeVia.AZappcreator.ui.SelectStickerActivity;

import java.io.IOException;
import java.util.Objects;

public final class StickerFolderClickListener
        implements View.OnClickListener {
    public final StickerItemAdapter.StickerItemViewHolder holder;

    public StickerFolderClickListener(StickerItemAdapter.StickerItemViewHolder holder) {
        this.holder = holder;
    }
    @Override
    public final void onClick(View view) {
        StickerItemAdapter.StickerItemViewHolder viewHolder = this.holder;
        StickerItemAdapter.StickerItemListener listener =  viewHolder.outerAdapter().listener;
        if (listener!= null) {
            int position =  viewHolder.getAdapterPosition();
            RecyclerView recycler =  viewHolder.outerAdapter().recycler;
            SelectStickerActivity activity = (SelectStickerActivity) listener;
            // The pager's current page becomes selectedPage and chooses which asset folder is
            // listed.
            int page = activity.selectedPage = activity.viewPager.getCurrentItem();
            String folder = activity.assetFolders[page];
            // Default value kept if listing the folder throws.
            String[] stickers = new String[0];
            try {
                stickers = activity.getAssets().list(folder);
            } catch (IOException exception) {
                exception.printStackTrace();
            }
            // This builds the same "folder/name" form that StickerItemAdapter uses for its
            // checkbox test, so both look up the same key. For example, folder "a" and file
            // "b.png" give "a/b.png".
            String stickerPath = activity.assetFolders[activity.selectedPage] + "/" + stickers[position];
            Log.e("folderName===", stickerPath + "    " + activity.selectedPage);
            RecyclerView.LayoutManager lm = recycler.getLayoutManager();
            Objects.requireNonNull(lm);
            // The first visible row is stored on the activity before the pager is rebuilt. The
            // cast requires the recycler to use a LinearLayoutManager.
            activity.firstVisiblePosition = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
            Log.e("firstVisiblePosition", "0 0");
            // The same path is added on one tap and removed on the next.
            if (SelectStickerActivity.selectedStickers.contains(stickerPath)) {
                SelectStickerActivity.selectedStickers.remove(stickerPath);
            } else {
                SelectStickerActivity.selectedStickers.add(stickerPath);
            }
            // A fresh pager adapter is set, and the current page is restored right after, so the
            // user stays on the same tab.
            activity.pagerAdapter = activity.new StickerPagerAdapter(activity.getApplicationContext(), activity.assetFolders);
            activity.viewPager.setAdapter(activity.pagerAdapter);
            activity.viewPager.setCurrentItem(activity.selectedPage);
            activity.pagerAdapter.notifyDataSetChanged();
        }
    }
}
