package top.zibin.luban;

import java.io.File;

/**
 * Stand-in for Luban's OnCompressListener (see Luban for why a stand-in): told, on the main thread, when
 * a file's compression starts, and its result or failure.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
