/*
 * Gives typed access to the views of the dialog_chart_info layout. These are a title text, a close
 * icon and, for each of the Jodi and Pana charts, a neumorph card, a ConstraintLayout, a text and
 * an arrow icon. The static inflate and bind methods hand the layout to ViewDataBinding, which
 * creates the concrete subclass and passes it the views found by id. Callers then use the public
 * final fields to attach listeners or set text.
 */
package com.zalvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zalvalor.R;

import soup.neumorphism.NeumorphCardView;

public abstract class DialogChartInfoBinding extends ViewDataBinding {
  /**
   * Each chart has a ConstraintLayout field and a NeumorphCardView field, and either one can serve
   * as that chart's tap target.
   */
  @NonNull
  public final ConstraintLayout clJodiChart;

  @NonNull
  public final ConstraintLayout clPanaChart;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivJodiChartArrow;

  @NonNull
  public final AppCompatImageView ivPanaChartRightArrow;

  @NonNull
  public final NeumorphCardView ncvJodiChart;

  @NonNull
  public final NeumorphCardView ncvPanaChart;

  @NonNull
  public final MaterialTextView titleSelectDateOfBid;

  @NonNull
  public final MaterialTextView tvJodiChart;

  @NonNull
  public final MaterialTextView tvPanaChart;

  /**
   * Parameter order is by field name, and the concrete subclass must follow it exactly, since
   * several parameters share a type and a swap would compile.
   */
  public DialogChartInfoBinding(Object _bindingComponent, View _root,
      ConstraintLayout clJodiChart, ConstraintLayout clPanaChart, AppCompatImageView ivClose,
      AppCompatImageView ivJodiChartArrow, AppCompatImageView ivPanaChartRightArrow,
      NeumorphCardView ncvJodiChart, NeumorphCardView ncvPanaChart,
      MaterialTextView titleSelectDateOfBid, MaterialTextView tvJodiChart,
      MaterialTextView tvPanaChart) {
    // Zero observed fields, so the base class creates no change listeners for this layout.
    super(_bindingComponent, _root, 0);
    this.clJodiChart = clJodiChart;
    this.clPanaChart = clPanaChart;
    this.ivClose = ivClose;
    this.ivJodiChartArrow = ivJodiChartArrow;
    this.ivPanaChartRightArrow = ivPanaChartRightArrow;
    this.ncvJodiChart = ncvJodiChart;
    this.ncvPanaChart = ncvPanaChart;
    this.titleSelectDateOfBid = titleSelectDateOfBid;
    this.tvJodiChart = tvJodiChart;
    this.tvPanaChart = tvPanaChart;
  }

  @NonNull
  public static DialogChartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, so the caller decides where the root view
    // goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters to the top view and does not
    // receive it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because dialog_chart_info is mapped to this binding's concrete subclass.
    return (DialogChartInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_chart_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogChartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout parameters in the XML are dropped when it is inflated.
    return (DialogChartInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_chart_info, null, false, component);
  }

  public static DialogChartInfoBinding bind(@NonNull View view) {
    // Uses the default component to bind a view already inflated from dialog_chart_info.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChartInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChartInfoBinding)ViewDataBinding.bind(component, view, R.layout.dialog_chart_info);
  }
}
