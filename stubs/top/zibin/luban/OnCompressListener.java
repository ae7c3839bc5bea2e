/* Stand-in for Luban's OnCompressListener (jcenter-era, not served here): called on the main
   thread by Luban.Builder.launch(). */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
