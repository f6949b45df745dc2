/*
 * Gives typed access to the views of the dialog_with_selection_items layout: a LinearLayout root
 * with a cancel button, an icon ImageView, a MaskableFrameLayout, a RecyclerView and two text
 * views, txtDescription and txtTile. The inflate overloads create the layout and pass it to bind,
 * which can also wrap a view that is already inflated. bind resolves the six children in a fixed
 * order and stops at the first one it cannot find, so a layout lacking any of them yields an
 * exception rather than a partial binding. The private constructor sets every final field once.
 */
package com.belvabex.ucdemirwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.belvabex.ucdemirwebview.R;
import com.belvabex.ucdemirwebview.clippingmask.MaskableFrameLayout;

public final class DialogWithSelectionItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final MaskableFrameLayout maskableFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTile;

  private DialogWithSelectionItemsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull ImageView dialogIcon,
      @NonNull MaskableFrameLayout maskableFrameLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtDescription, @NonNull TextView txtTile) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.dialogIcon = dialogIcon;
    this.maskableFrameLayout = maskableFrameLayout;
    this.recyclerView = recyclerView;
    this.txtDescription = txtDescription;
    this.txtTile = txtTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithSelectionItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithSelectionItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new layout and not the parent;
    // the parent still supplies layout params when it is given.
    View root = inflater.inflate(R.layout.dialog_with_selection_items, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithSelectionItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump to the single error path below with id still
    // naming the view that failed.
    missingId: {
      id = R.id.btnCancel;
      // The lookups run in the order btnCancel, dialogIcon, maskableFrameLayout, recyclerView,
      // txtDescription, txtTile; when several views are missing, only the earliest in that order
      // is reported.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dialogIcon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.maskableFrameLayout;
      MaskableFrameLayout maskableFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskableFrameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTile;
      TextView txtTile = ViewBindings.findChildViewById(rootView, id);
      if (txtTile == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root given to bind is not a LinearLayout.
      return new DialogWithSelectionItemsBinding((LinearLayout) rootView, btnCancel, dialogIcon,
          maskableFrameLayout, recyclerView, txtDescription, txtTile);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
