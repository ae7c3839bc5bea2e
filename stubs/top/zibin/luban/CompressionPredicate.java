/* Stand-in for Luban's CompressionPredicate (jcenter-era, not served here): false leaves a file
   uncompressed. */
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
