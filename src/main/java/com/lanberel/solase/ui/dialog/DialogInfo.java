/*
 * Builds centered info dialogs from one shared layout. baseDialog inflates the layout, wires
 * tap-to-dismiss on the backdrop and on the first button, and shows the dialog before returning
 * it. The showInfo variants then fill in the title and message, hiding each one that is empty. The
 * showYes variants also reveal a yes button, either beside the no button or in a vertical row.
 * Callers receive an already visible dialog and attach their own handler to the yes view.
 */
package com.lanberel.solase.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanberel.solase.R;
import com.lanberel.solase.utils.constant.ResourcesUtils;

public class DialogInfo {

    public static Dialog showInfo(Context context, int titleid, int messageid) {
        String title;
        // Ids at or below zero mean no text, so this overload maps them to null and the String
        // overload then hides that line; showInfo(ctx, someTitleId, 0) shows a title with no
        // message.
        if (titleid <= 0) {
            title = null;
        } else {
            title = ResourcesUtils.getString(titleid);
        }

        String message;
        if (messageid <= 0) {
            message = null;
        } else {
            message = ResourcesUtils.getString(messageid);
        }

        return showInfo(context, title, message);
    }

    public static Dialog showInfo(Context context, String title, String message) {
        final Dialog dialog = baseDialog(context);
        TextView titleT = dialog.findViewById(R.id.textview1);
        TextView messageT = dialog.findViewById(R.id.textview2);

        // A null or empty string sets the view to GONE, so it takes no space in the layout.
        if (!TextUtils.isEmpty(title)) {
            titleT.setText(title);
        } else {
            titleT.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            messageT.setText(message);
        } else {
            messageT.setVisibility(View.GONE);
        }


        return dialog;
    }


    /**
     * 提示框
     */
    public static Dialog showYesInfo(Context context, int title, int message) {
        final Dialog dialog = baseDialog(context);
        TextView titleT = dialog.findViewById(R.id.textview1);
        TextView messageT = dialog.findViewById(R.id.textview2);
        TextView noT = dialog.findViewById(R.id.textview3);
        final TextView yesT = dialog.findViewById(R.id.textview4);
        View line = dialog.findViewById(R.id.line1);
        // The id goes straight to setText(int); a non-positive id hides the line instead of
        // looking up a string.
        if (title > 0) {
            titleT.setText(title);
        } else {
            titleT.setVisibility(View.GONE);
        }

        if (message > 0) {
            messageT.setText(message);
        } else {
            messageT.setVisibility(View.GONE);
        }
        noT.setText(R.string.dialog_no);
        yesT.setText(R.string.dialog_yes);

        noT.setTextColor(ResourcesUtils.getColor(R.color.text_1581dc));
        yesT.setTextColor(ResourcesUtils.getColor(R.color.text_1581dc));
        // The yes button textview4 and its divider line1 are revealed here. The no button is the
        // shared textview3, which baseDialog already wired to dismiss.
        line.setVisibility(View.VISIBLE);
        yesT.setVisibility(View.VISIBLE);


        return dialog;
    }


    public static Dialog showYesVerticalInfo(Context context, int title, int message) {
        final Dialog dialog = baseDialog(context);
        TextView titleT = dialog.findViewById(R.id.textview1);
        TextView messageT = dialog.findViewById(R.id.textview2);
        TextView noT = dialog.findViewById(R.id.textview3);
        // The vertical variant uses textview5 as yes and reveals the linearlayout1 container
        // instead of the line1 divider, while textview3 still dismisses.
        final TextView yesT = dialog.findViewById(R.id.textview5);
        View line = dialog.findViewById(R.id.linearlayout1);
        line.setVisibility(View.VISIBLE);
        if (title > 0) {
            titleT.setText(title);
        } else {
            titleT.setVisibility(View.GONE);
        }

        if (message > 0) {
            messageT.setText(message);
        } else {
            messageT.setVisibility(View.GONE);
        }
        noT.setText(R.string.dialog_no);
        yesT.setText(R.string.dialog_yes);

        noT.setTextColor(ResourcesUtils.getColor(R.color.text_1581dc));
        yesT.setTextColor(ResourcesUtils.getColor(R.color.text_1581dc));

        yesT.setVisibility(View.VISIBLE);


        return dialog;
    }

    private static Dialog baseDialog(final Context context) {
        // Each call inflates a fresh layout into a new dialog, so no view state carries over
        // between dialogs.
        final Dialog dialog = new Dialog(context, R.style.showDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_showinfo, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        // The inflated root is kept as the decor view's tag, so it can be read back from the
        // window's decor view.
        decorView.setTag(view);
        dialog.setCancelable(true);

        // A tap on the outer layout around the card dismisses the dialog.
        dialog.findViewById(R.id.dialogRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The empty listener makes the inner dialogLl clickable, so taps on the card are consumed
        // there and do not reach dialogRl's dismiss.
        dialog.findViewById(R.id.dialogLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // textview3 acts as the default close button; a caller that needs another action replaces
        // this listener, as DialogManager does.
        dialog.findViewById(R.id.textview3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        return dialog;
    }
}
