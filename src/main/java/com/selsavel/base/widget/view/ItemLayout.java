/*
 * Builds a reusable settings-style row: the constructor inflates a fixed child layout, reads the
 * item_layout styleable attributes into the public fields, then pushes those fields onto the child
 * views. The row can show a left icon, a title, a right text with hint, either a switch or a right
 * icon, and optional top and bottom divider lines. The setters after construction change single
 * views directly; they do not re-run the constructor's layout logic. Sizes are kept in pixels and
 * are applied with COMPLEX_UNIT_PX.
 */
package com.selsavel.base.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import v2.R;

public class ItemLayout extends RelativeLayout {
    public RelativeLayout container;
    public ImageView leftIcon;
    public TextView titleView;
    public TextView rightTextView;
    public ImageView rightIcon;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch switchView;
    public TextView topLine;
    public TextView bottomLine;
    public boolean showBottomLine;
    public Context context;
    /**
     * Field initializers run after the RelativeLayout super constructor, so getResources() already
     * works; these values stay in force for any attribute the XML leaves out.
     */
    public float height = dpToPx(44);
    //背景颜色
    public int backgroundColor = Color.parseColor("#f0f0f0");
    //左边图标
    public int leftIconRes = -1;
    //标题
    public boolean bold = false;
    public String text = "";
    public int textColor = Color.parseColor("#353535");
    /**
     * Stored in pixels, rounded: with a scaledDensity of 2.0, 14 * 2.0 + 0.5 = 28.5, which
     * truncates to 28.
     */
    public float textSize = (int) (14 * getResources().getDisplayMetrics().scaledDensity + 0.5f);
    //右边文字
    public String rightText = "";
    public String rightHint = "";
    public int rightTextColor = Color.parseColor("#666666");
    public int rightHintColor = Color.parseColor("#888888");
    public float rightTextSize = (int) (12 * getResources().getDisplayMetrics().scaledDensity + 0.5f);
    //右边图标
    public int rightIconRes = -1;
    //开关
    public boolean showSwitch = false;
    public boolean switchChecked = false;
    //底部线
    public int bottomLineColor = Color.parseColor("#f0f0f0");
    public float bottomLineMarginEnd = 0;
    public float bottomLineMarginStart = 0;
    //顶部线
    public int topLineColor = Color.parseColor("#f0f0f0");
    public float topLineMarginEnd = 0;
    public float topLineMarginStart = 0;
    public boolean showTopLine = false;

    public float leftIconAlpha = 1.0f;
    public float rightIconAlpha = 1.0f;

    public ItemLayout(Context context) {
        this(context, null);
    }

    public ItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The layout is inflated with this view as its parent, so the child views become children
        // of this row.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item, this);
        container = view.findViewById(R.id.container);
        leftIcon = view.findViewById(R.id.left_icon);
        titleView = view.findViewById(R.id.title_view);
        rightTextView = view.findViewById(R.id.right_text_view);
        rightIcon = view.findViewById(R.id.right_icon);
        switchView = view.findViewById(R.id.switch_view);
        topLine = view.findViewById(R.id.top_line);
        bottomLine = view.findViewById(R.id.bottom_line);

        // Theme-aware lookup, so styled values as well as attributes set directly in XML are
        // resolved.
        TypedArray array = this.context.getTheme().obtainStyledAttributes(attrs, R.styleable.item_layout, defStyleAttr, 0);

