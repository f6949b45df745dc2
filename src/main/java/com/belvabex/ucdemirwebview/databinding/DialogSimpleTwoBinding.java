/*
 * Gives typed access to the views of the dialog_simple_two layout: a LinearLayout root holding
 * close, negative and positive buttons plus a title and a description text view. Both inflate
 * overloads end in bind, and callers holding an already inflated root can call bind directly. bind
 * looks up each child by id and builds an instance only when all five are present, otherwise it
 * throws. Every field is final and set once in the private constructor, so a binding always points
 * at the same views.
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

public final class DialogSimpleTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialTextView dialogDescription;

  @NonNull
  public final MaterialTextView dialogTitle;

  private DialogSimpleTwoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnClose,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull MaterialTextView dialogDescription, @NonNull MaterialTextView dialogTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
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
  public static DialogSimpleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflate would otherwise return
    // the parent; attaching by hand below keeps root as the inflated layout that bind expects.
    View root = inflater.inflate(R.layout.dialog_simple_two, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view that
    // was not found, and the code after the block reports that one.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById returns null when no view under rootView carries the id, which sends
      // control out of the block.
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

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

      // The cast requires the given root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new DialogSimpleTwoBinding((LinearLayout) rootView, btnClose, btnNegative,
          btnPositive, dialogDescription, dialogTitle);
    }
    // Example: if btnNegative is absent, id still holds R.id.btnNegative, and the message ends
    // with "id/btnNegative".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
