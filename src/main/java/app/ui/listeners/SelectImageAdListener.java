package app.ui.listeners;

import com.CymeVia.AZappcreator.ui.SelectImage;

public class SelectImageAdListener extends c.c.b.b.a.c_2 {
    public final SelectImage activity;

    @Override
    public void i() {
        this.activity.openEditor();
    }

    public SelectImageAdListener(SelectImage activity) {
        this.activity = activity;
    }
}
