package top.zibin.luban;

/**
 * Stand-in for Luban's CompressionPredicate (see Luban for why a stand-in): says whether a path is to be
 * compressed; a path it turns down is handed back as it is.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
