package j;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/**
 * Wraps an ActionBarContextView and a MenuBuilder, forwarding menu events to the callback i.
 */
public class e_2 extends b_2
        implements MenuBuilder.Callback {
    public Context f;
    public ActionBarContextView g;
    public b_2.a_2 i;
    public MenuBuilder l;
    public WeakReference<View> j;
    public boolean k;

    public e_2(Context context, ActionBarContextView view, b_2.a_2 callback,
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
    public void p(CharSequence title) {
        g.setTitle(title);
    }

    @Override
    public void o(int resId) {
        p(f.getString(resId));
    }

    @Override
    public void m(CharSequence subtitle) {
        g.setSubtitle(subtitle);
    }

    @Override
    public void l(int resId) {
        m(f.getString(resId));
    }

    @Override
    public void q(boolean titleOptional) {
        super.q(titleOptional);
        g.setTitleOptional(titleOptional);
    }

    @Override
    public void k(View view) {
        g.setCustomView(view);
        // Held weakly so this object does not keep the custom view alive. b() returns null once
        // the view is collected or cleared.
        j = (view != null) ? new WeakReference<>(view) : null;
    }

    @Override
    public void i() {
        i.d(this, l);
    }

    @Override
    public void a() {
        // k is set before the callback is notified, so repeated or re-entrant calls return early.
        if (k) {
            return;
        }
        k = true;
        g.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        i.b(this);
    }

    @Override
    public Menu c() {
        return l;
    }

    @Override
    public CharSequence g() {
        return g.getTitle();
    }

    @Override
    public CharSequence e() {
        return g.getSubtitle();
    }

    @Override
    public View b() {
        return (j != null) ? j.get() : null;
    }

    @Override
    public MenuInflater d() {
        // A new inflater is created on every call.
        return new g_2(g.getContext());
    }

    @Override
    public boolean j() {
        return g.j();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return i.c(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        i();
        g.l();
    }
}
