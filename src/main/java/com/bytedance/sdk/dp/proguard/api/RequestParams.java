/*
 * Holds the optional settings of a content request as public mutable fields with fluent setters,
 * most of which assign one field and return the same instance for chaining. The constructor is
 * private. Instances come only from create, which starts from the declared defaults, or from
 * copyOf, which duplicates another instance field by field. Option is a small value type stored by
 * reference in the option field.
 */
package com.bytedance.sdk.dp.proguard.api;

public class RequestParams {

    /**
     * Plain holder whose four public fields are set in the constructor but stay writable
     * afterwards.
     */
    public static class Option {
        public int type;
        public String label;
        public int level;
        public String url;

        public Option(int type, String label, int level, String url) {
            this.type = type;
            this.label = label;
            this.level = level;
            this.url = url;
        }
    }

    /**
     * Defaults that differ from Java's zero values: quality is "0", sortType is -1, and pageSize
     * and pageIndex start at 1. All other fields start at false, 0 or null.
     */
    public boolean disliked = false;
    public String title;
    public String author;
    public String category;
    public String source;
    public String channel;
    public String tag;
    public String region;

    public String scene;
    public String reason;
    public String extra;
    public String label;

    public boolean autoPlay = false;
    public boolean muted = false;
    public boolean loop = false;
    public boolean prefetch = false;
    public boolean showCover = false;
    public int retryCount = 0;
    public String sign;
    public long startTime;
    public long endTime;
    public int width;
    public int height;

    public boolean fromCache = false;
    public Option option;
    public String quality = "0";
    public float speed;
    public float volume;

    public int pageSize = 1;
    public int pageIndex = 1;

    public long duration;
    public int count;

    public int sortType = -1;
    public int filterType = 0;

    public boolean forceRefresh = false;

    public int level;
    public String code;

    public int index;

    public long timestamp;

    /**
     * With a null argument every field keeps its declared default, which is how create builds a
     * fresh instance. Otherwise each field is copied shallowly: option is shared with the source,
     * so edits to that Option object show in both instances. Strings are immutable, so sharing
     * them has no visible effect.
     */
    private RequestParams(RequestParams params) {
        if (params != null) {
            // Any field added to the class must also be copied in this block, or copyOf will
            // return it at its default value.
            this.title = params.title;
            this.author = params.author;
            this.category = params.category;
            this.disliked = params.disliked;

            this.source = params.source;
            this.channel = params.channel;
            this.tag = params.tag;
            this.region = params.region;
            this.scene = params.scene;

            this.reason = params.reason;
            this.extra = params.extra;
            this.label = params.label;

            this.autoPlay = params.autoPlay;
            this.muted = params.muted;
            this.loop = params.loop;
            this.showCover = params.showCover;
            this.retryCount = params.retryCount;

            this.sign = params.sign;
            this.startTime = params.startTime;
            this.endTime = params.endTime;
            this.width = params.width;
            this.height = params.height;

            this.fromCache = params.fromCache;
            this.option = params.option;
            this.quality = params.quality;
            this.speed = params.speed;
            this.volume = params.volume;

            this.pageSize = params.pageSize;
            this.pageIndex = params.pageIndex;

            this.duration = params.duration;
            this.count = params.count;

            this.sortType = params.sortType;
            this.filterType = params.filterType;
            this.prefetch = params.prefetch;

            this.forceRefresh = params.forceRefresh;
            this.level = params.level;
            this.code = params.code;

            this.index = params.index;
            this.timestamp = params.timestamp;
        }
    }

    /**
     * Passing null is allowed and gives the same result as create.
     */
    public static RequestParams copyOf(RequestParams params) {
        return new RequestParams(params);
    }

    /**
     * Callers chain setters on the result, for example create().setPageSize(20).setPageIndex(2).
     */
    public static RequestParams create() {
        return new RequestParams(null);
    }

    /**
     * Assigns both fields in one call; the only setter here that changes more than one field.
     */
    public RequestParams setDurationAndCount(long duration, int count) {
        this.duration = duration;
        this.count = count;
        return this;
    }

    public RequestParams setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
        return this;
    }

    public RequestParams setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public RequestParams setWidth(int width) {
        this.width = width;
        return this;
    }

    public RequestParams setHeight(int height) {
        this.height = height;
        return this;
    }

    public RequestParams setStartTime(long start) {
        this.startTime = start;
        return this;
    }

    public RequestParams setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public RequestParams setMuted(boolean muted) {
        this.muted = muted;
        return this;
    }

    public RequestParams setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public RequestParams setShowCover(boolean showCover) {
        this.showCover = showCover;
        return this;
    }

    public RequestParams setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * Stores the reference, not a copy, so later changes to the Option are seen through this
     * instance and through any copyOf made from it.
     */
    public RequestParams setOption(Option option) {
        this.option = option;
        return this;
    }

    public RequestParams setTitle(String title) {
        this.title = title;
        return this;
    }

    public RequestParams setAuthor(String author) {
        this.author = author;
        return this;
    }

    public RequestParams setCategory(String category) {
        this.category = category;
        return this;
    }

    public RequestParams setDisliked(boolean disliked) {
        this.disliked = disliked;
        return this;
    }

    public RequestParams setSource(String source) {
        this.source = source;
        return this;
    }

    public RequestParams setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public RequestParams setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public RequestParams setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public RequestParams setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
        return this;
    }

    /**
     * Replaces the -1 default; the value is stored without any range check.
     */
    public RequestParams setSortType(int sortType) {
        this.sortType = sortType;
        return this;
    }

    public RequestParams setRegion(String region) {
        this.region = region;
        return this;
    }

    public RequestParams setLevel(int level) {
        this.level = level;
        return this;
    }

    public RequestParams setScene(String scene) {
        this.scene = scene;
        return this;
    }

    public RequestParams setIndex(int index) {
        this.index = index;
        return this;
    }

    public RequestParams setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public RequestParams setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    /**
     * Passing null replaces the "0" default with null rather than restoring it.
     */
    public RequestParams setQuality(String quality) {
        this.quality = quality;
        return this;
    }

    public RequestParams setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public RequestParams setVolume(float volume) {
        this.volume = volume;
        return this;
    }

    /**
     * No validation: zero or negative sizes are stored as given, and the same holds for
     * setPageIndex.
     */
    public RequestParams setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public RequestParams setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public RequestParams setFilterType(int filterType) {
        this.filterType = filterType;
        return this;
    }

    public RequestParams setCode(String code) {
        this.code = code;
        return this;
    }

    public RequestParams setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

}
