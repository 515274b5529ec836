/*
 * Dialog for editing one profile field. The constructor records which field is being edited on the
 * activity. onCreate fills the input with the current text and sets its input type by field, then
 * shares the EditText through activity.inputEdit. Both buttons report to the activity, which then
 * reads the entered text and acts on it.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;

import com.lorvaren.xuanr_decorationapp.R;

class ProfileEditDialog extends Dialog {
    final PersonalProfileActivity activity;
    private Context context;
    private String text;

    public ProfileEditDialog(PersonalProfileActivity paramProfile, Context context, int themeResId, String text, int fieldIndex) {
        super(context, themeResId);
        activity = paramProfile;
        this.context = context;
        this.text = text;
        // ProfileHandler's 1002 case reads this index later to pick the view to refresh, so
        // opening another dialog overwrites it.
        activity.fieldIndex = fieldIndex;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myinfo_edit_field_dialog_layout);
        // The EditText is stored on the activity so the activity's click handler can reach the
        // text without holding the dialog.
        activity.inputEdit = ((EditText) findViewById(R.id.inputEdit));
        activity.inputEdit.setText(text);
        // Index 2 (the id number in ProfileHandler) takes plain text and index 3 (the phone) takes
        // digits; other fields keep the layout's input type.
        if (activity.fieldIndex == 2) {
            activity.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (activity.fieldIndex == 3) {
            activity.inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        Button confirmButton = (Button) findViewById(R.id.confirm_button);
        Button cancelButton = (Button) findViewById(R.id.cancel_button);
        // Both buttons share the activity as their listener, so it must tell them apart by view
        // id.
        confirmButton.setOnClickListener(activity);
        cancelButton.setOnClickListener(activity);
    }
}
