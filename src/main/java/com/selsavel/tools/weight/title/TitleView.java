/*
 * Builds a title bar by inflating a layout that holds a status-bar spacer, a back group, a
 * centered title, a menu group, a bottom line and a background image. Construction runs in a fixed
 * order: defaults are set, the child views are inflated and looked up, then XML attributes
 * override the defaults, and bindData pushes every field into the views and wires the click
 * handlers. The public setters after that change single views directly. The bar's height is forced
 * to a fixed dp value plus the system status bar height.
 */
package com.selsavel.tools.weight.title;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsavel.tools.R;

public class TitleView extends RelativeLayout {

    private View mLine;
    private Context mContext;

    /**
     * A spacer whose height is set to the status bar height, or 0 when isShowStatusBar is false.
     */
    private TextView mStatusBarView;
    private TextView mContentView;
    private TextView mBackText;
    private TextView mMenuText;

    private ImageView mBackIcon;
    private ImageView mMenuIcon;
    private ImageView mBackgroundView;

    private LinearLayout mBackGroup;
    private LinearLayout mMenuGroup;

    /**
     * Read at click time, so it can be set at any point after construction.
     */
    private OnBackClickListener mBackClickListener;
    private OnMenuClickListener mMenuClickListener;

    private String titleBackContent;
    private String titleMenuContent;
    private int titleContentColor;
    private float titleContentSize;
    private boolean isShowBackIcon;
    private int titleMenuContentColor;
    private float titleMenuContentSize;
    private float titleBackContentSize;
    private int titleBackContentColor;
    private boolean isShowBackContent;
    private int titleMenuIcon;
    private int titleBackIcon;
    private int titleLineColor;
    private int titleBackgroundImage;
    private int titleBackgroundColor;
    private boolean isShowLine;
    private boolean isShowStatusBar;

    /**
     * Treated as sp, because setTextSize takes sp units.
     */
    private float defaultTitleContentSize = 19;

