/*
 * Builds a configurable settings-style row. The constructor inflates R.layout.item_layout into
 * this view, looks up its child views, reads any ItemLayout XML attributes into fields, and then
 * pushes those fields onto the children in one pass. The row has a left icon and label, a right
 * text with a hint, either a switch or a right icon in the trailing slot, and optional top and
 * bottom divider lines. The public setters update a field and its child view together, while the
 * switch getter and setter work on the widget directly. Pixel sizes come from dp2px and sp2px,
 * which round using the screen's display metrics.
 */
package com.selsavel.tools.weight.itemview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.selsavel.tools.R;

public class ItemLayout extends RelativeLayout {
    private RelativeLayout itemContainer;               // 根布局
    private ImageView leftIcon;                         // 左图标
    private TextView itemText;                          // 左文字内容
    private boolean itemLayout_itemText_isBold = false; // 文字是否加粗
    /**
     * Field initializers run after the RelativeLayout super constructor returns, so dp2px can
     * already read display metrics. At density 2.0 this default is 44 * 2 + 0.5 = 88.5, truncated
     * to 88 px.
     */
    private float itemLayout_container_height = dp2px(44);     // item高度
    private int itemLayout_backgroundColor = Color.parseColor("#f0f0f0");  // 背景颜色
    /**
     * -1 means there is no left icon; init and setItemIcon hide the ImageView in that case.
     */
    private int itemLayout_leftIcon = -1;               // 左图标
    private String itemLayout_itemText = "";            // 左文字内容
    private TextView rightText;                         // 右文字内容
    private int itemText_textColor = Color.parseColor("#353535");   // 左边文字颜色
    /**
     * Stored in pixels and later applied with COMPLEX_UNIT_PX, so it is not scaled a second time.
     * With a scaledDensity of 3.0, 14 sp gives 42 px.
     */
    private float itemText_textSize = sp2px(14);        // 左边文字大小
    private String itemLayout_rightText = "";           // 右边文字内容
    private String itemLayout_rightHintText = "";       // 右边文字默认显示内容
    private int itemText_rightTextColor = Color.parseColor("#666666");  // 右边文字内容颜色
    private int itemText_rightHintTextColor = Color.parseColor("#888888");  // 右边文字默认显示内容颜色
    private float itemText_rightTextSize = sp2px(12);   // 右边文字大小
    private ImageView rightIcon;                        // 右图标
    private int itemLayout_rightIcon = -1;              // 右图标内容
    private float itemLayout_rightIconWidth = dp2px(12);    // 右图标宽度
    /**
     * When true, the switch takes the trailing slot and the right icon is hidden, even if
     * itemLayout_rightIcon is set.
     */
    private boolean itemLayout_isShowSwitch = false;    // 是否显示开关
    private Switch switchItem;                          // 开关
    /**
     * Read only once, during init. getSwitchChecked reads the widget itself, so this field does
     * not follow later toggles.
     */
    private boolean itemLayout_switchIsSelect = false;  // 开关是否被选中
    private TextView lineBottom;                        // 底部分割线
    private int itemLayout_lineBottom_color = Color.parseColor("#f0f0f0");  // 底部分割线颜色
    private float lineBottom_marginRight = 0.0f;        // 底部分割线距离右边
    private float lineBottom_marginLeft = 0.0f;         // 底部分割线距离左边
    private TextView lineTop;                           // 顶部分割线
    private int itemLayout_lineTop_color = Color.parseColor("#f0f0f0");  // 顶部分割线颜色
    private float lineTop_marginRight = 0.0f;           // 顶部分割线距离右边
    private float lineTop_marginLeft = 0.0f;            // 顶部分割线距离左边
    /**
     * Has no initializer, so it starts false, like the top-line flag.
     */
    private boolean itemLayout_isShowLineBottom;        // 是否显示底部分割线
    private boolean itemLayout_isShowLineTop = false;   // 是否显示顶部分割线
    /**
     * The alphas are kept so that setItemIcon(int) reapplies the last left alpha when the image
     * changes.
     */
    private float itemLayout_leftIcon_alpha = 1.0f;
    private float itemLayout_rightIcon_alpha = 1.0f;

