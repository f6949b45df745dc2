package com.belvabex.ucdemirwebview.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belvabex.ucdemirwebview.databinding.FragmentSplashBinding;

/**
 * Splash screen shown over the page in llSplashContainer while the first page loads.
 */
public class FragmentSplash extends Fragment {

    private boolean isDismissed = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentSplashBinding.inflate(inflater, container, false).getRoot();
    }

    /**
     * Pops the back-stack entry that startFragmentWithAnimation added, once; later calls, or calls
     * after the splash is gone, do nothing.
     */
    public void dismissFragmentSplash() {
        if (isDismissed || !isAdded()) {
            return;
        }
        isDismissed = true;
        getParentFragmentManager().popBackStack();
    }
}
