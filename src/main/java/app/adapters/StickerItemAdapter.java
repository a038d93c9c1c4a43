/*
 * Shows the stickers of one asset folder as tiles. Each tile decodes its image from "folder/name"
 * and shows a checked or empty checkbox depending on whether that path is in
 * SelectStickerActivity.selectedStickers. Each holder gets a StickerFolderClickListener that
 * toggles that membership and rebuilds the pager, which is how the checkboxes change. recycler is
 * kept so the listener can read its scroll position.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeVia.AZappcreator.R;
import com.CymeVia.AZappcreator.ui.SelectStickerActivity;

import java.io.IOException;
import java.io.InputStream;

public class StickerItemAdapter
        extends RecyclerView.Adapter
{
    public StickerItemListener listener;
    public RecyclerView recycler;
    public Activity activity;
    /**
     * Asset folder put in front of every file name to form the path.
     */
    public String folder;
    /**
     * File names inside folder; the adapter position indexes this array.
     */
    public String[] stickerPaths;


    public StickerItemAdapter(String[] stickerPaths, String folder, Activity activity, RecyclerView recycler, StickerItemListener listener)
    {
        this.stickerPaths = stickerPaths;
        this.activity = activity;
        this.folder = folder;
        this.recycler = recycler;
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        return this.stickerPaths.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
    {
        StickerItemViewHolder holder = (StickerItemViewHolder)viewHolder;
        // For example, folder "a" and name "b.png" give "a/b.png". The same string is the key
        // checked in selectedStickers below.
        String path = this.folder + "/" + this.stickerPaths[position];

        InputStream stream = null;
        try
        {
            // If opening fails, stream stays null.
            stream = this.activity.getAssets().open(path);
        }
        catch (IOException exception)
        {
            exception.printStackTrace();
        }
        // decodeStream returns null for a null stream, so a file that failed to open leaves the
        // tile blank.
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        try
        {
            // Closed only after decoding, because decoding reads from the open stream.
            if (stream != null) stream.close();
        }
        catch (IOException exception)
        {
            exception.printStackTrace();
        }

        // The checkbox drawable is set on every bind because holders are reused between tiles.
        if (SelectStickerActivity.selectedStickers.contains(path)){
            holder.checkbox.setBackgroundResource(R.drawable.ic_check_box_black_24dp);
        }else {
            holder.checkbox.setBackgroundResource(R.drawable.ic_check_box_outline_blank_black_24dp);
        }

        holder.stickerImage.setImageBitmap(bitmap);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {

        View v;
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sticker_item, viewGroup , false);
        return new StickerItemViewHolder(v);
    }

    public class StickerItemViewHolder
            extends RecyclerView.ViewHolder
    {
        public ImageView stickerImage;
        public ImageView checkbox;

        public StickerItemViewHolder(View view) {
            super(view);
            stickerImage = view.findViewById(R.id.img_sticker);
            checkbox = view.findViewById(R.id.img_checkbox);
            // The listener is attached once per holder and reads the position when clicked.
            view.setOnClickListener(new StickerFolderClickListener(StickerItemViewHolder.this));

        }

        // Gives the click listener access to the adapter that owns this holder
        final StickerItemAdapter outerAdapter() {
            return StickerItemAdapter.this;
        }

    }

    public static interface StickerItemListener
    {
    }
}
