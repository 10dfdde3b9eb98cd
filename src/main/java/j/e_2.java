package j;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/**
 * Wraps an ActionBarContextView and a MenuBuilder, forwarding menu events to the callback i.
 */
public class e_2 extends ActionMode
        implements MenuBuilder.Callback {
    public Context f;
    public ActionBarContextView g;
    public ActionMode.Callback i;
    public MenuBuilder l;
    public WeakReference<View> j;
    public boolean k;

    public e_2(Context context, ActionBarContextView view, ActionMode.Callback callback,
                                boolean isFocusable) {
        f = context;
        g = view;
        i = callback;
        // The menu uses the view's context, not f, and defaults items to show as actions if there
        // is room. Registering this routes selections to onMenuItemSelected.
        l = new MenuBuilder(view.getContext())
                .setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        l.setCallback(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        g.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(f.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        g.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitle(f.getString(resId));
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        super.setTitleOptionalHint(titleOptional);
        g.setTitleOptional(titleOptional);
    }

    @Override
    public void setCustomView(View view) {
        g.setCustomView(view);
        // Held weakly so this object does not keep the custom view alive. getCustomView() returns
        // null once the view is collected or cleared.
        j = (view != null) ? new WeakReference<>(view) : null;
    }

    @Override
    public void invalidate() {
        i.onPrepareActionMode(this, l);
    }

    @Override
    public void finish() {
        // k is set before the callback is notified, so repeated or re-entrant calls return early.
        if (k) {
            return;
        }
        k = true;
        g.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        i.onDestroyActionMode(this);
    }

    @Override
    public Menu getMenu() {
        return l;
    }

    @Override
    public CharSequence getTitle() {
        return g.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return g.getSubtitle();
    }

    @Override
    public View getCustomView() {
        return (j != null) ? j.get() : null;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is created on every call.
        return new SupportMenuInflater(g.getContext());
    }

    @Override
    public boolean isTitleOptional() {
        return g.isTitleOptional();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return i.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        invalidate();
        g.showOverflowMenu();
    }
}
