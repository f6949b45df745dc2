/*
 * Shows a list of strings as a column of buttons in a RecyclerView, one button per entry, and
 * reports a tap by passing that row's position to OurAlertDialogListeners.itemPressed. Colors come
 * from the WebviewApp singleton each time a row is bound, so a row bound after a settings change
 * shows the new colors. The constructor swaps the empty default list for the caller's list, and
 * getItemCount treats a null list as zero rows.
 */
package com.belvabex.ucdemirwebview.dialogs;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.belvabex.ucdemirwebview.R;
import com.belvabex.ucdemirwebview.WebviewActivity;
import com.belvabex.ucdemirwebview.WebviewApp;
import com.belvabex.ucdemirwebview.listeners.OurAlertDialogListeners;

import java.util.ArrayList;

public class ListDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor always overwrites this default, with null too when null is passed.
     */
    private ArrayList<String> list = new ArrayList<>();
    private OurAlertDialogListeners listener;

    public ListDialogAdapter(ArrayList<String> list, OurAlertDialogListeners listener) {
        // The caller's list reference is stored as is, so later changes the caller makes to it are
        // what the adapter reads on the next bind.
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_list_dialog, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String text = list.get(i);
        holder.btnSection.setText(text);

        // Every branch below sets the text color again, so this white default is always
        // overwritten.
        holder.btnSection.setTextColor(Color.WHITE);
        // isColorBlackText picks black or white text, and isColor picks getSelectedColor or the
        // gradient start color as the background; for example, black text off and isColor false
        // gives white text on the gradient start color.
        if (WebviewApp.getInstance().isColorBlackText()) {
            if (WebviewApp.getInstance().isColor()) {
                holder.btnSection.setTextColor(Color.BLACK);
                holder.btnSection.setBackgroundColor(WebviewApp.getInstance().getSelectedColor());
            } else {
                holder.btnSection.setTextColor(Color.BLACK);
                holder.btnSection.setBackgroundColor(WebviewApp.getInstance().getSelectedGradientStartColor());
            }
        } else {
            if (WebviewApp.getInstance().isColor()) {
                holder.btnSection.setTextColor(Color.WHITE);
                holder.btnSection.setBackgroundColor(WebviewApp.getInstance().getSelectedColor());
            } else {
                holder.btnSection.setTextColor(Color.WHITE);
                holder.btnSection.setBackgroundColor(WebviewApp.getInstance().getSelectedGradientStartColor());
            }
        }

        // The lambda captures the position i from this bind; rebinding the holder for another row
        // installs a new listener with that row's position.
        holder.btnSection.setOnClickListener(view -> {
            // Without a listener, taps do nothing.
            if (listener != null) listener.itemPressed(i);
        });
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        if (list != null)
            return list.size();
        return 0;
    }

    public WebviewActivity getActivity(){
        // The cast throws ClassCastException if the current activity is not a WebviewActivity.
        return (WebviewActivity) WebviewApp.getInstance().getCurrentActivity();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private MaterialButton btnSection;
        private LinearLayout llContainer;

        public ViewHolder(View view) {
            super(view);
            // The button is looked up once per holder so that binding a row does not search the
            // view tree again.
            btnSection = view.findViewById(R.id.btnSection);
        }
    }
}
