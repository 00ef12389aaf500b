package com.bytedance.sdk.dp.proguard.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;

/**
 * Generic holder that caches child views by id and offers chainable setters; every setter returns
 * this so calls can be strung together.
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    private Context context;

    private View rootView;
    /**
     * Cache of id to child view, filled lazily by findView so each id is looked up in the
     * hierarchy at most once while lookups return a view.
     */
    private SparseArray<View> views;

    public BaseViewHolder2(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.rootView = itemView;
        views = new SparseArray<>();
    }

    /**
     * 根据view创建ViewHolder
     */
    public static BaseViewHolder2 create(Context context, View view) {
        return new BaseViewHolder2(context, view);
    }

    /**
     * 根据布局id创建ViewHolder
     */
    public static BaseViewHolder2 createFromParent(Context context, ViewGroup parent,
            int layoutRes) {
        // attachToRoot is false so RecyclerView, not the inflater, adds the view; the parent is
        // still passed so the layout params of the root are resolved.
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        return new BaseViewHolder2(context, view);
    }

    /**
     * 子View绑定数据，子类可重写实现
     *
     * @param tag 绑定数据，有id实现类区分
     * @param id 当前子View id
     */
    public void onBindTag(int id, Object tag) {

    }

    /**
     * 是否适配该数据
     *
     * @param id 当前子View id
     * @param tag 当前子View数据，有id实现类区分
     * @return true适配
     */
    public boolean acceptsItem(int id, Object tag) {
        return false;
    }

    /**
     * 根据id查找子View
     *
     * @param id 当前子View id
     */
    public <T extends View> T findView(int id) {
        // A cached null is treated as a miss, so an id absent from the layout is searched again on
        // every call.
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: a wrong T fails with ClassCastException at the caller, and a missing id
        // returns null, which the setters below then dereference.
        return (T) view;
    }

    /**
     * 获取rootView
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * 设置文字
     *
     * @param id 当前子View Id
     * @param text 文本
     */
    public BaseViewHolder2 setText2(int id, CharSequence text) {
        TextView textView = findView(id);
        textView.setText(text);
        return this;
    }

    /**
     * 设置文字
     *
     * @param id 当前子View Id
     * @param resId 文本资源id
     */
    public BaseViewHolder2 setTextRes(int id, int resId) {
        TextView textView = findView(id);
        textView.setText(resId);
        return this;
    }

    /**
     * 设置文字大小
     *
     * @param id 当前子View Id
     * @param sp 文字大小
     */
    public BaseViewHolder2 setTextSize2(int id, float sp) {
        TextView textView = findView(id);
        textView.setTextSize(sp);
        return this;
    }

    /**
     * 设置文字颜色
     *
     * @param id 当前子View Id
     * @param color 文字颜色
     */
    public BaseViewHolder2 setTextColor2(int id, int color) {
        TextView textView = findView(id);
        textView.setTextColor(color);
        return this;
    }

    /**
     * 加载图片
     *
     * @param id 当前子View Id
     * @param url 图片地址
     * @param imgWidth 图片宽
     * @param imgHeight 图片高
     */
    public BaseViewHolder2 loadImage(int id, String url, int imgWidth, int imgHeight) {
        // The view under this id must be an ImageView or the cast throws.
        ImageView imageView = (ImageView) findView(id);
        ImageRequest request = ImageLoader.with(context).load(url)
                .tag("draw_video")
                .format(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.ttdp_grid_item_bg)
                .build();
        // Both sizes must be positive to resize; zero or negative in either falls back to fit,
        // which sizes to the target view.
        if (imgWidth > 0 && imgHeight > 0) {
            request.resize(imgWidth, imgHeight);
        } else {
            request.fit();
        }
        request.into(imageView);
        return this;
    }

    /**
     * 设置背景
     *
     * @param id 当前子View Id
     * @param resId 背景资源id
     */
    public BaseViewHolder2 setBackgroundRes(int id, int resId) {
        findView(id).setBackgroundResource(resId);
        return this;
    }

    /**
     * 设置可见性
     */
    public BaseViewHolder2 setVisible(int id, boolean visible) {
        // Hiding uses GONE rather than INVISIBLE, so the view also gives up its layout space.
        findView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 绑定View数据
     *
     * @param id 当前子View Id
     * @param tag 数据
     */
    public BaseViewHolder2 setTag2(int id, Object tag) {
        findView(id).setTag(tag);
        return this;
    }

    /**
     * 绑定点击事件
     *
     * @param id 当前子View Id
     * @param listener 点击事件
     */
    public BaseViewHolder2 setOnClickListener2(int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
        return this;
    }

    /**
     * 绑定长按事件
     *
     * @param id 当前子View Id
     * @param listener 长按事件
     */
    public BaseViewHolder2 setOnLongClickListener2(int id, View.OnLongClickListener listener) {
        findView(id).setOnLongClickListener(listener);
        return this;
    }
}
