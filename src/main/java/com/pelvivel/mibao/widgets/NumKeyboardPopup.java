/*
 * Shows a numeric keypad in a PopupWindow that types straight into one EditText. The constructor
 * takes the grid, delete button, finish label and key list from a VirtualNumKeyboardView and
 * attaches two listeners. The grid listener appends the tapped key's "name" value or closes the
 * popup, and the delete listener removes the last character. Both replace the whole text and then
 * move the cursor to its end, so input always happens at the end of the field.
 */
package com.pelvivel.mibao.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 数字键盘弹窗
 */

public class NumKeyboardPopup extends PopupWindow {

    //键盘
    private GridView gv_keybord;
    /**
     * 完成按钮
     */
    private TextView trueFinishTv;

    /**
     * 共享的键值
     */
    private ArrayList<Map<String, String>> valueList;

    /**
     * Target field; every key press reads and replaces its full text.
     */
    private EditText editText;
    private View keyboardView;
    private Activity activity;

    public NumKeyboardPopup(Activity mContext, EditText mEditText) {
        super(mContext);
        this.activity = mContext;
        this.editText = mEditText;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        keyboardView = inflater.inflate(R.layout.virtual_num_keyboard_layout, null);
        VirtualNumKeyboardView virtualNumKeyboardView = (VirtualNumKeyboardView) keyboardView.findViewById(R.id.virtualKeyboardView);
        gv_keybord = virtualNumKeyboardView.getGridView();
        trueFinishTv = virtualNumKeyboardView.getTrueFinishTv();
        RelativeLayout keyboardDeleteRl = virtualNumKeyboardView.getKeyboardDeleteRl();
        // The same list the grid adapter shows, so a grid position maps directly to its key value.
        valueList = virtualNumKeyboardView.getValueList();

        keyboardDeleteRl.setOnClickListener(deleteListener);
        gv_keybord.setOnItemClickListener(itemClickListener);

        this.setContentView(keyboardView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Fixed height of 225 dp converted to pixels for this screen; the width fills the window.
        this.setHeight(PixelUtils.dip2px(activity, 225f));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.pop_add_ainm);
        // ARGB 0x66000000 is black at alpha 0x66 (102 of 255), a translucent dark backdrop.
        ColorDrawable dw = new ColorDrawable(0x66000000);
        this.setBackgroundDrawable(dw);
    }



    /**
     * Lets the caller attach its own handler to the finish label; this class sets none.
     */
    public TextView getTrueFinishTv() {
        return trueFinishTv;
    }

    private View.OnClickListener deleteListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The text is trimmed first, so surrounding spaces are dropped; on empty text nothing
            // happens.
            String pwd = editText.getText().toString().trim();
            if (pwd.length() > 0) {
                String newPass = pwd.substring(0, pwd.length() - 1);
                editText.setText(newPass);
                Editable ea = editText.getText();
                // Keeps the cursor after the last character once the text has been replaced.
                editText.setSelection(ea.length());
            }
        }
    };
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            // Grid positions follow VirtualNumKeyboardView.initKeys: 0-8 are "1"-"9", 9 is ".", 10
            // is "0" and 11 is the blank key. This branch therefore covers every digit; for
            // example, position 10 appends "0".
            if (position < 11 && position != 9) {//点击0-9按钮
                String pwd = editText.getText().toString().trim();
                String newPass = pwd + valueList.get(position).get("name");//点击0-9按钮
                editText.setText(newPass);
                Editable ea = editText.getText();
                editText.setSelection(ea.length());
            } else {
                if (position == 9) {//点击“.”按钮
                    String pwd = editText.getText().toString().trim();
                    // At most one decimal point: "12.5" ignores a further ".", while "12" becomes
                    // "12.".
                    if (pwd.contains(".")) return;
                    String newPass = pwd + valueList.get(position).get("name");//点击'.'按钮
                    editText.setText(newPass);
                    Editable ea = editText.getText();
                    editText.setSelection(ea.length());

                }
                // The blank key at position 11 closes the keypad instead of typing.
                if (position == 11) {//关闭键盘
                    NumKeyboardPopup.this.dismiss();
                }
            }
        }
    };
}
