/*
 * Shows the activity_rakat layout and nothing else, with no state, listeners or data loading.
 */
package ir.lormevel.hamghadam;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class rakatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rakat);
    }
}
