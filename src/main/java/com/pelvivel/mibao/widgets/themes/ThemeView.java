/*
 * Lays out a white RelativeLayout row with optional left and right views pinned to the edges and a
 * middle view between them. Each part is inflated from an XML layout resource if one is given,
 * otherwise it comes from getLeftView, getMiddleView or getRightView in the subclass. The
 * constructor reads the resource ids, lets the subclass read its attributes, then adds the left,
 * right and finally the middle part. This order means the side ids and measured widths already
 * exist when the middle part is built. Every view with an id inside the three parts forwards
 * clicks to one shared key listener.
 */
package com.pelvivel.mibao.widgets.themes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pelvivel.mibao.R;

/**
 * ThemeView
 * 说明：基础布局分三部分：中间内容区、左右可选区
 */
public abstract class ThemeView extends RelativeLayout {
    private int leftResId = 0;
    private int middleResId = 0;
    private int rightResId = 0;
    //子试图没有ID时使用的默认ID
    private int leftViewId = 780197443;
    private int middleViewId = 302837852;
    private int rightViewId = 448357457;
    //当前类型
    private ViewType viewType = null;
    //左试图的宽度
    private int leftViewWidth = 0;
    //右试图的宽度
    private int rightViewWidth = 0;
    //按键事件
    private OnThemeViewKeyListener keyListener = null;

    public ThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ThemeView);
        leftResId = a.getResourceId(0, 0);
        middleResId = a.getResourceId(1, 0);
        rightResId = a.getResourceId(2, 0);
        a.recycle();
        // This runs before setupViews so that the get*View methods and setViewType in the subclass
        // see its attributes.
        readAttributes(context, attrs);
        setupViews();
        this.setBackgroundColor(Color.WHITE);
    }

    /**
     * 设置各个试图
     */
    private void setupViews() {
        // Java evaluates arguments left to right, so the left view is added and measured before
        // the right, and both before the middle.
        addMiddleView(addLeftView(), addRightView());
    }

    /**
     * 设置按钮点击事件
     */
    private void bindClickListeners(View view) {
        // The listener is read at click time, so one set after construction still receives clicks.
        // Views without an id are not bound, but their children are still searched.
        if (view.getId() != View.NO_ID) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (keyListener != null) {
                        keyListener.onKeyListener(v, v.getId());
                    }
                }
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                bindClickListeners(group.getChildAt(i));
            }
        }
    }

    /**
     * 初始化中间校区
     */
    private void addMiddleView(View leftView, View rightView) {
        View view = null;
        if (middleResId != 0) {
            view = View.inflate(getContext(), middleResId, null);
        } else {
            view = getMiddleView();
        }
        if (view != null) {
            if (view.getId() == View.NO_ID) {
                view.setId(middleViewId);
            } else {
                middleViewId = view.getId();
            }
            if (view.getLayoutParams() == null) {
                LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                // Text-theme middle views stay full width. Other middle views are placed between
                // whichever side views exist, using the ids recorded by addLeftView and
                // addRightView.
                if (viewType != ViewType.textTheme) {
                    if (leftView != null) {
                        param.addRule(RelativeLayout.RIGHT_OF, leftViewId);
                    }
                    if (rightView != null) {
                        param.addRule(RelativeLayout.LEFT_OF, rightViewId);
                    }
                }
                view.setLayoutParams(param);
            }
            bindClickListeners(view);
            addView(view);
        }
    }

    /**
     * 初始化左边响应区
     */
    private View addLeftView() {
        View view = null;
        if (leftResId != 0) {
            view = View.inflate(getContext(), leftResId, null);
        } else {
            view = getLeftView();
        }
        if (view != null) {
            // An existing id is recorded so that the middle view's RIGHT_OF rule points at it.
            if (view.getId() == View.NO_ID) {
                view.setId(leftViewId);
            } else {
                leftViewId = view.getId();
            }
            // Only views without layout params get this default: content-sized, vertically centred
            // and against the left edge.
            if (view.getLayoutParams() == null) {
                LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                view.setLayoutParams(param);
            }
            //给点击的add事件
            bindClickListeners(view);
            addView(view);
            // Measures with no size limit before layout to get the natural width returned by
            // getLeftViewWidth; the width stays 0 when there is no left view.
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            leftViewWidth = view.getMeasuredWidth();
        }
        return view;
    }

    /**
     * 初始化右边响应区
     */
    private View addRightView() {
        View view = null;
        if (rightResId != 0) {
            view = View.inflate(getContext(), rightResId, null);
        } else {
            view = getRightView();
        }
        if (view != null) {
            if (view.getId() == View.NO_ID) {
                view.setId(rightViewId);
            } else {
                rightViewId = view.getId();
            }
            if (view.getLayoutParams() == null) {
                LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                view.setLayoutParams(param);
            }
            bindClickListeners(view);
            addView(view);
            // Uses the same unconstrained measure as the left view, which feeds getRightViewWidth.
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rightViewWidth = view.getMeasuredWidth();
        }
        return view;
    }

    /**
     * 子类解析自身属性
     */
    protected abstract void readAttributes(Context context, AttributeSet attrs);

    /**
     * 初始化左试图，注意，该试图内不要处理按钮接听事件，在它上层的Layout上接听
     */
    protected abstract View getLeftView();

    /**
     * 初始化左试图的宽度 单位 px
     */
    protected int getLeftViewWidth() {
        return leftViewWidth;
    }

    /**
     * 初始化中间试图，注意，该试图内不要处理按钮接听事件，在它上层的Layout上接听
     */
    protected abstract View getMiddleView();

    /**
     * 初始化右试图，注意，该试图内不要处理按钮接听事件，在它上层的Layout上接听
     */
    protected abstract View getRightView();

    /**
     * 初始化右试图的宽度 单位 px
     */
    protected int getRightViewWidth() {
        return rightViewWidth;
    }

    /**
     * 设置按钮事件监听
     */
    public void setOnThemeViewKeyListener(OnThemeViewKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    /**
     * This only affects layout when called from readAttributes, since setupViews runs once in the
     * constructor.
     */
    protected void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }
}
