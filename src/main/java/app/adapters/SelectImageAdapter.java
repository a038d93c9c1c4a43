/*
 * Shows images loaded from the white_img/ asset folder. A tap records the row on the SelectImage
 * screen. It then shows that screen's interstitial ad if one is loaded, or otherwise opens the
 * image at once. The listener must be a SelectImageCallback whose selectImage field is that
 * screen.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.utils.BitmapUtils;
import app.ui.listeners.SelectImageCallback;

import com.CymeVia.AZappcreator.R;
import com.google.android.gms.ads.InterstitialAd;
import com.CymeVia.AZappcreator.ui.SelectImage;

import java.util.List;

public class SelectImageAdapter extends RecyclerView.Adapter {
    public ImageListener listener;
    /**
     * File names inside white_img/; for example "a.png" is loaded as "white_img/a.png".
     */
    public List<String> imagePaths;
    public Context context;

    public SelectImageAdapter(Context context, List<String> imagePaths, ImageListener listener) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_image, viewGroup, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        // The bitmap is loaded from assets on every bind and is not cached here.
        Bitmap bitmap = BitmapUtils.loadBitmap(this.context, "white_img/" + this.imagePaths.get(position));
        viewHolder.image.setImageBitmap(bitmap);
    }

    @Override
    public int getItemCount() {
        return this.imagePaths.size();
    }

    public interface ImageListener {
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;


        public ImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_main);
            // The holder is its own click listener, set once, and it reads the position only when
            // clicked.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                int position = getAdapterPosition();
                SelectImage activity = ((SelectImageCallback) listener).selectImage;
                // The position is stored before branching, so it is in place whether the ad is
                // shown or the image is opened directly.
                activity.selectedPosition = position;
                // While the screen is locked, a tap records the position but neither shows the ad
                // nor opens the image.
                if (!activity.locked) {
                    InterstitialAd ad = activity.ad;
                    // Without an ad, or with one that has not finished loading, the image opens
                    // directly.
                    if (ad != null && ad.isLoaded()) {
                        activity.ad.show();
                    } else {
                        activity.openSelectedImage();
                    }
                }
            }
        }
    }

}
