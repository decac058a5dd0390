package synergy.com;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.a.w;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Preference screen whose content, menu and title calls are routed through a w delegate held for
 * the activity's lifetime.
 */
public abstract class DelegatePreferenceActivity extends PreferenceActivity {

    private w delegate;

    /**
     * Created lazily on first call and then reused, so every override below talks to the same
     * instance.
     */
    private w getDelegate() {
        if (delegate == null) {
            delegate = w.a(this, null);
        }
        return delegate;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().b(view, params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().b();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().e();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().a(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both delegate calls run before super.onCreate; keep them ahead of it.
        getDelegate().g();
        getDelegate().a(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The delegate is called only after the framework's own onDestroy has run.
        getDelegate().f();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().b(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().d();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().c();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().a(title);
    }


    /**
     * These overrides skip super, so content is set only through the delegate.
     */
    @Override
    public void setContentView(int layoutResId) {
        getDelegate().a(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().a(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().a(view, params);
    }

}
