// Stand-in for AndroidPicker's wheelview (com.github.gzuliyujiang), which no registry serves.
package com.github.gzuliyujiang.wheelview.contract;

public interface WheelFormatter {

    /** The text a wheel shows for item. */
    String formatItem(Object item);
}
