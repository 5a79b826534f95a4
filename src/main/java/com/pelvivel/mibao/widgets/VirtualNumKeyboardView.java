/*
 * Builds the twelve-key numeric keypad. It inflates layout_virtual_keyboard and fills a list of
 * single-entry maps keyed "name" with the key labels. It binds that list to the grid through
 * VirtualKeyboardAdapter. It then exposes the grid, delete button, finish label and list, so a
 * host such as NumKeyboardPopup can wire up the behaviour.
 */
package com.pelvivel.mibao.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.VirtualKeyboardAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VirtualNumKeyboardView extends RelativeLayout {

    private GridView gridView;
    private RelativeLayout keyboardDeleteRl;
    private TextView trueFinishTv;

    /**
     * 共享的键值
     */
    private ArrayList<Map<String, String>> valueList;
 
    /**
     * Kept for the adapter created in initAdapter.
     */
    Context context;

    public VirtualNumKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualNumKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflated without a parent and then added with addView, so this layout holds it as a
        // child.
        View view = View.inflate(context, R.layout.layout_virtual_keyboard, null);
        valueList = new ArrayList<>();
        keyboardDeleteRl = (RelativeLayout) view.findViewById(R.id.keyboard_delete_rl);
        gridView = (GridView) view.findViewById(R.id.gv_keybord);
        trueFinishTv = (TextView) view.findViewById(R.id.true_finish_tv);
        // initKeys must run before initAdapter so the adapter receives the filled list.
        initKeys();
        initAdapter();

        this.addView(view);
    }

    private void initKeys() {
        Map<String, String> map = null;
        // The list index is i - 1: i 1-9 give "1"-"9" at positions 0-8, i 10 gives "." at 9, i 11
        // gives "0" at 10 and i 12 gives an empty label at 11.
        for (int i = 1; i < 13; i++) {
            map = new HashMap<String, String>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", ".");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            } else if (i == 12) {
                map.put("name", "");
            }
            valueList.add(map);
        }
    }

    /**
     * 向GridView中添加adapter
     */
    private void initAdapter() {
        VirtualKeyboardAdapter adapter = new VirtualKeyboardAdapter(context, valueList);
        gridView.setAdapter(adapter);
    }

    public GridView getGridView() {
        return gridView;
    }

    public RelativeLayout getKeyboardDeleteRl() {
        return keyboardDeleteRl;
    }

    public TextView getTrueFinishTv() {
        return trueFinishTv;
    }

    /**
     * Returns the list itself, so the host maps grid positions to the same entries the adapter
     * shows.
     */
    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }

}