    private String titleContent;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults must come first so attributes left out of XML keep them, and initView must inflate
     * the children before bindData touches them.
     */
    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initDefault();
        initView();
        initTitleView(attrs, defStyleAttr);
    }

    /**
     * bindData sits in finally, so the views are populated even if reading an attribute throws.
     */
    private void initTitleView(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.TitleView, defStyleAttr, 0);
        try {
            int n = typedArray.getIndexCount();
            for (int i = 0; i < n; i++) {
                int attr = typedArray.getIndex(i);
                if (attr == R.styleable.TitleView_titleContent) {
                    titleContent = typedArray.getString(attr);
                } else if (attr == R.styleable.TitleView_titleContentSize) {
                    // getDimension returns pixels, and px2sp turns them back into sp for
                    // setTextSize, e.g. 18sp at scaledDensity 3 gives 54 px and then 18.
                    titleContentSize = px2sp(typedArray.getDimension(attr, defaultTitleContentSize));
                } else if (attr == R.styleable.TitleView_titleContentColor) {
                    titleContentColor = typedArray.getColor(attr, Color.parseColor("#353535"));
                } else if (attr == R.styleable.TitleView_titleMenuContent) {
                    titleMenuContent = typedArray.getString(attr);
                } else if (attr == R.styleable.TitleView_titleMenuContentSize) {
                    titleMenuContentSize = px2sp(typedArray.getDimension(attr, 14));
                } else if (attr == R.styleable.TitleView_titleMenuContentColor) {
                    titleMenuContentColor = typedArray.getColor(attr, Color.parseColor("#666666"));
                } else if (attr == R.styleable.TitleView_titleBackContent) {
                    titleBackContent = typedArray.getString(attr);
                } else if (attr == R.styleable.TitleView_titleBackContentSize) {
                    titleBackContentSize = px2sp(typedArray.getDimension(attr, 14));
                } else if (attr == R.styleable.TitleView_titleBackContentColor) {
                    titleBackContentColor = typedArray.getColor(attr, Color.parseColor("#666666"));
                } else if (attr == R.styleable.TitleView_isShowBackContent) {
                    isShowBackContent = typedArray.getBoolean(attr, false);
                } else if (attr == R.styleable.TitleView_isShowBackIcon) {
                    isShowBackIcon = typedArray.getBoolean(attr, true);
                } else if (attr == R.styleable.TitleView_isShowLine) {
                    isShowLine = typedArray.getBoolean(attr, true);
                } else if (attr == R.styleable.TitleView_isShowStatusBar) {
                    isShowStatusBar = typedArray.getBoolean(attr, true);
                } else if (attr == R.styleable.TitleView_titleBackIcon) {
                    titleBackIcon = typedArray.getResourceId(attr, R.mipmap.icon_weight_back_black);
                } else if (attr == R.styleable.TitleView_titleMenuIcon) {
                    // -1 is the sentinel for no menu icon; bindData hides the icon in that case.
                    titleMenuIcon = typedArray.getResourceId(attr, -1);
                } else if (attr == R.styleable.TitleView_titleBackgroundImage) {
                    // -1 is the sentinel for no background image, which makes bindData fall back
                    // to titleBackgroundColor.
                    titleBackgroundImage = typedArray.getResourceId(attr, -1);
                } else if (attr == R.styleable.TitleView_titleBackgroundColor) {
                    titleBackgroundColor = typedArray.getColor(attr, Color.parseColor("#ffffff"));
                } else if (attr == R.styleable.TitleView_titleLineColor) {
                    titleLineColor = typedArray.getColor(attr, Color.parseColor("#e0e0e0"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            bindData();
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure measures the children first; after that the bar's own size is
        // overridden.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int statusBarHeight = getStatusBarHeight(mContext);
        // The height ignores heightMeasureSpec, e.g. at density 3 the value 50.5dp becomes
        // (int)(151.5 + 0.5) = 152 px, to which the status bar height is added.
        final int h = dp2px((float) 50.5) + statusBarHeight;
        final int w = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /**
     * Copies every field into the child views and installs the back and menu click handlers. It is
     * called once, from initTitleView.
     */
    private void bindData() {
        ViewGroup.LayoutParams statusBarLayoutParams = mStatusBarView.getLayoutParams();
        // A height of 0 collapses the spacer, so the status bar area disappears from the layout.
        statusBarLayoutParams.height = isShowStatusBar ? getStatusBarHeight(mContext) : 0;
        mStatusBarView.setLayoutParams(statusBarLayoutParams);
        mContentView.setText(titleContent);
        mContentView.setTextColor(titleContentColor);
        mContentView.setTextSize(titleContentSize);

        if (isShowBackIcon) {
            mBackIcon.setVisibility(VISIBLE);
            mBackIcon.setImageResource(titleBackIcon);
        } else {
            mBackIcon.setVisibility(GONE);
        }
        // When isShowBackContent is false the back text keeps whatever the inflated layout gave
        // it.
        if (isShowBackContent) {
            mBackText.setText(titleBackContent);
            mBackText.setTextSize(titleBackContentSize);
            mBackText.setTextColor(titleBackContentColor);
        }
        if (isShowBackContent || isShowBackIcon) {
            // The back group shows when the icon is on, or when back text is enabled and not
            // empty, e.g. the icon off, the text on and the text "" hides the group.
            if (isShowBackIcon || !TextUtils.isEmpty(titleBackContent)) {
                mBackGroup.setVisibility(VISIBLE);
            } else {
                mBackGroup.setVisibility(GONE);
            }
        } else {
            mBackGroup.setVisibility(GONE);
        }
        if (titleMenuIcon != -1) {
            mMenuIcon.setImageResource(titleMenuIcon);
            mMenuIcon.setVisibility(VISIBLE);
        } else {
            mMenuIcon.setVisibility(GONE);
        }
        // The menu text is always visible; with the default "" it takes up no visible text.
        mMenuText.setVisibility(VISIBLE);
        mMenuText.setText(titleMenuContent);
        mMenuText.setTextSize(titleMenuContentSize);
        mMenuText.setTextColor(titleMenuContentColor);

        if (isShowLine) {
            mLine.setVisibility(VISIBLE);
            mLine.setBackgroundColor(titleLineColor);
        } else {
            mLine.setVisibility(GONE);
            // Color 0 is fully transparent.
            mLine.setBackgroundColor(0);
        }
        // A background image takes precedence, and the color is applied only when no image was
        // given.
        if (titleBackgroundImage != -1) {
            mBackgroundView.setImageResource(titleBackgroundImage);
        } else {
            mBackgroundView.setBackgroundColor(titleBackgroundColor);
        }

        // A listener set with setOnBackClickListener replaces the default, which finishes the host
        // only when the context is an Activity.
        mBackGroup.setOnClickListener(view -> {
            if (mBackClickListener != null) {
                mBackClickListener.onClickListener();
            } else {
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            }
        });
        // Nothing happens on a menu click until a listener is set.
        mMenuGroup.setOnClickListener(view -> {
            if (mMenuClickListener != null) {
                mMenuClickListener.onClickListener();
            }
        });
    }

    /**
     * The field is updated too, so it stays in step with the view.
     */
    public void setTitleBackgroundColor(int bgColor) {
        titleBackgroundColor = bgColor;
        mBackgroundView.setBackgroundColor(bgColor);
        invalidate();
    }

    /**
     * The background and the line are given the same color.
     */
    public void setTitleBackgroundWithLineColor(int bgColor) {
        titleBackgroundColor = bgColor;
        mBackgroundView.setBackgroundColor(bgColor);
        titleLineColor = bgColor;
        mLine.setBackgroundColor(bgColor);
        invalidate();
    }

    public void setTitleLineColor(int bgColor) {
        titleLineColor = bgColor;
        mLine.setBackgroundColor(bgColor);
        invalidate();
    }

    private void initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.titleview, this);
        mBackgroundView = rootView.findViewById(R.id.titleViewBackgroundView);

        mStatusBarView = rootView.findViewById(R.id.titleView_statusBarView);

        mContentView = rootView.findViewById(R.id.titleView_contentView);

        mBackGroup = rootView.findViewById(R.id.titleView_backGroup);
        mMenuGroup = rootView.findViewById(R.id.titleView_menuGroup);

        mBackIcon = rootView.findViewById(R.id.titleView_backIcon);
        mBackText = rootView.findViewById(R.id.titleView_backText);
        mMenuText = rootView.findViewById(R.id.titleView_menuText);
        mMenuIcon = rootView.findViewById(R.id.titleView_menuIcon);
        mLine = rootView.findViewById(R.id.titleView_line);
    }

    private void initDefault() {

        titleContent = "";
        titleContentSize = defaultTitleContentSize;
        titleContentColor = Color.parseColor("#353535");

        isShowBackIcon = true;
        titleBackContent = "";
        titleBackContentSize = 14;
        titleBackContentColor = Color.parseColor("#666666");
        titleBackIcon = R.mipmap.icon_weight_back_black;

        titleMenuContent = "";
        titleMenuContentSize = 14;
        titleMenuIcon = -1;
        titleMenuContentColor = Color.parseColor("#666666");

        isShowLine = true;
        titleBackgroundImage = -1;
        titleBackgroundColor = Color.parseColor("#ffffff");
        titleLineColor = Color.parseColor("#e0e0e0");

        isShowStatusBar = true;
    }

    public void setOnBackClickListener(OnBackClickListener backClickListener) {
        mBackClickListener = backClickListener;
    }

    /**
     * The field is stored along with the view text.
     */
    public void setTitleContent(String titleContent) {
        this.titleContent = titleContent;
        mContentView.setText(titleContent);
    }

    /**
     * Only the view changes; the titleContentColor field keeps its earlier value.
     */
    public void setTitleContentColor(int titleContentColor) {
        mContentView.setTextColor(titleContentColor);
    }

    public void setOnMenuClickListener(OnMenuClickListener menuClickListener) {
        mMenuClickListener = menuClickListener;
    }

    public void setBackIcon(int back) {
        mBackIcon.setImageResource(back);
    }

    public void setMenuIcon(int imgId) {
        mMenuIcon.setImageResource(imgId);
    }

    /**
     * Clears the image but leaves the icon's visibility as it was.
     */
    public void setEmptyMenuIcon() {
        mMenuIcon.setImageDrawable(null);
    }

    /**
     * Replaces the handler installed by bindData, so mMenuClickListener is no longer called
     * afterwards.
     */
    public void setOnMenuClickListeners(OnClickListener onClickListener) {
        mMenuGroup.setOnClickListener(onClickListener);
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 14sp at
     * scaledDensity 3 gives 42.5 and then 42.
     */
    public int sp2px(float spValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Rounds the same way, e.g. 50.5dp at density 2 gives 101.5 and then 101.
     */
    public int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The result is not rounded, so fractional sp values pass straight to setTextSize.
     */
    public float px2sp(float pxValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return pxValue / fontScale;
    }

    /**
     * Looks up the platform dimen named status_bar_height and returns 0 when no such resource is
     * found.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Called when the back group is tapped, in place of the default finish.
     */
    public interface OnBackClickListener {
        void onClickListener();
    }

    public interface OnMenuClickListener {
        void onClickListener();
    }
}
