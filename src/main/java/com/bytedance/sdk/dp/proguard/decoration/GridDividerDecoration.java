/*
 * Draws strips of one divider drawable below and to the right of each visible child and reserves
 * matching space, for grid and staggered grid layout managers. getItemOffsets decides from the
 * item position and span count whether an item is in the last row or last column and drops the
 * bottom or right offset to match; onDraw paints each strip from the child's edges plus its
 * margins, reusing a single Rect for every strip.
 */
package com.bytedance.sdk.dp.proguard.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private final Rect bounds = new Rect();
    private final GradientDrawable divider;
    private final int dividerSize;

    public GridDividerDecoration(Context context) {
        if (context == null) {
            // A null context falls back to InnerManager's context for loading the drawable.
            context = InnerManager.getContext();
        }
        divider = (GradientDrawable) context.getResources().getDrawable(R.drawable.ttdp_gird_divider);
        // This constructor keeps the drawable's own color, and dividers are 1 dip thick.
        dividerSize = DensityUtils.dip2px(1);
    }

    public GridDividerDecoration(Context context, int dividerColor, int dividerDip) {
        if (context == null) {
            context = InnerManager.getContext();
        }
        // mutate() gives this instance its own drawable state, so setColor does not change other
        // users of the same resource.
        divider = (GradientDrawable) context.getResources().getDrawable(R.drawable.ttdp_gird_divider).mutate();
        divider.setColor(dividerColor);
        dividerSize = DensityUtils.dip2px(dividerDip);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();

        if (divider == null) {
            return;
        }

        // spanCount stays -1 for other layout managers; since any int % -1 is 0, every child then
        // gets a zero-width right strip.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            bounds.left = child.getLeft() - params.leftMargin;
            // The bottom strip runs dividerSize past the right margin so it also fills the corner
            // where it meets the right strip.
            bounds.right = child.getRight() + params.rightMargin + dividerSize;
            bounds.top = child.getBottom() + params.bottomMargin;
            bounds.bottom = bounds.top + dividerSize;
            divider.setBounds(bounds);
            divider.draw(canvas);

            bounds.top = child.getTop() - params.topMargin;
            bounds.bottom = child.getBottom() + params.bottomMargin;
            bounds.left = child.getRight() + params.rightMargin;
            bounds.right = bounds.left + dividerSize;
            // A child whose adapter position + 1 is a multiple of spanCount ends a row and gets a
            // zero-width right strip: with 3 spans, positions 2, 5 and 8.
            if ((parent.getChildAdapterPosition(child) + 1) % spanCount == 0) {
                bounds.right = bounds.left;
            }
            divider.setBounds(bounds);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        if (parent.getAdapter() == null) {
            return;
        }

        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int layoutOrientation = -1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            layoutOrientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        }

        int childCount = parent.getAdapter().getItemCount();
        // First index of a partial last line: with 7 items and 3 spans it is 6, so only position 6
        // is lastRow; with 6 items it is also 6, so no position is lastRow. For other layout
        // managers both flags stay false and both offsets apply.
        int lastLineChildCount = childCount - childCount % spanCount;
        boolean lastColumn = false;
        boolean lastRow = false;
        if (layoutManager instanceof GridLayoutManager) {
            lastRow = position >= lastLineChildCount;
            lastColumn = (position + 1) % spanCount == 0;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (layoutOrientation == StaggeredGridLayoutManager.VERTICAL) {
                lastRow = position >= lastLineChildCount;
                lastColumn = (position + 1) % spanCount == 0;
            } else if (layoutOrientation == StaggeredGridLayoutManager.HORIZONTAL) {
                // In horizontal staggered grids spans run down the screen, so the row and column
                // tests swap roles.
                lastRow = (position + 1) % spanCount == 0;
                lastColumn = position >= lastLineChildCount;
            }
        }

        // lastRow is tested first, so an item both in the last row and in the last column still
        // keeps the right offset.
        if (lastRow) {
            outRect.set(0, 0, dividerSize, 0);
        } else if (lastColumn) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, dividerSize);
        }
    }
}
