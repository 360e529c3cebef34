/*
 * Extends AndroidX FileProvider unchanged; all its behavior comes from that library class.
 */
package com.renvibex.moldyun.utils.fileLoad;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
