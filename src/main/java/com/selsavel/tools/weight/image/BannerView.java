/*
 * Custom RelativeLayout that inflates a banner layout holding an icon and a text view, then styles
 * them from XML attributes or from later setter calls. Attributes are read into fields that start
 * with built-in defaults, and the finally block of initView applies those fields to the children
 * even if reading fails. Heights and padding end up as pixel values: XML dimensions arrive already
 * converted, while setBannerIcon converts its height from sp through sp2px.
 */
package com.selsavel.tools.weight.image;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsavel.tools.R;

@SuppressWarnings({"unused"})
public class BannerView extends RelativeLayout {
    // -1 means no icon was configured, so the image from the inflated layout is left in place.
    private int bannerIconId = -1;
    private String bannerTextContent = "";
    // When the matching attribute is absent, these defaults are used as raw pixels, e.g. the icon
    // height becomes 50 px. The exception is groupHeight, which is applied only when bannerHeight
    // is set.
    private float textSize = 12;
    private int imageHeight = 50;
    private int groupHeight = 70;
    private int imagePadding = 4;
    private int textColor = Color.parseColor("#000000");

    private ImageView bannerIcon;
    private TextView bannerText;

    private Context context;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs, defStyleAttr, context);
    }

    private void initView(AttributeSet attributeSet, int defStyleAttr, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_view, this);
        RelativeLayout bannerViewGroup = view.findViewById(R.id.bannerViewGroup);
        bannerIcon = view.findViewById(R.id.bannerViewIcon);
        bannerText = view.findViewById(R.id.bannerViewText);

        //获得对应的自定义属性
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attributeSet, R.styleable.BannerView, defStyleAttr, 0);
        try {
            // Iterates only the attributes actually present in XML or a style, so unset attributes
            // keep their field defaults.
            int n = typedArray.getIndexCount();
            for (int i = 0; i < n; i++) {
                int attr = typedArray.getIndex(i);
                if (attr == R.styleable.BannerView_bannerIcon) {
                    bannerIconId = typedArray.getResourceId(attr, -1);
                } else if (attr == R.styleable.BannerView_bannerIconPadding) {
                    // getDimension already returns pixels. The fallback, the default 4 converted
                    // from sp, is used only if the attribute holds no dimension.
                    imagePadding = (int) typedArray.getDimension(attr, sp2px(context, imagePadding));
                } else if (attr == R.styleable.BannerView_bannerText) {
                    // getString may return null, which the isEmpty check below treats like empty
                    // text.
                    bannerTextContent = typedArray.getString(attr);
                } else if (attr == R.styleable.BannerView_bannerTextSize) {
                    textSize = typedArray.getDimension(attr, textSize);
                } else if (attr == R.styleable.BannerView_bannerImageHeight) {
                    imageHeight = (int) typedArray.getDimension(attr, imageHeight);
                } else if (attr == R.styleable.BannerView_bannerTextColor) {
                    textColor = typedArray.getColor(attr, Color.parseColor("#000000"));
                } else if (attr == R.styleable.BannerView_bannerHeight) {
                    groupHeight = (int) typedArray.getDimension(attr, groupHeight);
                    // Unlike the other attributes, the group height is applied to the container's
                    // layout params immediately.
                    ViewGroup.LayoutParams groupParams = bannerViewGroup.getLayoutParams();
                    groupParams.height = groupHeight;
                    bannerViewGroup.setLayoutParams(groupParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Every value was already copied into a field, so the array can be recycled before the
            // values are applied.
            typedArray.recycle();
            if (bannerIconId != -1) {
                bannerIcon.setImageResource(bannerIconId);
            }
            if (!TextUtils.isEmpty(bannerTextContent)) {
                bannerText.setText(bannerTextContent);
            }

            ViewGroup.LayoutParams params = bannerIcon.getLayoutParams();
            params.height = imageHeight;
            bannerIcon.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
            bannerIcon.setLayoutParams(params);

            // Setting the size on the paint takes pixels and skips TextView's sp handling, so the
            // default 12 means 12 px.
            bannerText.getPaint().setTextSize(textSize);
            bannerText.setTextColor(textColor);
        }
    }

    /**
     * 设置Banner图片以及高度
     */
    public void setBannerIcon(int imageId, float imageHeight) {
        // Here the height is taken in sp, unlike the XML path, e.g. 50 at a scaledDensity of 2.75
        // gives 137.5 + 0.5, truncated to 138 px.
        this.imageHeight = sp2px(context, imageHeight);
        this.bannerIconId = imageId;
        bannerIcon.setImageResource(bannerIconId);

        ViewGroup.LayoutParams params = bannerIcon.getLayoutParams();
        params.height = this.imageHeight;
        bannerIcon.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        bannerIcon.setLayoutParams(params);
    }

    /**
     * 设置Banner的图片
     */
    public void setBannerIcon(int imageId) {
        // Changes only the image; height and padding stay as they were.
        this.bannerIconId = imageId;
        bannerIcon.setImageResource(bannerIconId);
    }

    /**
     * 设置Banner的文案
     */
    public void setText(String bannerText) {
        this.bannerTextContent = bannerText;
        this.bannerText.setText(bannerTextContent);
    }

    private int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 4 sp at
        // scale 3.0 gives 12.5, truncated to 12 px.
        return (int) (spValue * fontScale + 0.5f);
    }
}
