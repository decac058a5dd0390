/*
 * Adapts the platform PreferenceActivity to AppCompat by lazily creating one AppCompatDelegate and
 * forwarding content-view, menu, title and lifecycle calls to it. Subclasses therefore get their
 * content inflated by the delegate rather than by the framework. Lifecycle hooks call super first
 * and then the delegate, except onCreate, where the delegate has to be prepared before super runs.
 */
package synergy.com;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Preference screen whose content, menu and title calls are routed through an AppCompatDelegate
 * held for the activity's lifetime.
 */
public abstract class DelegatePreferenceActivity extends PreferenceActivity {

    private AppCompatDelegate delegate;

    /**
     * Creates the delegate on first use and returns that same instance afterwards; the null second
     * argument means no AppCompatCallback is supplied.
     */
    AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = AppCompatDelegate.create(this, null);
        }
        return delegate;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().addContentView(view, params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view factory has to be installed before super.onCreate, so that any inflation that
        // happens during creation already goes through AppCompat's inflater.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Passes the new title on so that the action bar managed by the delegate shows it as well.
        getDelegate().setTitle(title);
    }


    @Override
    public void setContentView(int layoutResId) {
        getDelegate().setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }

}
