package app.callback;

import android.view.View;

/**
 * A click listener that hands the click on to its binding together with the id of the view's
 * listener, so one binding method can serve several views.
 */
public final class ClickListener implements View.OnClickListener {

    public interface OnClickHandler {
        void onClick(int sourceId, View view);
    }

    private final OnClickHandler handler;
    private final int sourceId;

    public ClickListener(OnClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }
}
