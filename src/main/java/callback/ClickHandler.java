/*
 * Adapts a listener that has onClick(sourceId, view) to the base class. Its method reference is
 * passed in as the base ClickListener.
 */
package callback;

import android.view.View;

/**
 * app.callback.ClickHandler for listeners whose method is named onClick.
 */
public final class ClickHandler extends app.callback.ClickHandler {

    public ClickHandler(ClickListener listener, int sourceId) {
        super(listener::onClick, sourceId);
    }

    public interface ClickListener {
        void onClick(int sourceId, View view);
    }
}
