/*
 * Shows one icon tab per sticker group, with an indicator view visible only on the tab whose
 * position matches the selected page. A tap sets that static page, refreshes the activity's
 * tabAdapter and moves the activity's viewPager to the same index, so the tabs and pages stay in
 * step. The listener must be a SelectStickerCallback that holds the activity.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.SelectStickerCallback;

import com.CymeVia.AZappcreator.R;
import com.CymeVia.AZappcreator.ui.SelectStickerActivity;

/**
 * Top tabs of sticker groups; the selected tab is the static selectedPage in the activity.
 */
public class StickerTabAdapter
        extends RecyclerView.Adapter
{
    public StickerTabListener listener;
    /**
     * Its length sets the tab count, so stickerIds must be at least as long.
     */
    public String[] stickerNames;
    /**
     * Drawable resource ids, one per tab, at the same index as stickerNames.
     */
    public int[] stickerIds;

    public StickerTabAdapter(int[] stickerIds, int index, String[] stickerNames, StickerTabListener listener)
    {
        this.stickerNames = stickerNames;
        this.stickerIds = stickerIds;
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        return this.stickerNames.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
    {
        StickerTabViewHolder holder = (StickerTabViewHolder)viewHolder;
        holder.stickerImage.setImageResource(this.stickerIds[position]);
        int selected = SelectStickerActivity.selectedPage;
        // Both visibility states are set because holders are reused. GONE also removes the
        // indicator from the layout.
        if(selected == position)
            holder.selectedView.setVisibility(View.VISIBLE);
        else
            holder.selectedView.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_parent_sticker, viewGroup , false);
        return new StickerTabViewHolder(v);
    }

    public class StickerTabViewHolder
            extends RecyclerView.ViewHolder
    {
        public ImageView stickerImage;
        public View selectedView;


        public StickerTabViewHolder(View view)
        {
            super(view);
            this.stickerImage = view.findViewById(R.id.img_sticker);
            this.selectedView = view.findViewById(R.id.view_v);

            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View clicked)
                {
                    StickerTabAdapter.StickerTabListener tabListener = StickerTabAdapter.this.listener;
                    if (tabListener != null) {
                        // The position is read at click time, so it matches the tab's current
                        // place in the list.
                        int position = StickerTabViewHolder.this.getAdapterPosition();
                        SelectStickerActivity activity = ((SelectStickerCallback) tabListener).activity;
                        SelectStickerActivity.selectedPage = position;
                        // Refreshing the tab list held by the activity rebinds the tabs, so the
                        // indicator moves to the new page.
                        activity.tabAdapter.notifyDataSetChanged();
                        // Moves the pager to the same index as the tapped tab.
                        activity.viewPager.setCurrentItem(position);
                    }
                }
            });



        }

    }

    public static interface StickerTabListener
    {
    }
}
