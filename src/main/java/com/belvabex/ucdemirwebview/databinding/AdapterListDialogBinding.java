/*
 * Binds the adapter_list_dialog layout and exposes its button and its LinearLayout root as fields.
 * inflate creates the tree and hands it to bind, which checks the button by id before building the
 * instance.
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
import com.belvabex.ucdemirwebview.R;

public final class AdapterListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSection;

  @NonNull
  public final LinearLayout llContainer;

  private AdapterListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSection, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.btnSection = btnSection;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens below only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only one lookup can fail, so any id reaching the error is always the button's.
    missingId: {
      id = R.id.btnSection;
      MaterialButton btnSection = ViewBindings.findChildViewById(rootView, id);
      if (btnSection == null) {
        break missingId;
      }

      // llContainer is the root itself, cast rather than looked up, so it and getRoot return the
      // same view. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      return new AdapterListDialogBinding((LinearLayout) rootView, btnSection, llContainer);
    }
    // The failing id is turned into its resource name so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
