/*
 * Exposes the views of the activity_dashboard_game layout as typed, non-null fields. These are a
 * MaterialToolbar, a back image view, a title of the app's MarqueeTextView type, two
 * LinearLayouts, a wallet text view and a FrameLayout. The static inflate and bind methods pass
 * this layout id to ViewDataBinding, which creates the concrete subclass. Callers then read the
 * fields, which the constructor sets once.
 */
package com.zalvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvalor.R;

public abstract class ActivityDashboardGameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentLayoutId;
    @NonNull
    public final com.zalvalor.ui.componant.MarqueeTextView gameTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final LinearLayout llMenu;
    @NonNull
    public final LinearLayout lvWalletInfo;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvWalletInfo;
    public ActivityDashboardGameBinding(Object _bindingComponent, View _root,
        FrameLayout fragmentLayoutId,
        com.zalvalor.ui.componant.MarqueeTextView gameTitle, androidx.appcompat.widget.AppCompatImageView ivBack,
        LinearLayout llMenu, LinearLayout lvWalletInfo, com.google.android.material.appbar.MaterialToolbar toolbar,
        com.google.android.material.textview.MaterialTextView tvWalletInfo) {
        // The 0 is the number of observable local fields, so this binding never rebinds because of
        // a data change.
        super(_bindingComponent, _root, 0);
        this.fragmentLayoutId = fragmentLayoutId;
        this.gameTitle = gameTitle;
        this.ivBack = ivBack;
        this.llMenu = llMenu;
        this.lvWalletInfo = lvWalletInfo;
        this.toolbar = toolbar;
        this.tvWalletInfo = tvWalletInfo;
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters, and the caller adds the
     * returned root itself.
     */
    @NonNull
    public static ActivityDashboardGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDashboardGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityDashboardGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dashboard_game, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach. The caller must place the root, for example as
     * an activity content view.
     */
    @NonNull
    public static ActivityDashboardGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDashboardGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityDashboardGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dashboard_game, null, false, component);
    }

    /**
     * The view must come from activity_dashboard_game, since the binding is looked up by that
     * layout id and cast to this type.
     */
    public static ActivityDashboardGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDashboardGameBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDashboardGameBinding) ViewDataBinding.bind(component, view, R.layout.activity_dashboard_game);
    }
}
