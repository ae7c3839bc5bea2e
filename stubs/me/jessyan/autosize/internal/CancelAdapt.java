/* Stand-in for AndroidAutoSize's CancelAdapt (jcenter/JitPack-only, not served here): marks an
   Activity whose density is left as the system gives it. */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
