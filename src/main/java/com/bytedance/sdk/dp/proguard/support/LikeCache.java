/*
 * Keeps per-id action state in memory and saves it to a Base64 file in the cache directory. Each
 * id maps to a bitmask where bit 3 is the primary action, bit 2 the secondary and bit 1 the
 * tertiary. A separate liked set lives only in memory. The singleton loads the file on a
 * background task when created, so lookups made before loading finishes see no saved state. Every
 * mask change calls scheduleWrite, which rewrites the whole file on the task executor. Requests
 * that arrive during a write are counted and replayed as later writes. Ids of zero or below are
 * ignored everywhere.
 */
package com.bytedance.sdk.dp.proguard.support;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.dp.proguard.thread.Task;
import com.bytedance.sdk.dp.proguard.thread.TaskExecutor;
import com.bytedance.sdk.dp.utils.FileUtils;
import com.bytedance.sdk.dp.utils.IOUtil;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LG;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

public class LikeCache {
    private volatile static LikeCache instance;

    /**
     * Liked flags are kept only here. writeToFile never saves them, so they are lost when the
     * process ends.
     */
    private final Map<String, Boolean> likedIds = new ConcurrentHashMap<>();
    /**
     * Maps an id string to its action bitmask. For example, primary plus secondary on id 123 gives
     * 8 | 4 = 12, saved as "123_12".
     */
    private final Map<String, Integer> likeCounts = new ConcurrentHashMap<>();
    private final File cacheFile;
    /**
     * writing is true while a write task is running. pendingWrites counts requests that arrived
     * meanwhile, and each one causes one more full rewrite afterwards.
     */
    private final AtomicBoolean writing = new AtomicBoolean(false);
    private final AtomicInteger pendingWrites = new AtomicInteger();

    private LikeCache() {
        // The file is fixed at construction from the app context. Loading starts right away, so
        // the first getInstance call needs that context to be available.
        cacheFile = new File(FileUtils.getCacheDir(InnerManager.getContext()), "like_status.cache");
        initCacheAsync();
    }

    public static LikeCache getInstance() {
        if (instance == null) {
            synchronized (LikeCache.class) {
                if (instance == null) {
                    instance = new LikeCache();
                }
            }
        }
        return instance;
    }

    /**
     * 异步初始化缓存
     */
    private void initCacheAsync() {
        TaskExecutor.getInstance().execute(new Task() {
            @Override
            public void run() {
                // A missing file is only logged; the cache then starts empty and fills from later
                // actions.
                if (cacheFile != null && cacheFile.exists()) {
                    loadFromFile();
                } else {
                    LG.d("LikeCache", "like cache init error: file null");
                }
            }
        });
    }

