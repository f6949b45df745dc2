/*
 * Gives typed access to the views of the activity_webview layout: a drawer root holding the web
 * view, the left and bottom navigation views, an ad banner, a progress bar, a spinner with its
 * container, and a splash container. Either inflate overload builds the view tree and passes it to
 * bind, which finds each child by id and constructs the instance. bind can also wrap a tree
 * inflated elsewhere. An instance only keeps references, so its fields stay tied to the views it
 * was bound from.
 */
package com.belvabex.ucdemirwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.belvabex.ucdemirwebview.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView bannerView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout containerSpinKit;

  @NonNull
  public final NavigationView leftNavigationView;

  @NonNull
  public final LinearLayout llSplashContainer;

  /**
   * Refers to the same view as the root returned by getRoot, because bind casts the root instead
   * of searching for a child.
   */
  @NonNull
  public final DrawerLayout mDrawerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final WebView webView;

  private ActivityWebviewBinding(@NonNull DrawerLayout rootView, @NonNull AdView bannerView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FrameLayout containerSpinKit, @NonNull NavigationView leftNavigationView,
      @NonNull LinearLayout llSplashContainer, @NonNull DrawerLayout mDrawerLayout,
      @NonNull ProgressBar progressBar, @NonNull SpinKitView spinKit, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bottomNavigationView = bottomNavigationView;
    this.containerSpinKit = containerSpinKit;
    this.leftNavigationView = leftNavigationView;
    this.llSplashContainer = llSplashContainer;
    this.mDrawerLayout = mDrawerLayout;
    this.progressBar = progressBar;
    this.spinKit = spinKit;
    this.webView = webView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent only supply layout params; attaching is
    // left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent, since a null one
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Children are checked in field order, and each id is stored before its lookup so the exit
    // below reports the one that failed. For example, a tree lacking progressBar stops there, and
    // spinKit and webView are never searched.
    missingId: {
      id = R.id.bannerView;
      AdView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.containerSpinKit;
      FrameLayout containerSpinKit = ViewBindings.findChildViewById(rootView, id);
      if (containerSpinKit == null) {
        break missingId;
      }

      id = R.id.leftNavigationView;
      NavigationView leftNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (leftNavigationView == null) {
        break missingId;
      }

      id = R.id.llSplashContainer;
      LinearLayout llSplashContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSplashContainer == null) {
        break missingId;
      }

      // The root itself is the drawer, so it is cast rather than looked up; a root of another type
      // throws ClassCastException here.
      DrawerLayout mDrawerLayout = (DrawerLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinKit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so every constructor argument is non-null.
      return new ActivityWebviewBinding((DrawerLayout) rootView, bannerView, bottomNavigationView,
          containerSpinKit, leftNavigationView, llSplashContainer, mDrawerLayout, progressBar,
          spinKit, webView);
    }
    // Converts the numeric id into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
