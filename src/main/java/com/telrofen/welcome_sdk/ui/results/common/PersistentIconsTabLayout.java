/*
 * Shows each tab of a ViewPager-linked TabLayout as an image from a PageIconProvider and sets
 * those images again whenever the pager's adapter reports a data change.
 * setupWithViewPagerAndIconProvider links the tabs to the pager, subscribes addIcons to the
 * pageChanges subject on the main-thread scheduler, emits one event at once, and registers an
 * adapter observer that emits another on each change. All work flows through that subject, so
 * every refresh takes the same path. onDetachedFromWindow disposes the subscription held in the
 * CompositeDisposable.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import timber.log.Timber;

/**
 * TabLayout with persistent icons
 */

public class PersistentIconsTabLayout extends TabLayout {

    /**
     * Holds the pageChanges subscription so detaching can end it. A CompositeDisposable stays
     * disposed, so anything added after a detach is disposed at once and icons are no longer
     * applied.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    private static int lastState;
    private static int nextState = 1;
    /**
     * Only the arrival of an event matters; the payload object is ignored by addIcons.
     */
    PublishSubject<Object> pageChanges = PublishSubject.create();

    public PersistentIconsTabLayout(Context context) {
        super(context);
    }

    public PersistentIconsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersistentIconsTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupWithViewPagerAndIconProvider(ViewPager viewPager, PageIconProvider pageIconProvider) {
        int i = nextState + 113;
        lastState = i % 128;
        if (i % 2 != 0) {
            setupWithViewPager(viewPager);
            throw null;
        }
        setupWithViewPager(viewPager);
        // Without a pager or an icon provider the tabs are set up as plain TabLayout tabs and no
        // icon handling is wired.
        if (viewPager != null && pageIconProvider != null) {
            // observeOn hands each event to the main-thread scheduler, so addIcons runs on the UI
            // thread. Errors go to Timber, and under RxJava an error ends the subscription, so
            // after one failing addIcons no later events are handled.
            disposable.add(pageChanges.observeOn(AndroidSchedulers.mainThread()).subscribe(o -> addIcons(viewPager, pageIconProvider, o), Timber::e));
            // Applies the icons once for the pages present now, without waiting for the first
            // adapter change.
            pageChanges.onNext(new Object());
            PagerAdapter adapter = viewPager.getAdapter();
            // With no adapter nothing is registered; the event emitted above still reaches
            // addIcons, which reads the adapter again itself.
            if (adapter != null) {
                // Re-apply the icons whenever the adapter's pages change
                adapter.registerDataSetObserver(new DataSetObserver() {
                    private static int observerState;
                    private static int observerCounter = 1;

                    @Override
                    public void onChanged() {
                        // The observer stays registered on the adapter after detach and keeps
                        // emitting, but nothing is subscribed then.
                        pageChanges.onNext(new Object());
                        int i = observerCounter + 107;
                        observerState = i % 128;
                        if (i % 2 != 0) {
                            int i2 = 68 / 0;
                        }
                    }
                });
                int i3 = nextState + 75;
                lastState = i3 % 128;
                int i4 = i3 % 2;
            }
        }
    }

    /**
     * Walks every adapter position and sets the matching tab's custom view to an icon from the
     * provider. With a count of 3, tabs 0, 1 and 2 get views for getPageIcon(0), getPageIcon(1)
     * and getPageIcon(2); a position with no tab is skipped.
     */
    private void addIcons(ViewPager viewPager, PageIconProvider pageIconProvider, Object o) throws Exception {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                int i2 = nextState + 43;
                lastState = i2 % 128;
                TabLayout.Tab tabAt;
                if (i2 % 2 != 0) {
                    tabAt = getTabAt(i);
                    int i3 = 48 / 0;
                    if (tabAt == null) {
                        continue;
                    }
                } else {
                    tabAt = getTabAt(i);
                    if (tabAt == null) {
                        continue;
                    }
                }
                int i3 = nextState + 99;
                lastState = i3 % 128;
                if (i3 % 2 != 0) {
                    tabAt.setCustomView(createIconView(viewPager.getContext(), pageIconProvider.getPageIcon(i)));
                    throw null;
                }
                tabAt.setCustomView(createIconView(viewPager.getContext(), pageIconProvider.getPageIcon(i)));
            }
        }
    }

    /**
     * Wraps a drawable resource id in an image view sized to its content in both directions (-2 is
     * the wrap_content value); the id must name a drawable.
     */
    private static View createIconView(Context context, int i) {
        AppCompatImageView appCompatImageView = new AppCompatImageView(context);
        appCompatImageView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        appCompatImageView.setImageResource(i);
        int i2 = lastState + 125;
        nextState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return appCompatImageView;
    }

    /**
     * Ends the icon subscription before the normal detach handling.
     */
    @Override
    protected void onDetachedFromWindow() {
        int i = nextState + 99;
        lastState = i % 128;
        if (i % 2 != 0) {
            disposable.dispose();
            super.onDetachedFromWindow();
            throw null;
        }
        disposable.dispose();
        super.onDetachedFromWindow();
    }
}