    private void loadFromFile() {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(cacheFile);
            // The whole file is Base64-decoded first. The text must begin with a three-digit type
            // prefix followed by the JSON array.
            String data = new String(Base64.decode(FileUtils.readStream(fis), Base64.DEFAULT));
            if (TextUtils.isEmpty(data) || data.length() < 3) {
                LG.d("LikeCache", "like cache load1");
                return;
            }
            // A non-numeric prefix throws and is caught by the outer handler, which leaves the
            // cache empty.
            int vType = Integer.parseInt(data.substring(0, 3));
            data = data.substring(3);
            if (TextUtils.isEmpty(data)) {
                LG.d("LikeCache", "like cache load2");
                return;
            }
            LG.d("LikeCache", "like cache: " + data);
            // Only the prefix 100, the one writeToFile writes, is accepted; any other type leaves
            // the cache empty.
            if (vType != 100) {
                return;
            }
            JSONArray array = JSON.buildArr(data);
            if (array == null || array.length() == 0) {
                return;
            }
            int addCount = 0;
            String[] arrs;
            for (int i = 0; i < array.length(); i++) {
                try {
                    String value = array.getString(i);
                    arrs = value.split("_");
                    // Each element must look like id_mask. Elements that are malformed, have an
                    // empty id or a mask of zero or less are skipped one by one through the inner
                    // catch.
                    if (arrs != null && arrs.length >= 2) {
                        String id = arrs[0];
                        int count = Integer.parseInt(arrs[1]);
                        if (!TextUtils.isEmpty(id) && count > 0) {
                            likeCounts.put(id, count);
                            // The counter goes up after each stored entry, so loading stops once
                            // the 5001st valid entry is stored.
                            if (++addCount > 5000) {
                                break;
                            }
                        }
                    }
                } catch (Throwable ignore) {
                }
            }
        } catch (Throwable e) {
            LG.d("LikeCache", "like cache init error: ", e);
        } finally {
            IOUtil.closeIOQuietly(fis);
        }
    }

    private void scheduleWrite() {
        // While a write is running, a new request is only counted, and a negative counter is first
        // reset to zero. The running task then issues one more write for each counted request.
        if (writing.get()) {
            if (pendingWrites.get() < 0) {
                pendingWrites.set(0);
            }
            pendingWrites.incrementAndGet();
            return;
        }

        TaskExecutor.getInstance().execute(new Task() {
            @Override
            public void run() {
                // A second task that arrives while another is writing simply returns. Requests
                // counted during the write are replayed by the running task through the check
                // below.
                if (writing.get()) {
                    return;
                }
                writing.set(true);
                writeToFile();
                writing.set(false);
                // One counted request is used up per finished write and a new write is scheduled.
                // Three requests during a write therefore produce three more rewrites, each taking
                // a snapshot of the current map.
                if (pendingWrites.get() > 0) {
                    pendingWrites.decrementAndGet();
                    scheduleWrite();
                }
            }
        });
    }

    private void writeToFile() {
        FileWriter writer = null;

        try {
            // An empty map returns without touching the file, so a previously saved file stays on
            // disk.
            if (likeCounts.isEmpty()) {
                return;
            }
            JSONArray array = JSON.buildArr();
            for (Map.Entry<String, Integer> e : likeCounts.entrySet()) {
                if (e != null) {
                    String key = e.getKey();
                    int count = e.getValue();
                    if (!TextUtils.isEmpty(key) && count > 0) {
                        String data = key + "_" + count;
                        array.put(data);
                    }
                }
            }
            String data = null;
            if (array.length() > 0) {
                // The JSON text gets the "100" prefix before Base64 encoding, matching the check
                // in loadFromFile.
                data = Base64.encodeToString((100 + array.toString()).getBytes(), Base64.DEFAULT);
            }
            // When every mask has dropped to zero, the array is empty and the file is deleted
            // instead of being written.
            if (TextUtils.isEmpty(data)) {
                if (cacheFile.exists()) {
                    cacheFile.delete();
                }
                return;
            }

            if (!cacheFile.exists()) {
                cacheFile.createNewFile();
            }
            // FileWriter overwrites rather than appends, so each write replaces the file with the
            // full current map.
            writer = new FileWriter(cacheFile);
            writer.write(data);
            writer.flush();
        } catch (Throwable e) {
            LG.d("LikeCache", "like cache refresh error: ", e);
        } finally {
            IOUtil.closeIOQuietly(writer);
        }
    }

    /**
     * The primary action uses bit 3 and can only be set here; no method in this class clears it.
     */
    public void addPrimaryAction(long id) {
        if (id <= 0) {
            return;
        }
        updateCount(true, String.valueOf(id), 3);
    }

    public boolean hasPrimaryAction(long id) {
        if (id <= 0) {
            return false;
        }
        // The call is answered from the in-memory mask alone. An id never seen, or one not yet
        // loaded from the file, reports false.
        return hasBit(String.valueOf(id), 3);
    }

    public void addSecondaryAction(long id) {
        if (id <= 0) {
            return;
        }
        updateCount(true, String.valueOf(id), 2);
    }

    public void removeSecondaryAction(long id) {
        if (id <= 0) {
            return;
        }
        updateCount(false, String.valueOf(id), 2);
    }

    public boolean hasSecondaryAction(long id) {
        if (id <= 0) {
            return false;
        }
        return hasBit(String.valueOf(id), 2);
    }

    public void addTertiaryAction(long id) {
        if (id <= 0) {
            return;
        }
        updateCount(true, String.valueOf(id), 1);
    }

    public void removeTertiaryAction(long id) {
        if (id <= 0) {
            return;
        }
        updateCount(false, String.valueOf(id), 1);
    }

    public boolean hasTertiaryAction(long id) {
        if (id <= 0) {
            return false;
        }
        return hasBit(String.valueOf(id), 1);
    }

    /**
     * The id is stored as its decimal string, the same key form used for likeCounts.
     */
    public void markLiked(long id) {
        if (id <= 0) {
            return;
        }
        String key = id + "";
        likedIds.put(key, true);
    }

    public boolean isLiked(long id) {
        if (id <= 0) {
            return false;
        }
        String key = id + "";
        Boolean ret = likedIds.get(key);
        return ret != null && ret;
    }

    public void unmarkLiked(long id) {
        if (id <= 0) {
            return;
        }
        String key = id + "";
        likedIds.remove(key);
    }

    /**
     * 设置或清除某一个操作的状态位
     *
     * @param add true 为设置，false 为清除
     * @param key 数据 id
     * @param bit 操作对应的位
     */
    private void updateCount(boolean add, String key, int bit) {
        // When adding, a missing id starts from mask 0 before its bit is set. When clearing, a
        // missing id returns without scheduling a write. For example, clearing bit 2 from mask 12
        // gives 8.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            if (add) {
                // A mask cleared to 0 stays in the map. It is skipped when saving and again when
                // loading, since only masks above zero are kept.
                if (!likeCounts.containsKey(key)) {
                    likeCounts.put(key, 0);
                }
                int count = likeCounts.get(key);
                count = BitUtil.setBit(count, bit);
                likeCounts.put(key, count);
                scheduleWrite();
            } else {
                if (!likeCounts.containsKey(key)) {
                    return;
                }
                int count = likeCounts.get(key);
                count = BitUtil.clearBit(count, bit);
                likeCounts.put(key, count);
                scheduleWrite();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 判断状态位是否包含某一个操作
     *
     * @param key 数据 id
     * @param bit 操作对应的位
     */
    private boolean hasBit(String key, int bit) {
        try {
            if (!TextUtils.isEmpty(key) && likeCounts.containsKey(key)) {
                int count = likeCounts.get(key);
                return BitUtil.testBit(count, bit);
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Bit operations on an int mask. The callers here pass bits 1 to 3; Java uses only the low
     * five bits of a shift count, so a bit of 32 would act like bit 0.
     */
    public static final class BitUtil {
        // 设置某一位为1
        public static int setBit(int n, int bit) {
            return n | (1 << bit);
        }

        // 设置某一位为 0
        public static int clearBit(int n, int bit) {
            return n & ~(1 << bit);
        }

        // 判断某一位是否为1
        public static boolean testBit(int n, int bit) {
            return (n & (1 << bit)) != 0;
        }
    }
}
