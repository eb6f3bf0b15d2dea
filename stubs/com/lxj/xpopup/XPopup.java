/*
 * Stand-in for the XPopup library (com.lxj:xpopup, which no registry here serves): builds a
 * custom popup for show().
 */
package com.lxj.xpopup;

import android.content.Context;
import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        public Builder(Context context) {
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
