/*
 * Receives a map holding the tapped row's "position" and "equalsId".
 */
package com.renvibex.moldyun.utils.dialogmanager.UpLoadFile;

import java.util.Map;

public interface OnActivityResultCallback {
    void onActivityResult(Map<String,String> map);
}
