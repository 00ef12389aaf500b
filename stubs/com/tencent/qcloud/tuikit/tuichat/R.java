/*
 * Symbol list of TUIKit's tuichat R class (TUIKit is served by no registry), for build/LibR.java: the build makes
 * com.tencent.qcloud.tuikit.tuichat.R with these names and the ids of the app's merged resources (names absent from
 * src/main/res are left out). Not compiled (listed in build/kept-out.txt); the values here are placeholders.
 * Used by the app's tuichat.util.EmojiHelper (arrays, in res/values/tuichat.xml) and
 * tuichat.classicui.component.location.MapAddressAdapter (the layout item_map_address and its ids).
 */
package com.tencent.qcloud.tuikit.tuichat;

public final class R {
    public static final class array {
        public static final int emoji_key = 0;
        public static final int emoji_name = 0;
    }

    public static final class id {
        public static final int item_address = 0;
        public static final int item_address_content = 0;
        public static final int item_address_status = 0;
    }

    public static final class layout {
        public static final int item_map_address = 0;
    }
}
