/*
 * Binds dialog_selectedcolor_three: a LinearLayout root with a title, a description, positive and
 * negative buttons, and an inner LinearLayout container. inflate creates the tree and passes it to
 * bind. bind finds the five children by id and builds an instance only when all five exist,
 * otherwise it throws with the first missing one.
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

public final class DialogSelectedcolorThreeBinding implements ViewBinding {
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

  /**
   * Found by its own id among the root's descendants, so unlike the root it is a separate view
   * from what getRoot returns.
   */
  @NonNull
  public final LinearLayout llContainer;

  private DialogSelectedcolorThreeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull MaterialTextView dialogDescription, @NonNull MaterialTextView dialogTitle,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedcolorThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and remains
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedcolorThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; the parent, if any, only provides layout
    // params for the root.
    View root = inflater.inflate(R.layout.dialog_selectedcolor_three, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true, which requires a non-null parent, otherwise
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedcolorThreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Five ids are checked in order: btnNegative, btnPositive, dialogDescription, dialogTitle,
    // llContainer. With the description and the container both absent, the error names
    // dialogDescription, since checking stops there.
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

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // Only here is the root cast; a root that is not a LinearLayout throws ClassCastException
      // after every child was found.
      return new DialogSelectedcolorThreeBinding((LinearLayout) rootView, btnNegative, btnPositive,
          dialogDescription, dialogTitle, llContainer);
    }
    // The id of the failed lookup becomes its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
