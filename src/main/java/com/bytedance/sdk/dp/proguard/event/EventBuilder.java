/*
 * Builds one analytics event as a JSONObject and hands it to EventReporter along with any
 * ParamProcessors. Callers chain put calls after create, then call report once the event is
 * complete. Each put method skips empty names and swallows any exception, so a bad field is
 * dropped quietly and the chain continues. report adds the common fields last, so they overwrite
 * any earlier value under the same key.
 */
package com.bytedance.sdk.dp.proguard.event;

import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.log.EventReporter;
import com.bytedance.sdk.dp.proguard.log.ParamProcessor;
import com.bytedance.sdk.dp.utils.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class EventBuilder {
    private final String category;
    private final String tag;
    private final String scene;
    /**
     * May be null. The map is read only in report, so changes made to it before report are picked
     * up.
     */
    private final Map<String, Object> extras;
    private JSONObject params = new JSONObject();
    /**
     * Stays null until addProcessors gets a non-empty array, and is passed to the reporter as null
     * in that case.
     */
    private List<ParamProcessor> processors;

    private EventBuilder(String category, String tag, String scene, Map<String, Object> extras) {
        this.category = category;
        this.tag = tag;
        this.scene = scene;
        this.extras = extras;
    }

    public static EventBuilder create(String category, String tag, String scene, Map<String, Object> extras) {
        return new EventBuilder(category, tag, scene, extras);
    }

    /**
     * Processors are appended in the order given. Calling this more than once adds to the list,
     * and passing the same processor twice keeps both copies.
     */
    public EventBuilder addProcessors(ParamProcessor... processors) {
        try {
            if (processors != null && processors.length > 0) {
                if (this.processors == null) {
                    this.processors = new ArrayList<>();
                }
                Collections.addAll(this.processors, processors);
            }
        } catch (Throwable ignore) {
        }
        return this;
    }

    /**
     * A null or empty value is skipped, so it cannot overwrite or clear a key that is already set.
     */
    public EventBuilder putString(String name, String value) {
        try {
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                JSON.putObject(this.params, name, value);
            }
        } catch (Throwable ignore) {
        }
        return this;
    }

    public EventBuilder putLong(String name, long value) {
        try {
            if (!TextUtils.isEmpty(name)) {
                JSON.putLong(this.params, name, value);
            }
        } catch (Throwable ignore) {
        }
        return this;
    }

    public EventBuilder putInt(String name, int value) {
        try {
            if (!TextUtils.isEmpty(name)) {
                JSON.putInt(this.params, name, value);
            }
        } catch (Throwable ignore) {
        }
        return this;
    }

    public EventBuilder putObject(String name, Object value) {
        try {
            if (!TextUtils.isEmpty(name)) {
                JSON.putObject(this.params, name, value);
            }
        } catch (Throwable ignore) {
        }
        return this;
    }

    /**
     * Each entry goes through putObject, so empty keys are skipped and values replace existing
     * keys.
     */
    public EventBuilder putAll(JSONObject json) {
        try {
            if (json != null && json.length() > 0) {
                Iterator<String> keys = json.keys();
                if (keys != null) {
                    while (keys.hasNext()) {
                        String key = keys.next();
                        putObject(key, JSON.getObject(json, key));
                    }
                }
            }
        } catch (Throwable ignore) {
        }
        return this;
    }

    /**
     * Calling this twice writes the common fields again under the same keys and reports a second
     * event.
     */
    public void report() {
        putCommonParams();
        EventReporter.INSTANCE.report(tag, category, params, processors);
    }

    /**
     * The order matters here. Extras are copied after the fixed fields and can overwrite them, and
     * end_type is written last. For example, extras holding end_type "outside" ends as "outside",
     * while an Integer end_type is copied first and then replaced by "inside".
     */
    private void putCommonParams() {
        putString("sdk_version", "4.9.0.2");
        putString("category", category);
        putString("open_scene", PartnerUtils.getOpenScene(category, scene));
        putString("partner_type", PartnerUtils.getPartnerType(category, scene));
        // 透传点位 extras
        putExtras(extras);

        String endType = "inside";
        if (extras != null && extras.get("end_type") instanceof String) {
            endType = (String) extras.get("end_type");
        }
        putString("end_type", endType);
    }

    /**
     * Only Integer, Long and String values are copied. Null values and all other types are
     * dropped, and an empty String is skipped by putString.
     */
    private void putExtras(Map<String, Object> extras) {
        if (extras == null) {
            return;
        }
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value == null) {
                continue;
            }
            try {
                if (value instanceof Integer) {
                    putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    putLong(key, (Long) value);
                } else if (value instanceof String) {
                    putString(key, (String) value);
                }
            } catch (Exception ignore) {
            }
        }
    }
}
