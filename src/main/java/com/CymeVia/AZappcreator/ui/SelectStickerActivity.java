/*
 * Shows one tab and one page per folder in assetFolders, each page a three-column grid of that
 * folder's asset files. The checked stickers, the page and the parent index are static, so they
 * are shared by every instance of this screen and outlive it. The pager opens on the static
 * selectedPage. The done and close buttons get listeners that receive this activity.
 */
package com.CymeVia.AZappcreator.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.adapters.StickerItemAdapter;
import app.adapters.StickerTabAdapter;
import app.ui.listeners.SelectStickerCallback;
import app.ui.listeners.StickerClearListener;
import app.ui.listeners.StickerPageChangeListener;
import app.ui.listeners.StickerSelectListener;

import com.CymeVia.AZappcreator.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Sticker picker: one tab and one page a sticker folder; the checked stickers go back to the
 * paint screen as "folder/file" asset paths.
 */
public class SelectStickerActivity extends AppCompatActivity implements StickerItemAdapter.StickerItemListener {

    /**
     * Static, so the checked list survives the screen being closed and opened again until
     * something clears it.
     */
    public static ArrayList<String> selectedStickers = new ArrayList<>();
    /**
     * Page shown when the screen opens.
     */
    public static int selectedPage;
    public static int selectedParentIndex;

    public ViewPager viewPager;
    /**
     * Index i names tab i and page i; the tab icons below must be in the same order.
     */
    public String[] assetFolders = {"stickers/animals", "stickers/shapes"};
    public StickerTabAdapter tabAdapter;
    public StickerPagerAdapter pagerAdapter;
    public StickerItemAdapter stickerAdapter;
    public int firstVisiblePosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sticker);

        RecyclerView tabs = findViewById(R.id.rec_tabs);
        tabs.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        int[] tabIcons = {R.drawable.tab_animals, R.drawable.tab_shapes};
        // The tab list starts with index 0 marked; the pager may open on another page.
        tabAdapter = new StickerTabAdapter(tabIcons, 0, assetFolders, new SelectStickerCallback(this));
        tabs.setAdapter(tabAdapter);

        viewPager = findViewById(R.id.view_pager);
        pagerAdapter = new StickerPagerAdapter(this, assetFolders);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(selectedPage);
        viewPager.addOnPageChangeListener(new StickerPageChangeListener(this));

        findViewById(R.id.btn_done).setOnClickListener(new StickerSelectListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new StickerClearListener(this));
    }

    /**
     * One page a sticker folder: a grid of that folder's stickers.
     */
    public class StickerPagerAdapter extends PagerAdapter {
        public Context context;
        public String[] folders;

        public StickerPagerAdapter(Context context, String[] folders) {
            this.context = context;
            this.folders = folders;
        }

        @Override
        public int getCount() {
            return folders.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // If listing fails the page shows an empty grid.
            String[] stickers = new String[0];
            try {
                stickers = context.getAssets().list(folders[position]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            RecyclerView recycler = new RecyclerView(context);
            recycler.setLayoutManager(new GridLayoutManager(context, 3));
            // Overwritten for each page created, and the pager also builds pages next to the
            // visible one, so this field holds the adapter of the page created last.
            stickerAdapter = new StickerItemAdapter(stickers, folders[position], SelectStickerActivity.this,
                    recycler, SelectStickerActivity.this);
            recycler.setAdapter(stickerAdapter);
            // Every new page scrolls to the same saved position.
            recycler.scrollToPosition(firstVisiblePosition);
            // The page must be added to the container and returned, since isViewFromObject matches
            // the returned object against the view.
            container.addView(recycler);
            return recycler;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the RecyclerView returned by instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
