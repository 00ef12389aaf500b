package com.contrarywind.listener;

/**
 * Stand-in for Android-PickerView's OnItemSelectedListener (not served by Maven Central): told the index
 * of the item the user scrolled the wheel to.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
