/*
 * Click handler for one row of the MyCreation list: it opens ImageActivity and passes that row's
 * image path under the extra key imgpath.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.CymeVia.AZappcreator.ui.ImageActivity;
import com.CymeVia.AZappcreator.ui.MyCreation;

public final class CreationItemListener implements View.OnClickListener {
    public final MyCreation.CreationAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, ImageActivity.class);
        // The position is captured at construction, so imagePaths must still hold that index when
        // the click arrives.
        intent.putExtra("imgpath", this.adapter.imagePaths.get(this.position));
        this.adapter.activity.startActivity(intent);
    }

    public CreationItemListener(MyCreation.CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
