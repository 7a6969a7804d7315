// Stand-in for Luban's top.zibin.luban.CompressionPredicate (library not served here): true means the
// file at path is to be compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
