// Stand-in for the CircleCheckBox library view of the same name: only the members this project
// calls. It is a plain Android check box, without the library's circle drawing or animation.
package com.uniquestudio.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A check box that layouts can inflate; setChecked and isChecked come from CheckBox.
 */
public class CircleCheckBox extends CheckBox {

    public CircleCheckBox(Context context) {
        super(context);
    }

    public CircleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
