/*
 * Stand-in for the plate keyboard (wang.relish.widget:vehicle-edittext, which no registry here
 * serves): instead of its own keyboard, the bound field takes only plate characters: province
 * characters, A-Z and 0-9, upper-cased.
 */
package wang.relish.widget.vehicleedittext;

import android.text.InputFilter;
import android.widget.EditText;

public class VehicleKeyboardHelper {
    private static final String PLATE_CHARACTERS =
            "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领警学港澳"
                    + "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    public static void bind(EditText editText) {
        editText.setFilters(new InputFilter[] {(source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = Character.toUpperCase(source.charAt(i));
                if (PLATE_CHARACTERS.indexOf(c) >= 0) {
                    kept.append(c);
                }
            }
            return kept.toString();
        }});
    }
}
