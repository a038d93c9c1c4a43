/*
 * Click handler in MyCreation that starts MainActivity with a plain intent and no flags; it does
 * not finish MyCreation itself.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.CymeVia.AZappcreator.ui.MainActivity;
import com.CymeVia.AZappcreator.ui.MyCreation;

public final class MyCreationHomeListener implements View.OnClickListener {
    public final MyCreation myCreation;

    @Override
    public final void onClick(View view) {
        this.myCreation.startActivity(new Intent(this.myCreation, MainActivity.class));
    }

    public MyCreationHomeListener(MyCreation myCreation) {
        this.myCreation = myCreation;
    }
}
