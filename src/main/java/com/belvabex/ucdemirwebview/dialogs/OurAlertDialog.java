/*
 * Builds and shows confirmation dialogs in several visual styles and reports button clicks to one
 * OurAlertDialogListeners callback. Each builder method creates an androidx AlertDialog, stores it
 * in the dialog field and, except for ourAlertDialog, shows it at once. Click handlers read both
 * the listener field and the dialog field at click time, so setAlertDialogListeners can be chained
 * after a builder call. The coloured styles and the list dialog take their colours from the
 * WebviewApp singleton. The custom layouts are inflated through the WebviewActivity that the
 * context is cast to.
 */
package com.belvabex.ucdemirwebview.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.belvabex.ucdemirwebview.R;
import com.belvabex.ucdemirwebview.WebviewActivity;
import com.belvabex.ucdemirwebview.WebviewApp;
import com.belvabex.ucdemirwebview.clippingmask.MaskableFrameLayout;
import com.belvabex.ucdemirwebview.listeners.OurAlertDialogListeners;

import java.util.ArrayList;
import java.util.HashMap;

public class OurAlertDialog {

    /**
     * Used for the dialog theme and resources in every builder. Custom-layout builders also cast
     * it to WebviewActivity through getActivity, so it must be that activity for any method other
     * than ourAlertDialog.
     */
    protected Context context;

    /**
     * Holds only the latest created dialog. Every click handler dismisses whatever this field
     * holds at click time, so one instance should carry one dialog at a time.
     */
    protected AlertDialog dialog;
    /**
     * May be null; every handler checks for null before calling it, and the dialog still dismisses
     * without a listener.
     */
    protected OurAlertDialogListeners ourAlertDialogListeners;

