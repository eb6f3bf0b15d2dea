/*
 * Stand-in for the zxing scanner screen (com.yzq:zxing-library, which no registry here serves, and
 * there is no camera here): the code is typed instead of filmed. OK returns it as "codedContent"
 * with RESULT_OK, as the scanner does after a read.
 */
package com.yzq.zxinglibrary.android;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        EditText code = new EditText(this);
        code.setHint("停车码内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", code.getText().toString()));
            finish();
        });
        screen.addView(code);
        screen.addView(ok);
        setContentView(screen);
    }
}
