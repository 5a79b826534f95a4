/*
 * Wires a CommentImgAdapter.ViewHolder to its inflated row in the ButterKnife style. It finds the
 * rounded image view, stores it in the holder, and routes its clicks to onCommentImgClick through
 * a debouncing listener. unbind reverses this and may be called only once.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * comment_img_item_layout项viewHolder的binding
 */
public class CommentImgAdapter$ViewHolder_ViewBinding implements Unbinder {

    private CommentImgAdapter.ViewHolder target;

    /**
     * The view is kept so that unbind can remove the click listener from the same view it was set
     * on.
     */
    private View sourceView;

    public CommentImgAdapter$ViewHolder_ViewBinding(final CommentImgAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the row has no comment_img_riv, and the description text names
        // the field and the method in that error.
        sourceView = view = Utils.findRequiredView(source, R.id.comment_img_riv, "field 'commentImgRiv' and method 'onCommentImgClick'");
        target.commentImgRiv = Utils.castView(view, R.id.comment_img_riv, "field 'commentImgRiv'", RoundedImageView.class);
        this.sourceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommentImgClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommentImgAdapter.ViewHolder target = this.target;
        // A second call throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentImgRiv = null;

        this.sourceView.setOnClickListener(null);
        this.sourceView = null;
    }
}