    public OurAlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Simple positive and negative action dialog
     * @param title Dialog Title
     * @param message Dialog Description
     * @param btnNegative Negative Button Text
     * @param btnPositive Positive Button Text
     */
    public OurAlertDialog ourAlertDialog(String title, String message, String btnNegative, String btnPositive) {

        // Creates the dialog but does not show it; the caller must chain showAlertDialog
        // afterwards.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Style_Dialog_Rounded_Corner);

        builder.setTitle(title);
        builder.setMessage(message);

        builder.setNegativeButton(btnNegative, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Unlike the custom-layout builders, no dismiss call is made here, because the
                // standard AlertDialog buttons dismiss the dialog themselves.
                if (ourAlertDialogListeners != null)
                    ourAlertDialogListeners.negativeButtonPressed();
            }
        });

        builder.setPositiveButton(btnPositive, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (ourAlertDialogListeners != null)
                    ourAlertDialogListeners.positiveButtonPressed();
            }
        });

        this.dialog = builder.create();

        // The button tint is applied in the show listener because AlertDialog.getButton returns
        // null until the dialog has been shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.Orange1));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.Orange1));
            }
        });

        return this;
    }

    /**
     * Selects the dialog built by showCurrentDialogTheme, with one constant per builder method.
     */
    public enum EnumChosenDialogStyle {
        dialog_simple_one,
        dialog_simple_two,
        dialog_simple_three,
        dialog_selected_color_one,
        dialog_selected_color_two,
        dialog_selected_color_three,
    }

    /**
     * Inflates a custom layout in place of the standard title and buttons. The layout's own
     * buttons therefore have to call dismiss themselves after notifying the listener.
     */
    public OurAlertDialog dialogSimpleOne(String title, String message, String btnNegative, String btnPositive) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Style_Dialog_Rounded_Corner);

        // Inflating with a null parent hands the view to the builder unattached. This call
        // requires the context to be a WebviewActivity.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_simple_one, null);
        builder.setView(view);

        MaterialTextView dialogTitle = view.findViewById(R.id.dialogTitle);
        MaterialTextView dialogDescription = view.findViewById(R.id.dialogDescription);

        MaterialButton btnNegativeTxt = view.findViewById(R.id.btnNegative);
        MaterialButton btnPositiveTxt = view.findViewById(R.id.btnPositive);

        dialogTitle.setText(title);
        dialogDescription.setText(message);
        btnNegativeTxt.setText(btnNegative);
        btnPositiveTxt.setText(btnPositive);

        // The lambda reads the dialog field only when clicked, which is after the create call
        // below has assigned it.
        btnNegativeTxt.setOnClickListener(view12 -> {
            if (ourAlertDialogListeners != null)
                ourAlertDialogListeners.negativeButtonPressed();
            dialog.dismiss();
        });

        btnPositiveTxt.setOnClickListener(view1 -> {
            if (ourAlertDialogListeners != null)
                ourAlertDialogListeners.positiveButtonPressed();
            dialog.dismiss();
        });

        // Creating and showing here means the returned instance is already visible. Calling
        // showAlertDialog again is not needed for this style.
        this.dialog = builder.create();
        dialog.show();

        return this;
    }

    /**
     * Same flow as dialogSimpleOne with an extra close button in the layout.
     */
    public OurAlertDialog dialogSimpleTwo(String title, String message, String btnNegative, String btnPositive) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Style_Dialog_Rounded_Corner);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_simple_two, null);
        builder.setView(view);

        MaterialTextView dialogTitle = view.findViewById(R.id.dialogTitle);
        MaterialTextView dialogDescription = view.findViewById(R.id.dialogDescription);

        MaterialButton btnClose = view.findViewById(R.id.btnClose);

        MaterialButton btnNegativeTxt = view.findViewById(R.id.btnNegative);
        MaterialButton btnPositiveTxt = view.findViewById(R.id.btnPositive);


        dialogTitle.setText(title);
        dialogDescription.setText(message);
        btnNegativeTxt.setText(btnNegative);
        btnPositiveTxt.setText(btnPositive);

        btnNegativeTxt.setOnClickListener(view12 -> {
            if (ourAlertDialogListeners != null)
                ourAlertDialogListeners.negativeButtonPressed();
            dialog.dismiss();
        });

        btnPositiveTxt.setOnClickListener(view1 -> {
            if (ourAlertDialogListeners != null)
                ourAlertDialogListeners.positiveButtonPressed();
            dialog.dismiss();
        });

        // The close button reports the same negativeButtonPressed event as the negative button.
        // Listeners cannot tell the two apart.
        btnClose.setOnClickListener(view1 -> {
            if (ourAlertDialogListeners != null)
                ourAlertDialogListeners.negativeButtonPressed();
            dialog.dismiss();
        });

        this.dialog = builder.create();
        dialog.show();

        return this;
    }

    /**
     * Identical wiring to dialogSimpleOne; only the inflated layout differs.
     */
    public OurAlertDialog dialogSimpleThree(String title, String message, String btnNegative, String btnPositive) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Style_Dialog_Rounded_Corner);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_simple_three, null);
        builder.setView(view);

        MaterialTextView dialogTitle = view.findViewById(R.id.dialogTitle);
        MaterialTextView dialogDescription = view.findViewById(R.id.dialogDescription);

        MaterialButton btnNegativeTxt = view.findViewById(R.id.btnNegative);
        MaterialButton btnPositiveTxt = view.findViewById(R.id.btnPositive);

        dialogTitle.setText(title);
        dialogDescription.setText(message);
        btnNegativeTxt.setText(btnNegative);
        btnPositiveTxt.setText(btnPositive);

        btnNegativeTxt.setOnClickListener(view12 -> {
            if (ourAlertDialogListeners != null)
                ourAlertDialogListeners.negativeButtonPressed();
            dialog.dismiss();
        });

        btnPositiveTxt.setOnClickListener(view1 -> {
            if (ourAlertDialogListeners != null)
                ourAlertDialogListeners.positiveButtonPressed();
            dialog.dismiss();
        });

        this.dialog = builder.create();
        dialog.show();


        return this;
    }

    /**
     * Tints both button labels with getChosenColor and keeps the layout's other colours.
     */
    public OurAlertDialog dialogSelectedColorOne(String title, String message, String btnNegative, String btnPositive) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Style_Dialog_Rounded_Corner);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_selectedcolor_one, null);
        builder.setView(view);

        MaterialTextView dialogTitle = view.findViewById(R.id.dialogTitle);
        MaterialTextView dialogDescription = view.findViewById(R.id.dialogDescription);

        MaterialButton btnNegativeTxt = view.findViewById(R.id.btnNegative);
        MaterialButton btnPositiveTxt = view.findViewById(R.id.btnPositive);

        // getChosenColor is evaluated once per button, so a theme change between the two calls
        // would not apply here. The two calls run back to back on the UI thread.
        btnPositiveTxt.setTextColor(getChosenColor());
        btnNegativeTxt.setTextColor(getChosenColor());

        dialogTitle.setText(title);
        dialogDescription.setText(message);
        btnNegativeTxt.setText(btnNegative);
        btnPositiveTxt.setText(btnPositive);

        btnNegativeTxt.setOnClickListener(view12 -> {
            if (ourAlertDialogListeners != null)
                ourAlertDialogListeners.negativeButtonPressed();
            dialog.dismiss();
        });

        btnPositiveTxt.setOnClickListener(view1 -> {
            if (ourAlertDialogListeners != null)
                ourAlertDialogListeners.positiveButtonPressed();
            dialog.dismiss();
        });

        this.dialog = builder.create();
        dialog.show();

        return this;
    }

    /**
     * Fills the positive button with the chosen colour and white text. The negative button gets
     * the inverse, a white fill with chosen-colour text.
     */
    public OurAlertDialog dialogSelectedColorTwo(String title, String message, String btnNegative, String btnPositive) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Style_Dialog_Rounded_Corner);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_selectedcolor_two, null);
        builder.setView(view);

        MaterialTextView dialogTitle = view.findViewById(R.id.dialogTitle);

        MaterialTextView dialogDescription = view.findViewById(R.id.dialogDescription);

        MaterialButton btnNegativeTxt = view.findViewById(R.id.btnNegative);
        MaterialButton btnPositiveTxt = view.findViewById(R.id.btnPositive);


        dialogTitle.setText(title);
        dialogDescription.setText(message);
        btnNegativeTxt.setText(btnNegative);
        btnPositiveTxt.setText(btnPositive);

        btnPositiveTxt.setBackgroundColor(getChosenColor());
        btnPositiveTxt.setTextColor(Color.WHITE);

        btnNegativeTxt.setBackgroundColor(Color.WHITE);
        btnNegativeTxt.setTextColor(getChosenColor());

        btnNegativeTxt.setOnClickListener(view12 -> {
            if (ourAlertDialogListeners != null)
                ourAlertDialogListeners.negativeButtonPressed();
            dialog.dismiss();
        });

        btnPositiveTxt.setOnClickListener(view1 -> {
            if (ourAlertDialogListeners != null)
                ourAlertDialogListeners.positiveButtonPressed();
            dialog.dismiss();
        });

        this.dialog = builder.create();
        dialog.show();

        return this;
    }

    /**
     * Fills the whole content container with the chosen colour. Title and description then turn
     * white to stay readable on it.
     */
    public OurAlertDialog dialogSelectedColorThree(String title, String message, String btnNegative, String btnPositive) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Style_Dialog_Rounded_Corner);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_selectedcolor_three, null);
        builder.setView(view);

        LinearLayout llContainer = view.findViewById(R.id.llContainer);

        MaterialTextView dialogTitle = view.findViewById(R.id.dialogTitle);

        MaterialTextView dialogDescription = view.findViewById(R.id.dialogDescription);

        MaterialButton btnNegativeTxt = view.findViewById(R.id.btnNegative);
        MaterialButton btnPositiveTxt = view.findViewById(R.id.btnPositive);

        // The positive and negative buttons below swap the scheme of dialogSelectedColorTwo, with
        // a white positive button and a chosen-colour negative one.
        llContainer.setBackgroundColor(getChosenColor());


        dialogTitle.setText(title);
        dialogDescription.setText(message);
        btnNegativeTxt.setText(btnNegative);
        btnPositiveTxt.setText(btnPositive);

        dialogTitle.setTextColor(Color.WHITE);

        dialogDescription.setTextColor(Color.WHITE);

        btnPositiveTxt.setBackgroundColor(Color.WHITE);
        btnPositiveTxt.setTextColor(getChosenColor());

        btnNegativeTxt.setBackgroundColor(getChosenColor());
        btnNegativeTxt.setTextColor(Color.WHITE);

        btnNegativeTxt.setOnClickListener(view12 -> {
            if (ourAlertDialogListeners != null)
                ourAlertDialogListeners.negativeButtonPressed();
            dialog.dismiss();
        });

        btnPositiveTxt.setOnClickListener(view1 -> {
            if (ourAlertDialogListeners != null)
                ourAlertDialogListeners.positiveButtonPressed();
            dialog.dismiss();
        });

        this.dialog = builder.create();
        dialog.show();

        return this;
    }

    /**
     * Shows a header icon, an optional title and message, a recycler list of the given strings and
     * a cancel button. The listener parameter shadows the field: it is handed to ListDialogAdapter
     * and used by the cancel button, and the field set through setAlertDialogListeners is ignored
     * here.
     */
    public OurAlertDialog listDialogOne(
            String title, String message, int drawable
            , ArrayList<String> arrayList
            , OurAlertDialogListeners ourAlertDialogListeners
    ) {
        // The view is attached to the builder only after all colours are set. The dialog is
        // created and shown at the end.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Style_Dialog_Rounded_Corner);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_with_selection_items, null);

        MaskableFrameLayout maskableFrameLayout = view.findViewById(R.id.maskableFrameLayout);

        ImageView image = view.findViewById(R.id.dialogIcon);

        TextView header = view.findViewById(R.id.txtTile);
        TextView headerSub = view.findViewById(R.id.txtDescription);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        MaterialButton btnCancels = view.findViewById(R.id.btnCancel);

        // initialize items adapter arrayList
        ListDialogAdapter listDialogAdapter = new ListDialogAdapter(arrayList, ourAlertDialogListeners);

        // initialize LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        // set adapter and layout manager to recyclerView
        recyclerView.setAdapter(listDialogAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        // A null title or message hides its view entirely rather than leaving an empty line. An
        // empty string still shows the view.
        if (title != null) {
            header.setText(title);
        } else {
            header.setVisibility(View.GONE);
        }

        if (message != null) {
            headerSub.setText(message);
        } else {
            headerSub.setVisibility(View.GONE);
        }

        // The drawable argument is a resource id resolved through the activity.
        image.setImageDrawable(getActivity().getDrawable(drawable));


        // Single-colour themes use the isColorBlackText flag to pick both the cancel button style
        // and the icon tint. Gradient themes always use the fixed light button and only tint the
        // icon by that flag.
        if (WebviewApp.getInstance().isColor()) { // if is a single color

            if (WebviewApp.getInstance().isColorBlackText()) {
                btnCancels.setBackgroundColor(Color.BLACK);
                btnCancels.setTextColor(Color.WHITE);
                DrawableCompat.setTint(
                        image.getDrawable(),
                        ContextCompat.getColor(getActivity(), R.color.black)
                );
            } else {
                btnCancels.setBackgroundColor(Color.parseColor("#ebeff3"));
                btnCancels.setTextColor(Color.parseColor("#343434"));
                DrawableCompat.setTint(
                        image.getDrawable(),
                        ContextCompat.getColor(getActivity(), R.color.white)
                );
            }

            // The icon mask background takes the single selected colour. The gradient branch below
            // uses the gradient's start colour instead.
            maskableFrameLayout.setBackgroundColor(WebviewApp.getInstance().getSelectedColor());
            maskableFrameLayout.invalidateDrawable(getActivity().getDrawable(R.drawable.mask_circle));
        } else {
            // The gradient theme has no single fill colour for the button, so the fixed hex
            // colours are used regardless of isColorBlackText.
            btnCancels.setBackgroundColor(Color.parseColor("#ebeff3"));
            btnCancels.setTextColor(Color.parseColor("#343434"));

            if (WebviewApp.getInstance().isColorBlackText()) {
                DrawableCompat.setTint(
                        image.getDrawable(),
                        ContextCompat.getColor(getActivity(), R.color.black)
                );
            } else {
                DrawableCompat.setTint(
                        image.getDrawable(),
                        ContextCompat.getColor(getActivity(), R.color.white)
                );
            }

            maskableFrameLayout.setBackgroundColor(WebviewApp.getInstance().getSelectedGradientStartColor());
            maskableFrameLayout.invalidateDrawable(getActivity().getDrawable(R.drawable.mask_circle));

        }

        // Uses the shadowing parameter, so a null listener argument means cancel only dismisses.
        btnCancels.setOnClickListener(v -> {
            if (ourAlertDialogListeners != null)
                ourAlertDialogListeners.negativeButtonPressed();
            dialog.dismiss();
        });

        // Set after configuring the child views; the builder only needs the finished view before
        // create.
        builder.setView(view);

        this.dialog = builder.create();
        dialog.show();

        return this;
    }

    /**
     * Returns an ARGB int for the current theme. In a gradient theme it parses the start colour
     * string stored under the name of WebviewActivity.enumChosenColor, so that map must hold an
     * entry for the current key. In a single-colour theme it returns getSelectedColor directly.
     */
    private int getChosenColor() {
        if (!WebviewApp.getInstance().isColor()) {
            HashMap<String, String> gradientStartColor = WebviewApp.getInstance().gradientStartColor;
            // Color.parseColor expects a colour string such as a leading hash followed by hex
            // digits, and throws IllegalArgumentException for an unknown format.
            return Color.parseColor(gradientStartColor.get(WebviewActivity.enumChosenColor.toString()));
        } else
            return WebviewApp.getInstance().getSelectedColor();
    }

    /**
     * Unchecked cast: a context that is not a WebviewActivity throws ClassCastException on the
     * first call.
     */
    private WebviewActivity getActivity() {
        return (WebviewActivity) context;
    }

    /**
     * Requires a prior builder call; with dialog still null this throws NullPointerException.
     * Needed after ourAlertDialog, which only creates the dialog.
     */
    public OurAlertDialog showAlertDialog() {
        dialog.show();
        return this;
    }

    /**
     * Dismisses only the dialog most recently stored in the field.
     */
    public OurAlertDialog dismissAlertDialog() {
        dialog.dismiss();
        return this;
    }

    /**
     * Must follow a builder call. For the builders that already show the dialog, it changes
     * back-button and outside-touch cancelling on the visible dialog. A null Boolean would throw
     * when unboxed.
     */
    public OurAlertDialog isCancelAble(Boolean state) {
        dialog.setCancelable(state);
        return this;
    }

    /**
     * Returns this so that it can sit before or after a builder in a chain. The click handlers
     * read the field only when a button is pressed.
     */
    public OurAlertDialog setAlertDialogListeners(OurAlertDialogListeners ourAlertDialogListeners) {
        this.ourAlertDialogListeners = ourAlertDialogListeners;
        return this;
    }

    /**
     * Show dialog in the given style.
     */
    public OurAlertDialog showCurrentDialogTheme(EnumChosenDialogStyle dialogStyle, String title, String message, String btnNegative, String btnPositive) {
        // Every case returns this same instance, since each builder returns this. The variable
        // only keeps the switch symmetric.
        OurAlertDialog ourAlertDialog;
        // Switching on a null dialogStyle throws NullPointerException before any case runs.
        switch (dialogStyle) {

            case dialog_simple_one:
                ourAlertDialog = dialogSimpleOne(title, message, btnNegative, btnPositive);
                break;
            case dialog_simple_two:
                ourAlertDialog = dialogSimpleTwo(title, message, btnNegative, btnPositive);
                break;
            case dialog_simple_three:
                ourAlertDialog = dialogSimpleThree(title, message, btnNegative, btnPositive);
                break;
            case dialog_selected_color_one:
                ourAlertDialog = dialogSelectedColorOne(title, message, btnNegative, btnPositive);
                break;
            case dialog_selected_color_two:
                ourAlertDialog = dialogSelectedColorTwo(title, message, btnNegative, btnPositive);
                break;
            case dialog_selected_color_three:
                ourAlertDialog = dialogSelectedColorThree(title, message, btnNegative, btnPositive);
                break;
            // All six current constants have a case, so this branch only runs for a constant added
            // later without a case. It returns without building or showing anything.
            default:
                ourAlertDialog = this;
                break;
        }

        return ourAlertDialog;
    }
}
