/*
 * Holds one set of theme settings for the web view screen: the page address, color, spinner and
 * dialog style choices, whether the action bar shows, and the owner email and customer name.
 * MainActivity builds it from JSON with Gson; it can also be sent through a Parcel. Writing and
 * both reading paths use one fixed field order, so a field added to one must be added to all three
 * in the same position.
 */
package com.tr.bi.ankabinayonetimi;

import android.os.Parcel;
import android.os.Parcelable;

import com.belvabex.ucdemirwebview.WebviewActivity;
import com.belvabex.ucdemirwebview.dialogs.OurAlertDialog;

public class ThemeData implements Parcelable {

    /**
     * Gson keeps these empty-string defaults when the JSON omits the key, since the no-argument
     * constructor runs first.
     */
    public String requestedUrl = "";
    public WebviewActivity.EnumChosenColor requestedColor;
    public WebviewActivity.EnumSpinKit requestedSpinKit;
    public OurAlertDialog.EnumChosenDialogStyle requestedDialogStyle;
    /**
     * Boxed so it can be null; writeValue and readValue carry that null across a Parcel.
     */
    public Boolean shouldActionBarSeen;
    public String ownerEmail = "";
    public String customerName;

    public static final Creator<ThemeData> CREATOR = new Creator<ThemeData>() {
        @Override
        public ThemeData createFromParcel(Parcel in) {
            return new ThemeData(in);
        }

        @Override
        public ThemeData[] newArray(int size) {
            return new ThemeData[size];
        }
    };

    public ThemeData() {

    }

    protected ThemeData(Parcel in) {
        requestedUrl = in.readString();
        // Enums travel as their ordinal, with -1 meaning null; ordinal 2 reads back as
        // values()[2], so both sides need the same enum constant order.
        int tmpRequestedColor = in.readInt();
        requestedColor = tmpRequestedColor == -1 ? null : WebviewActivity.EnumChosenColor.values()[tmpRequestedColor];
        int tmpRequestedSpinKit = in.readInt();
        requestedSpinKit = tmpRequestedSpinKit == -1 ? null : WebviewActivity.EnumSpinKit.values()[tmpRequestedSpinKit];
        int tmpRequestedDialogStyle = in.readInt();
        requestedDialogStyle = tmpRequestedDialogStyle == -1 ? null : OurAlertDialog.EnumChosenDialogStyle.values()[tmpRequestedDialogStyle];
        shouldActionBarSeen = (Boolean) in.readValue(Boolean.class.getClassLoader());
        ownerEmail = in.readString();
        customerName = in.readString();
    }

    /**
     * Order here must match the constructor and readFromParcel exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestedUrl);
        dest.writeInt(requestedColor == null ? -1 : requestedColor.ordinal());
        dest.writeInt(requestedSpinKit == null ? -1 : requestedSpinKit.ordinal());
        dest.writeInt(requestedDialogStyle == null ? -1 : requestedDialogStyle.ordinal());
        dest.writeValue(shouldActionBarSeen);
        dest.writeString(ownerEmail);
        dest.writeString(customerName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same steps as the Parcel constructor, but refills an existing instance.
     */
    public void readFromParcel(Parcel in) {
        requestedUrl = in.readString();
        int tmpRequestedColor = in.readInt();
        requestedColor = tmpRequestedColor == -1 ? null : WebviewActivity.EnumChosenColor.values()[tmpRequestedColor];
        int tmpRequestedSpinKit = in.readInt();
        requestedSpinKit = tmpRequestedSpinKit == -1 ? null : WebviewActivity.EnumSpinKit.values()[tmpRequestedSpinKit];
        int tmpRequestedDialogStyle = in.readInt();
        requestedDialogStyle = tmpRequestedDialogStyle == -1 ? null : OurAlertDialog.EnumChosenDialogStyle.values()[tmpRequestedDialogStyle];
        shouldActionBarSeen = (Boolean) in.readValue(Boolean.class.getClassLoader());
        ownerEmail = in.readString();
        customerName = in.readString();
    }
}
