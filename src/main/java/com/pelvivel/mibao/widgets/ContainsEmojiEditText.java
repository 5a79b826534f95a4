/*
 * Edit text that refuses emoji. A text watcher inspects each inserted run of text; when the run
 * contains a rejected character, it shows a toast and puts back the text from before the change.
 * The previousText and ignoreChange fields link the watcher's before and on-change callbacks
 * across that restore. Separately, the input connection is wrapped so that a registered listener
 * hears when the keyboard finishes composing text.
 */
package com.pelvivel.mibao.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import com.cloud.core.utils.ToastUtils;

public class ContainsEmojiEditText extends EditText {

    private Context context;
    private String previousText;//记录textView改变之前的text值
    private boolean ignoreChange = false;//是否忽略本次改变,默认false

    public ContainsEmojiEditText(Context context) {
        super(context);
        this.context = context;
        // Every constructor registers the watcher, so instances built from layouts and from code
        // behave the same.
        addEmojiWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addEmojiWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        addEmojiWatcher();
    }

    private void addEmojiWatcher(){
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(!ignoreChange){
                    // Skipped during a restore so that the snapshot taken before the emoji was
                    // typed is kept.
                    previousText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!ignoreChange){
                    try{
                        if(count >= 2){//表情符号的字符长度最小为2
                            // Only the inserted run, from start to start + count, is checked;
                            // existing text is not rescanned.
                            CharSequence input = s.subSequence(start, start + count);
                            if(containsEmoji(input.toString())){
                                // Set before setText because setText calls this watcher again at
                                // once. That nested pass skips saving previousText and, in
                                // onTextChanged, resets the flag to false, so the next real edit
                                // is checked.
                                ignoreChange = true;
                                ToastUtils.showLong(context,"不支持输入表情符号");
                                setText(previousText);
                                CharSequence text = getText();
                                if (text instanceof Spannable) {
                                    Spannable spanText = (Spannable) text;
                                    // setText moves the cursor to the start; this puts it back at
                                    // the end of the restored text.
                                    Selection.setSelection(spanText, text.length());
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    ignoreChange = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /** 判断是否是合法字符（非Emoji） */
    private static boolean isValidChar(char cs){
        // Accepts 0x0, tab, line feed and carriage return, and rejects other controls below 0x20.
        // It also rejects the surrogate range 0xD800 to 0xDFFF, plus 0xFFFE and 0xFFFF. Java
        // stores characters above 0xFFFF as surrogate pairs, so any such character, most emoji
        // among them, is rejected through its surrogates.
        if (cs == 0x0){
            return true;
        } else if(cs == 0x9){
            return true;
        } else if(cs == 0xA){
            return true;
        } else if(cs == 0xD){
            return true;
        } else if(cs < 0x20){
            return false;
        } else if(cs <= 0xD7FF){
            return true;
        } else if(cs < 0xE000){
            return false;
        } else if(cs <= 0xFFFD){
            return true;
        } else if(cs < 0x10000){
            return false;
        } else if(cs <= 0x10FFFF){
            return true;
        } else{
            return false;
        }
    }

    /** 判断是否有Emoji */
    public static boolean containsEmoji(String str){
        boolean bl = false;

        int len = str.length();
        for (int i = 0;i < len;i++){
            char cs = str.charAt(i);
            // Stops at the first rejected char; an empty string returns false.
            bl = !isValidChar(cs);
            if (bl){
                break;
            }
        }

        return bl;
    }


    /** 控制表情输入 */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Returns null when the base view offers no connection. Otherwise the base connection is
        // wrapped, as mutable, in EmojiInputConnection.
        return super.onCreateInputConnection(outAttrs) == null?null:new EmojiInputConnection(super.onCreateInputConnection(outAttrs),true);
    }

    private InputEditText.OnFinishComposingListener composingListener;

    public void setOnFinishComposingListener(InputEditText.OnFinishComposingListener composingListener){
        this.composingListener = composingListener;
    }

    public class EmojiInputConnection extends InputConnectionWrapper {

        public EmojiInputConnection(InputConnection target, boolean mutable){
            super(target,mutable);
        }

        /**
         * 结束组合输入时通知onFinishComposingListener
         */
        @Override
        public boolean finishComposingText(){
            boolean revalue = super.finishComposingText();
            // Super runs first, so the listener is told only after composing has ended, and the
            // result is returned unchanged. With no listener set, nothing is notified.
            if (composingListener != null){
                composingListener.finishComposing();
            }
            return revalue;
        }

    }

}
