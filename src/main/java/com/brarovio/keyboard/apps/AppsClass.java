package com.brarovio.keyboard.apps;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.brarovio.keyboard.R;

/**
 * The screen that Back on HomeScreen opens: Exit closes the app, Back returns home.
 */
public class AppsClass extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apps);
        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });
    }
}
