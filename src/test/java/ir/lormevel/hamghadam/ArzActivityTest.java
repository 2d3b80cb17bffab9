/*
 * Drives the currency screen as a user would, from the tools menu, and checks two conversions and
 * that an empty field changes nothing.
 */
package ir.lormevel.hamghadam;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArzActivityTest {

    @Test
    public void convertsDinarToTomanAndIgnoresAnEmptyField() {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        // Reaches the screen through the rlArz tile on the tools menu rather than starting it
        // directly.
        ArzActivity screen = Screens.openFrom(tools, R.id.rlArz);
        EditText amount = (EditText) screen.findViewById(R.id.edtAmount);
        TextView result = (TextView) screen.findViewById(R.id.txtResult);

        amount.setText("1000");
        screen.findViewById(R.id.rlOk).performClick();
        // 1000 × 35 = 35000.
        assertEquals("۳۵۰۰۰ تومان", result.getText().toString());
        amount.setText("25000");
        screen.findViewById(R.id.rlOk).performClick();
        // 25000 × 35 = 875000.
        assertEquals("۸۷۵۰۰۰ تومان", result.getText().toString());

        amount.setText("");
        screen.findViewById(R.id.rlOk).performClick();
        // The empty field is skipped, so the previous result remains.
        assertEquals("۸۷۵۰۰۰ تومان", result.getText().toString());
    }
}