    private Context mContext;

    public ItemLayout(Context context) {
        this(context, null);
    }

    public ItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here. defStyleAttr is passed on as the default style attribute
     * when the XML attributes are resolved.
     */
    public ItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initItemLayout(attrs, defStyleAttr);
    }

    private void initItemLayout(AttributeSet attrs, int defStyleAttr) {

        // Inflating with this view as root attaches the layout's children to this view and returns
        // this view, so the lookups below search those children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout, this);

        itemContainer = view.findViewById(R.id.itemLayout_container);
        leftIcon = view.findViewById(R.id.itemLayout_leftIcon);
        itemText = view.findViewById(R.id.itemLayout_text);
        rightText = view.findViewById(R.id.itemLayout_rightText);
        rightIcon = view.findViewById(R.id.itemLayout_rightIcon);
        switchItem = view.findViewById(R.id.itemLayout_switch);
        lineTop = view.findViewById(R.id.itemLayout_lineTop);
        lineBottom = view.findViewById(R.id.itemLayout_lineBottom);

        // Resolves the ItemLayout attributes from the XML attributes, the theme and defStyleAttr,
        // with no default style resource.
        TypedArray array = mContext.getTheme().obtainStyledAttributes(attrs,R.styleable.ItemLayout,defStyleAttr,0);

        try {

            // getIndexCount covers only the attributes that actually have a value, so any
            // attribute left out keeps its field initializer.
            int indexCount = array.getIndexCount();

            for (int i = 0; i < indexCount; i++) {
                int index = array.getIndex(i);
                // Each styleable index is matched to exactly one field. An index not listed in
                // this chain is ignored.
                if(index == R.styleable.ItemLayout_itemLayout_container_height){
                    itemLayout_container_height = array.getDimension(index,dp2px(44));
                }else if(index == R.styleable.ItemLayout_itemLayout_backgroundColor){
                    itemLayout_backgroundColor = array.getColor(index,Color.parseColor("#f0f0f0"));
                }else if(index == R.styleable.ItemLayout_itemLayout_leftIcon){
                    itemLayout_leftIcon = array.getResourceId(index,-1);
                }else if(index == R.styleable.ItemLayout_itemLayout_itemText_isBold){
                    itemLayout_itemText_isBold = array.getBoolean(index,false);
                }else if(index == R.styleable.ItemLayout_itemLayout_itemText){
                    itemLayout_itemText = array.getString(index);
                }else if(index == R.styleable.ItemLayout_itemLayout_itemText_textColor){
                    itemText_textColor = array.getColor(index,Color.parseColor("#666666"));
                }else if(index == R.styleable.ItemLayout_itemLayout_itemText_textSize){
                    itemText_textSize = array.getDimension(index,14);
                }else if(index == R.styleable.ItemLayout_itemLayout_rightIcon_width){
                    itemLayout_rightIconWidth = array.getDimension(index,14);
                }else if(index == R.styleable.ItemLayout_itemLayout_rightText){
                    itemLayout_rightText = array.getString(index);
                }else if(index == R.styleable.ItemLayout_itemLayout_rightText_textColor){
                    itemText_rightTextColor = array.getColor(index,Color.parseColor("#666666"));
                }else if(index == R.styleable.ItemLayout_itemLayout_rightHintText){
                    itemLayout_rightHintText = array.getString(index);
                }else if(index == R.styleable.ItemLayout_itemLayout_rightText_hintTextColor){
                    itemText_rightHintTextColor = array.getColor(index,Color.parseColor("#888888"));
                }else if(index == R.styleable.ItemLayout_itemLayout_rightText_textSize){
                    itemText_rightTextSize = array.getDimension(index,14);
                }else if(index == R.styleable.ItemLayout_itemLayout_rightIcon){
                    itemLayout_rightIcon = array.getResourceId(index, -1);
                }else if(index == R.styleable.ItemLayout_itemLayout_leftIcon_alpha){
                    itemLayout_leftIcon_alpha = array.getFloat(index,1.0f);
                }else if(index == R.styleable.ItemLayout_itemLayout_rightIcon_alpha){
                    itemLayout_rightIcon_alpha = array.getFloat(index,1.0f);
                }else if(index == R.styleable.ItemLayout_itemLayout_isShowSwitch){
                    itemLayout_isShowSwitch = array.getBoolean(index,true);
                }else if(index == R.styleable.ItemLayout_itemLayout_switchIsSelect){
                    itemLayout_switchIsSelect = array.getBoolean(index,false);
                }else if(index == R.styleable.ItemLayout_itemLayout_isShowLineTop){
                    itemLayout_isShowLineTop = array.getBoolean(index,false);
                }else if(index == R.styleable.ItemLayout_itemLayout_lineTop_marginLeft){
                    lineTop_marginLeft = array.getDimension(index,0.0f);
                }else if(index == R.styleable.ItemLayout_itemLayout_lineTop_marginRight){
                    lineTop_marginRight = array.getDimension(index,0.0f);
                }else if(index == R.styleable.ItemLayout_itemLayout_lineTop_color){
                    itemLayout_lineTop_color = array.getColor(index,Color.parseColor("#c0c0c0"));
                }else if(index == R.styleable.ItemLayout_itemLayout_isShowLineBottom){
                    itemLayout_isShowLineBottom = array.getBoolean(index,false);
                }else if(index == R.styleable.ItemLayout_itemLayout_lineBottom_marginLeft){
                    lineBottom_marginLeft = array.getDimension(index,0.0f);
                }else if(index == R.styleable.ItemLayout_itemLayout_lineBottom_marginRight){
                    lineBottom_marginRight = array.getDimension(index,0.0f);
                }else if(index == R.styleable.ItemLayout_itemLayout_lineBottom_color){
                    itemLayout_lineBottom_color = array.getColor(index,Color.parseColor("#c0c0c0"));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {

            // 初始化item数据
            itemContainer.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)itemLayout_container_height));
            itemContainer.setBackgroundColor(itemLayout_backgroundColor);

            // 左图标
            if(itemLayout_leftIcon != -1){
                leftIcon.setVisibility(VISIBLE);
                leftIcon.setImageResource(itemLayout_leftIcon);
                leftIcon.setAlpha(itemLayout_leftIcon_alpha);
            }else{
                leftIcon.setVisibility(GONE);
            }

            // 开关或者右图标
            if(itemLayout_isShowSwitch){ // 开关
                rightIcon.setVisibility(GONE);
                switchItem.setVisibility(VISIBLE);
                switchItem.setChecked(itemLayout_switchIsSelect);
            }else{ // 右图标
                // Without the switch, the right icon is shown only when a resource was given;
                // otherwise both trailing views are gone.
                if(itemLayout_rightIcon != -1){
                    switchItem.setVisibility(GONE);
                    rightIcon.setVisibility(VISIBLE);
                    rightIcon.setImageResource(itemLayout_rightIcon);
                    rightIcon.setAlpha(itemLayout_rightIcon_alpha);
                    // Reuses the icon's existing params from the inflated layout, so its position
                    // rules stay and only the width changes.
                    ViewGroup.LayoutParams layoutParams = rightIcon.getLayoutParams();
                    layoutParams.width = (int) (itemLayout_rightIconWidth);
                    rightIcon.setLayoutParams(layoutParams);
                }else{
                    switchItem.setVisibility(GONE);
                    rightIcon.setVisibility(GONE);
                }
            }

            // 左边文字
            itemText.setText(itemLayout_itemText);
            // The size is already in pixels, from getDimension or sp2px, hence COMPLEX_UNIT_PX.
            itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX,itemText_textSize);
            itemText.setTextColor(itemText_textColor);
            // 是否加粗
            if(itemLayout_itemText_isBold){
                // defaultFromStyle picks the default font family in bold or normal, so any
                // typeface set on the label in the layout is replaced.
                itemText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else{
                itemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            // 右边文字
            rightText.setHint(itemLayout_rightHintText);
            // An empty right text leaves the view's current text untouched instead of clearing it.
            if(!TextUtils.isEmpty(itemLayout_rightText)){
                rightText.setText(itemLayout_rightText);
            }
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX,itemText_rightTextSize);
            rightText.setTextColor(itemText_rightTextColor);
            rightText.setHintTextColor(itemText_rightHintTextColor);

            // 是否显示分割线
            if(itemLayout_isShowLineTop){
                lineTop.setVisibility(VISIBLE);
                lineTop.setBackgroundColor(itemLayout_lineTop_color);
                // The divider height is half a dp, truncated after adding 0.5. At density 2.0 that
                // is 1.5, giving 1 px; at density 1.0 it is 1.0, also 1 px. These new params carry
                // no rules, so the line sits at the top of the parent.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,dp2px(0.5f));
                // Start and end margins follow the layout direction, so in a right-to-left layout
                // the "left" margin lands on the right.
                layoutParams.setMarginStart((int) lineTop_marginLeft);
                layoutParams.setMarginEnd((int) lineTop_marginRight);
                lineTop.setLayoutParams(layoutParams);
            }else{
                lineTop.setVisibility(GONE);
            }

            if(itemLayout_isShowLineBottom){
                lineBottom.setVisibility(VISIBLE);
                lineBottom.setBackgroundColor(itemLayout_lineBottom_color);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,dp2px(0.5f));
                // The bottom line uses absolute left and right margins rather than start and end.
                // ALIGN_PARENT_BOTTOM pins it to the bottom edge.
                layoutParams.setMargins((int) lineBottom_marginLeft, 0, (int) lineBottom_marginRight, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lineBottom.setLayoutParams(layoutParams);
            }else{
                lineBottom.setVisibility(GONE);
            }

            // 将回收的TypedArray进行回收
            array.recycle();
        }
    }

    /**
     * 设置item的文字内容
     * @param itemText
     */
    public void setItemText(String itemText){
        // Both the field and the view are updated, so the stored label matches what is shown.
        this.itemLayout_itemText = itemText;
        this.itemText.setText(itemText);
    }

    /**
     * 设置左边的图标
     * @param resId
     */
    public void setItemIcon(int resId){
        // Same show-or-hide rule as init: -1 hides the left icon, and any other id shows it with
        // the current alpha.
        this.itemLayout_leftIcon = resId;
        if(itemLayout_leftIcon != -1){
            leftIcon.setVisibility(VISIBLE);
            leftIcon.setImageResource(itemLayout_leftIcon);
            leftIcon.setAlpha(itemLayout_leftIcon_alpha);
        }else{
            leftIcon.setVisibility(GONE);
        }
    }

    /**
     * 设置item的ItemIconWidth
     * @param itemRightIconWidth
     */
    public void setItemRightIconWidth(int itemRightIconWidth){
        // The argument is in dp and is converted here; for example, 24 at density 2.0 gives 48.5,
        // stored as 48 px. The width is applied to the view only when a right icon resource is
        // set; otherwise it is just stored.
        this.itemLayout_rightIconWidth = dp2px(itemRightIconWidth);

        if(itemLayout_rightIcon != -1){
            ViewGroup.LayoutParams layoutParams = rightIcon.getLayoutParams();
            layoutParams.width = (int) this.itemLayout_rightIconWidth;
            rightIcon.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置左边的图标
     * @param alpha
     * @param resId
     */
    public void setItemIcon(int resId,float alpha){
        this.itemLayout_leftIcon = resId;
        // The alpha is stored before the check, so even when -1 hides the icon, the new alpha is
        // kept for the next setItemIcon call.
        itemLayout_leftIcon_alpha = alpha;
        if(itemLayout_leftIcon != -1){
            leftIcon.setVisibility(VISIBLE);
            leftIcon.setImageResource(this.itemLayout_leftIcon);
            leftIcon.setAlpha(itemLayout_leftIcon_alpha);
        }else{
            leftIcon.setVisibility(GONE);
        }
    }

    /**
     * 设置item文字颜色
     * @param itemTextColor
     */
    public void setItemTextColor(int itemTextColor){
        this.itemText_textColor = itemTextColor;
        itemText.setTextColor(this.itemText_textColor);
    }

    /**
     * 设置右图标透明度
     * @param rightIcon_alpha
     */
    public void setRightIconAlpha(float rightIcon_alpha){
        this.itemLayout_rightIcon_alpha = rightIcon_alpha;
        // An alpha of exactly 0 also makes the icon INVISIBLE, which keeps its space in the
        // layout. Other values leave the visibility as it is.
        rightIcon.setAlpha(itemLayout_rightIcon_alpha);
        if(itemLayout_rightIcon_alpha == 0)
            rightIcon.setVisibility(INVISIBLE);
    }

    /**
     * 设置右边文字
     * @param rightText
     */
    public void setItemRightText(String rightText){
        this.itemLayout_rightText = rightText;
        // Unlike init, this sets the text even when it is empty, so passing an empty string clears
        // the text and lets the hint show.
        this.rightText.setText(itemLayout_rightText);
    }

    /**
     * 获取开关是否被选中
     * @return
     */
    public boolean getSwitchChecked(){
        // Reads the widget's live state rather than itemLayout_switchIsSelect.
        return switchItem.isChecked();
    }

    /**
     * 给开关设置是否选择
     * @param isChecked
     */
    public void setSwitchChecked(boolean isChecked){
        // If this changes the state, it also fires any listener set through
        // setOnSwitchCheckedChangeClick.
        switchItem.setChecked(isChecked);
    }

    /**
     * 设置开关选择变化监听
     * @param listener
     */
    public void setOnSwitchCheckedChangeClick(CompoundButton.OnCheckedChangeListener listener){
        // The listener fires both for user toggles and for setSwitchChecked calls that change the
        // state.
        switchItem.setOnCheckedChangeListener(listener);
    }

    /**
     * 设置开关点击监听
     * @param listener
     */
    public void setOnSwitchClick(OnClickListener listener){
        // A click listener fires only for taps, not for setSwitchChecked.
        switchItem.setOnClickListener(listener);
    }

    /**
     * 设置开关可不可点击
     * @param clickable
     */
    public void setEnableSwitchClick(boolean clickable){
        // Disabling blocks user toggling, but setSwitchChecked can still change the state.
        switchItem.setEnabled(clickable);
        switchItem.setClickable(clickable);
    }

    /**
     * 为右边的图标添加点击事件
     * @param listener
     */
    public void setOnRightIconClick(OnClickListener listener){
        // Taps reach this listener only while the right icon is shown, which is not the case in
        // switch mode or when no right icon resource was set.
        rightIcon.setOnClickListener(listener);
    }

    /**
     * 为右边的文字添加点击事件
     * @param listener
     */
    public void setOnRightTextClick(OnClickListener listener){
        rightText.setOnClickListener(listener);
    }

    /**
     * sp 转 px
     * @param spValue
     * @return
     */
    public int sp2px(float spValue){
        // scaledDensity includes the user's font scale, so text sizes grow with the system font
        // setting. Adding 0.5 before the int cast rounds positive values to the nearest pixel: 12
        // sp at a scale of 2.625 gives 31.5 + 0.5 = 32.0, so 32 px.
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return (int)(spValue * scale + 0.5f);
    }

    /**
     * dp 转 px
     * @param dimension
     * @return
     */
    public int dp2px(float dimension){
        // density does not include the font scale, and the same rounding applies. For example, 12
        // dp at density 1.5 is 18 + 0.5 = 18.5, truncated to 18 px.
        final float scale = getResources().getDisplayMetrics().density;
        return (int)(dimension * scale + 0.5f);
    }
}
