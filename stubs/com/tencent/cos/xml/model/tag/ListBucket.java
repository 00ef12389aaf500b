/*
 * Stand-in for Tencent COS (cos-android) ListBucket: the served cos-android talks to the Tencent cloud only; this stand-in
 * keeps objects in a local folder served over HTTP on 127.0.0.1 (see CosXmlSimpleService).
 */
package com.tencent.cos.xml.model.tag;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** One page of a bucket listing; nextMarker continues it when isTruncated. */
public class ListBucket {
    /**
     * Has no commonPrefixesList, and Contents has no owner or storageClass, unlike the real class.
     */
    public String name;
    public String prefix;
    public String marker;
    public long maxKeys;
    public boolean isTruncated;
    public String nextMarker;
    public List<Contents> contentsList = new ArrayList<>();

    /** One object of the listing. Two entries are equal when they describe the same stored object. */
    public static class Contents {
        public String key;
        public String lastModified;
        public String eTag;
        public long size;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Contents)) return false;
            Contents c = (Contents) o;
            return size == c.size && Objects.equals(key, c.key) && Objects.equals(eTag, c.eTag)
                    && Objects.equals(lastModified, c.lastModified);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, eTag, lastModified, size);
        }
    }
}
