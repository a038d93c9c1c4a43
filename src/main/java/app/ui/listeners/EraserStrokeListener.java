package app.ui.listeners;

import com.CymeVia.AZappcreator.ui.EasyPaint;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class EraserStrokeListener implements OnSeekChangeListener {
    public final EasyPaint easyPaint;

    public EraserStrokeListener(EasyPaint easyPaint) {
        this.easyPaint = easyPaint;
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        // The slider value goes to one of two stored fields, chosen by pencilMode. The
        // drawing area's eraser stroke is updated in either case.
        if (this.easyPaint.pencilMode) {
            this.easyPaint.pencilSize = seekParams.progress;
        } else {
            this.easyPaint.eraserStroke = seekParams.progress;
        }
        this.easyPaint.drawingArea.setEraserStroke(seekParams.progress);
    }
}
