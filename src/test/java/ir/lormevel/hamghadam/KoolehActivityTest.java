/*
 * Checks the kooleh list end to end: adding, rejecting a one-letter name, toggling an item's check
 * flag, keeping items across openings and deleting with a long press. The flag is read straight
 * from the screen's database, and the count of open databases is compared before and after
 * redraws.
 */
package ir.lormevel.hamghadam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KoolehActivityTest {

    /**
     * Opens the add panel with the setting button, types the name and confirms.
     */
    private static void add(KoolehActivity screen, String name) {
        screen.findViewById(R.id.setting).performClick();
        ((EditText) screen.findViewById(R.id.edtName)).setText(name);
        screen.findViewById(R.id.rlOk).performClick();
    }

    private static int checked(KoolehActivity screen) {
        // Reads the check column of the first kooleh row; check is quoted because it is an SQL
        // keyword.
        Cursor cursor = screen.sql.rawQuery("select \"check\" from kooleh", null);
        cursor.moveToFirst();
        int check = cursor.getInt(0);
        // The cursor is closed so this helper does not change the open-database count measured
        // below.
        cursor.close();
        return check;
    }

    private static int openDatabases() {
        // Calls SQLiteDatabase's static getActiveDatabases by reflection and counts what it
        // returns.
        List<?> open = ReflectionHelpers.callStaticMethod(SQLiteDatabase.class, "getActiveDatabases");
        return open.size();
    }

    @Test
    public void addsTogglesDeletesAndKeepsItsItems() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KoolehActivity screen = Screens.openFrom(main, R.id.rlKooleh);
        ListView list = (ListView) screen.findViewById(R.id.lstList);
        // The list must start empty; the test depends on no kooleh rows existing yet.
        assertEquals(0, list.getAdapter().getCount());

        add(screen, "آ");
        // A one-letter name is rejected: the panel stays open and nothing is added.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl2).getVisibility());
        assertEquals(0, list.getAdapter().getCount());
        add(screen, "آب");
        // A two-letter name is accepted: the panel closes and the list gains a row.
        assertEquals(View.GONE, screen.findViewById(R.id.rl2).getVisibility());
        assertEquals(1, list.getAdapter().getCount());

        // Drawing the rows writes their flags without leaving a database open.
        int open = openDatabases();
        // The first click sets the flag, and populateItems redraws the rows so the flag is
        // written.
        shadowOf(list).performItemClick(0);
        shadowOf(list).populateItems();
        assertEquals(1, checked(screen));
        shadowOf(list).performItemClick(0);
        shadowOf(list).populateItems();
        // A second click clears the flag again.
        assertEquals(0, checked(screen));
        assertEquals(open, openDatabases());

        // A new screen from the same menu must still show the item, so it comes from storage, not
        // from the old screen.
        KoolehActivity again = Screens.openFrom(main, R.id.rlKooleh);
        ListView kept = (ListView) again.findViewById(R.id.lstList);
        assertEquals("آب", kept.getAdapter().getItem(0));

        // A long press on position 0 deletes the item; the list is looked up again to read the
        // result.
        kept.getOnItemLongClickListener().onItemLongClick(kept, null, 0, 0);
        assertEquals(0, ((ListView) again.findViewById(R.id.lstList)).getAdapter().getCount());
    }
}
