package com.belvabex.ucdemirwebview.listeners;

/**
 * Receives the presses of every dialog built by OurAlertDialog: a list item by its position, or
 * the negative or positive button.
 */
public interface OurAlertDialogListeners {

    void itemPressed(int pressedPosition);

    void negativeButtonPressed();

    void positiveButtonPressed();
}
