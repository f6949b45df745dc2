/*
 * Gives typed access to the fragment_splash layout: a FrameLayout root holding a LinearLayout logo
 * container and an ImageView named splash. inflate creates the layout and hands it to bind, which
 * finds both children by id and throws, naming the first absent one, if either is missing.
 */
package com.belvabex.ucdemirwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvabex.ucdemirwebview.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llLogoContainer;

  @NonNull
  public final ImageView splash;

  private FragmentSplashBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llLogoContainer, @NonNull ImageView splash) {
    this.rootView = rootView;
    this.llLogoContainer = llLogoContainer;
    this.splash = splash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated FrameLayout, not the parent, is what gets bound;
    // attaching happens below.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // llLogoContainer is checked before splash; if both are missing, the message names
    // llLogoContainer.
    missingId: {
      id = R.id.llLogoContainer;
      LinearLayout llLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLogoContainer == null) {
        break missingId;
      }

      id = R.id.splash;
      ImageView splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout.
      return new FragmentSplashBinding((FrameLayout) rootView, llLogoContainer, splash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
