/*
 * Binds dialog_selectedcolor_two, a LinearLayout holding a title, a description, and positive and
 * negative buttons. An instance comes from inflate, which builds the tree, or from bind on a tree
 * the caller already has. bind resolves the four children by id and throws, naming the first
 * absent one, instead of returning a partly filled instance.
 */
package com.belvabex.ucdemirwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.belvabex.ucdemirwebview.R;

public final class DialogSelectedcolorTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialTextView dialogDescription;

  @NonNull
  public final MaterialTextView dialogTitle;

  private DialogSelectedcolorTwoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull MaterialTextView dialogDescription, @NonNull MaterialTextView dialogTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedcolorTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent gives the root no container layout params and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedcolorTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params and the step
    // below handles attaching.
    View root = inflater.inflate(R.layout.dialog_selectedcolor_two, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedcolorTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Children are tried as btnNegative, btnPositive, dialogDescription, dialogTitle. If
    // btnPositive is absent, the error names it and the two text views are never searched.
    missingId: {
      id = R.id.btnNegative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.dialogDescription;
      MaterialTextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      MaterialTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so a root of another type throws
      // ClassCastException here.
      return new DialogSelectedcolorTwoBinding((LinearLayout) rootView, btnNegative, btnPositive,
          dialogDescription, dialogTitle);
    }
    // The message gets the resource name of the failed id so it points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
