/*
 * Stores a fixed sourceId with the listener. One ClickListener can then serve several views and
 * tell them apart by the id passed with each click.
 */
package app.callback;

import android.view.View;

/**
 * Forwards a click to its listener together with the id of the bound callback.
 */
public class ClickHandler implements View.OnClickListener {
    final ClickListener listener;
    final int sourceId;

    public ClickHandler(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onCallbackClick(sourceId, view);
    }

    public interface ClickListener {
        void onCallbackClick(int sourceId, View view);
    }
}