        try {
            // Only the attribute indices that the array reports are visited. Each one is compared
            // against fixed positions in the styleable array and overwrites its matching field, so
            // fields without a matching attribute keep their initializer value.
            int n = array.getIndexCount();
            for (int i = 0; i < n; i++) {
                int attr = array.getIndex(i);
                if (attr == 1) {
                    height = array.getDimension(attr, dpToPx(44));
                } else if (attr == 0) {
                    backgroundColor = array.getColor(attr, Color.parseColor("#f0f0f0"));
                } else if (attr == 10) {
                    leftIconRes = array.getResourceId(attr, -1);
                } else if (attr == 7) {
                    bold = array.getBoolean(attr, false);
                } else if (attr == 6) {
                    // getString can return null here; rightText is later guarded by
                    // TextUtils.isEmpty, which accepts null.
                    text = array.getString(attr);
                } else if (attr == 8) {
                    textColor = array.getColor(attr, Color.parseColor("#666666"));
                } else if (attr == 9) {
                    textSize = array.getDimension(attr, 14);
                } else if (attr == 21) {
                    rightText = array.getString(attr);
                } else if (attr == 23) {
                    rightTextColor = array.getColor(attr, Color.parseColor("#666666"));
                } else if (attr == 18) {
                    rightHint = array.getString(attr);
                } else if (attr == 22) {
                    rightHintColor = array.getColor(attr, Color.parseColor("#888888"));
                } else if (attr == 24) {
                    rightTextSize = array.getDimension(attr, 14);
                } else if (attr == 19) {
                    rightIconRes = array.getResourceId(attr, -1);
                } else if (attr == 11) {
                    leftIconAlpha = array.getFloat(attr, 1.0f);
                } else if (attr == 20) {
                    rightIconAlpha = array.getFloat(attr, 1.0f);
                } else if (attr == 5) {
                    showSwitch = array.getBoolean(attr, true);
                } else if (attr == 25) {
                    switchChecked = array.getBoolean(attr, false);
                } else if (attr == 3) {
                    showTopLine = array.getBoolean(attr, false);
                } else if (attr == 16) {
                    topLineMarginStart = array.getDimension(attr, 0);
                } else if (attr == 17) {
                    topLineMarginEnd = array.getDimension(attr, 0);
                } else if (attr == 15) {
                    topLineColor = array.getColor(attr, Color.parseColor("#c0c0c0"));
                } else if (attr == 2) {
                    showBottomLine = array.getBoolean(attr, false);
                } else if (attr == 13) {
                    bottomLineMarginStart = array.getDimension(attr, 0);
                } else if (attr == 14) {
                    bottomLineMarginEnd = array.getDimension(attr, 0);
                } else if (attr == 12) {
                    bottomLineColor = array.getColor(attr, Color.parseColor("#c0c0c0"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The view setup sits in finally so it still runs when attribute parsing throws
            // partway through; in that case the fields parsed so far are applied, and the rest
            // keep their defaults. The container's height becomes the parsed or default height in
            // pixels.
            container.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (height)));
            container.setBackgroundColor(backgroundColor);
            //左边的ICON
            if (leftIconRes != -1) {
                leftIcon.setVisibility(View.VISIBLE);
                leftIcon.setImageResource(leftIconRes);
                leftIcon.setAlpha(leftIconAlpha);
            } else {
                leftIcon.setVisibility(View.GONE);
            }
            //开关或者右边ICON
            if (showSwitch) {
                rightIcon.setVisibility(View.GONE);
                switchView.setVisibility(View.VISIBLE);
                switchView.setChecked(switchChecked);
            } else {
                if (rightIconRes != -1) {
                    switchView.setVisibility(View.GONE);
                    rightIcon.setVisibility(View.VISIBLE);
                    rightIcon.setImageResource(rightIconRes);
                    rightIcon.setAlpha(rightIconAlpha);
                } else {
                    switchView.setVisibility(View.GONE);
                    rightIcon.setVisibility(View.GONE);
                }
            }
            //中间文字
            titleView.setText(text);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            titleView.setTextColor(textColor);
            if (bold) {
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            //右边文字
            rightTextView.setHint(rightHint);
            if (!TextUtils.isEmpty(rightText)) {
                rightTextView.setText(rightText);
            }
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
            rightTextView.setTextColor(rightTextColor);
            rightTextView.setHintTextColor(rightHintColor);
            //顶部线
            if (showTopLine) {
                topLine.setVisibility(View.VISIBLE);
                topLine.setBackgroundColor(topLineColor);
                // A divider that is 0.5 dp thick, rounded: at density 1.0 it is 1 px (0.5 + 0.5),
                // and at density 3.0 it is 2 px (1.5 + 0.5).
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(0.5f));
                // These margins are relative to the start and end sides, so they follow the layout
                // direction.
                layoutParams.setMarginStart((int) topLineMarginStart);
                layoutParams.setMarginEnd((int) topLineMarginEnd);
                topLine.setLayoutParams(layoutParams);
            } else {
                topLine.setVisibility(View.GONE);
            }
            //底部线
            if (showBottomLine) {
                bottomLine.setVisibility(View.VISIBLE);
                bottomLine.setBackgroundColor(bottomLineColor);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(0.5f));
                // Here the margins are placed as left and right values. The ALIGN_PARENT_BOTTOM
                // rule keeps the line at the bottom of this RelativeLayout.
                layoutParams.setMargins((int)bottomLineMarginStart, 0, (int)bottomLineMarginEnd, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomLine.setLayoutParams(layoutParams);
            } else {
                bottomLine.setVisibility(View.GONE);
            }
            // Recycled last, because every read of the array happens in the loop above; the array
            // must not be touched after this call.
            array.recycle();

        }
    }

    public void setEnableSwitchClick(boolean enable) {
        // Both flags are set together so that a disabled switch also stops reporting clicks to a
        // listener set with setOnSwitchClick.
        switchView.setEnabled(enable);
        switchView.setClickable(enable);
    }

    public void setSwitchChecked(boolean checked) {
        // Changes the switch directly and does not update the switchChecked field. A listener
        // registered through setOnSwitchCheckedChangeClick is called if the state actually
        // changes.
        switchView.setChecked(checked);
    }

    public void setItemRightText(String text) {
        this.rightText = text;
        // Unlike the constructor, this sets the text even when it is null or empty, which lets the
        // hint show again.
        rightTextView.setText(text);
    }

    public void setItemText(String text) {
        this.text = text;
        titleView.setText(text);
    }

    public void setOnSwitchClick(OnClickListener listener) {
        // Receives taps on the switch itself; the checked-change listener below also fires when
        // the state changes from code.
        switchView.setOnClickListener(listener);
    }

    public void setOnSwitchCheckedChangeClick(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }

    public void setOnRightIconClick(OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }

    public void setOnRightTextClick(OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }

    public void setItemTextColor(int color) {
        this.textColor = color;
        titleView.setTextColor(color);
    }

    public void setRightIconAlpha(float alpha) {
        this.rightIconAlpha = alpha;
        rightIcon.setAlpha(alpha);
        // Only an alpha of exactly 0 hides the icon, and INVISIBLE keeps its space in the layout.
        // A later non-zero alpha does not make the icon visible again.
        if (alpha == 0) {
            rightIcon.setVisibility(INVISIBLE);
        }
    }

    public boolean getSwitchChecked() {
        // Reads the live switch state rather than the switchChecked field, which holds only the
        // value parsed at construction.
        return switchView.isChecked();
    }

    /**
     * Converts with the screen density and rounds to the nearest pixel: at density 2.75, 44 dp
     * gives 121.0 + 0.5 = 121.5, which truncates to 121.
     */
    public final int dpToPx(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        return (int)(dp * scale + 0.5f);
    }
}
