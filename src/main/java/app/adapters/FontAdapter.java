/*
 * Lists font files from the font/ asset folder and shows each row's label in that font.
 * selectedIndex decides which card gets the accent background. FontClickListener, attached once
 * per holder, changes selectedIndex and calls notifyDataSetChanged so every row recolors.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeVia.AZappcreator.R;

public class FontAdapter
        extends RecyclerView.Adapter {
    public FontListener listener;
    /**
     * File names relative to the font/ asset folder; for example "a.ttf" is loaded as
     * "font/a.ttf".
     */
    public String[] fonts;
    /**
     * Index of the highlighted row; it starts at 0, so the first font is highlighted.
     */
    public int selectedIndex;
    public Context context;

    public FontAdapter(Context context, String[] fonts, FontListener listener) {
        this.selectedIndex = 0;
        this.context = context;
        this.fonts = fonts;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.fonts.length;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        FontViewHolder holder = (FontAdapter.FontViewHolder) viewHolder;
        // The selected row gets an accent card with white text, and the others get the reverse.
        // Both colors are set on every bind because holders are reused between rows.
        if (position == this.selectedIndex) {
            holder.card.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.colorAccent));
            holder.fontName.setTextColor(Color.WHITE);
        } else {
            holder.card.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
            holder.fontName.setTextColor(ContextCompat.getColor(this.context, R.color.colorAccent));
        }
        // The typeface is read from assets again on every bind; nothing here caches it.
        Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "font/"+this.fonts[position]);
        holder.fontName.setTypeface(typeface);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v =LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_font,viewGroup,false);
        return new FontViewHolder(v);
    }

    public class FontViewHolder extends RecyclerView.ViewHolder  {
        public TextView fontName;
        public CardView card;

        public FontViewHolder(View view) {
            super(view);
            this.fontName = view.findViewById(R.id.tvFont);
            this.card = view.findViewById(R.id.cardView);
            // The listener is set once per holder and reads the position only when clicked, so it
            // still works after the holder is rebound to another row.
            view.setOnClickListener(new FontClickListener(this));
        }

        // Gives the click listener access to the adapter that owns this holder
        final FontAdapter outerAdapter() {
            return FontAdapter.this;
        }

    }

    public static interface FontListener {
    }
}
