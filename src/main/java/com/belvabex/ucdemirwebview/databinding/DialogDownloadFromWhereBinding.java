/*
 * Binds the dialog_download_from_where layout: a NestedScrollView holding three text views used as
 * cancel, default-browser and inside-app choices. inflate builds the tree and passes it to bind.
 * bind looks up each text view by id and throws if one is absent, so every field of a returned
 * instance is set.
 */
package com.belvabex.ucdemirwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvabex.ucdemirwebview.R;

public final class DialogDownloadFromWhereBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDefaultBrowser;

  @NonNull
  public final TextView btnInsideApp;

  private DialogDownloadFromWhereBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnDefaultBrowser,
      @NonNull TextView btnInsideApp) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDefaultBrowser = btnDefaultBrowser;
    this.btnInsideApp = btnInsideApp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadFromWhereBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadFromWhereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only shapes layout params. The explicit addView
    // below attaches when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_download_from_where, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadFromWhereBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The three ids are tried in field order. If both btnDefaultBrowser and btnInsideApp were
    // absent, the error names btnDefaultBrowser, the first one reached.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDefaultBrowser;
      TextView btnDefaultBrowser = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultBrowser == null) {
        break missingId;
      }

      id = R.id.btnInsideApp;
      TextView btnInsideApp = ViewBindings.findChildViewById(rootView, id);
      if (btnInsideApp == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a NestedScrollView throws
      // ClassCastException here, after all three lookups have passed.
      return new DialogDownloadFromWhereBinding((NestedScrollView) rootView, btnCancel,
          btnDefaultBrowser, btnInsideApp);
    }
    // The message carries the resource name of the id left in the variable, not its bare integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
