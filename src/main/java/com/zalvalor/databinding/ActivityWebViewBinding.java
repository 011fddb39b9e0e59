/*
 * Gives typed access to the views of the activity_web_view layout: a back icon, a progress
 * indicator, a toolbar, a title text and a WebView. Each static factory hands the layout to
 * ViewDataBinding, which builds the concrete subclass and passes the views it found by id into the
 * constructor. Callers then read the public final fields and never look views up by id themselves.
 */
package com.zalvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvalor.R;
import com.zalvalor.ui.componant.MarqueeTextView;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MarqueeTextView tvTitle;

  @NonNull
  public final WebView webView;

  public ActivityWebViewBinding(Object _bindingComponent, View _root,
      AppCompatImageView ivBack, CircularProgressIndicator progressBar,
      MaterialToolbar toolbar, MarqueeTextView tvTitle, WebView webView) {
    // The zero tells the base class that this layout observes no fields, so no change listeners
    // are ever registered for it.
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component. The result has no parent, so the caller must attach its
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root at once; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the activity_web_view resource maps to this binding's concrete
    // subclass.
    return (ActivityWebViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityWebViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from activity_web_view instead of inflating a new
    // tree.
    return (ActivityWebViewBinding)ViewDataBinding.bind(component, view, R.layout.activity_web_view);
  }
}
