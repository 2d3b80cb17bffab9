/*
 * Opens ZiaratActivity from the library's first ziarat tile and checks its title and rows. The
 * list holds the tile's own category rows followed by a related row. A pick from the settings list
 * then reloads the list with the chosen entry's texts.
 */
package ir.lormevel.hamghadam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZiaratActivityTest {

    /**
     * getView(row, null, texts) builds a fresh row view from the adapter, so any row can be read
     * whether or not it is laid out on screen.
     */
    private static String arabic(ZiaratActivity screen, int row) {
        ListView texts = (ListView) screen.findViewById(R.id.lstZiarat);
        return ((TextView) texts.getAdapter().getView(row, null, texts).findViewById(R.id.txtArabic)).getText().toString();
    }

    @Test
    public void showsTheTextsOfItsTileAndAPickReloadsThem() {
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        ZiaratActivity screen = Screens.openFrom(library, R.id.ziarat1);
        assertEquals("امام حسین (ع)", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        ListView texts = (ListView) screen.findViewById(R.id.lstZiarat);
        // Two rows of its category, then one related to it, by page.
        assertEquals(3, texts.getAdapter().getCount());
        assertEquals("متن عربی نمونه ۱، زیارت امام حسین (ع)", arabic(screen, 0));
        // The last row, index 2, is the related one, placed after the two rows of the category.
        assertEquals("متن عربی نمونه پیوسته", arabic(screen, 2));

        screen.findViewById(R.id.setting).performClick();
        ListView list = (ListView) screen.findViewById(R.id.lstList);
        // The settings list offers two entries. Picking the second one leaves a single row in
        // lstZiarat, which is looked up again before it is read.
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        assertEquals(1, ((ListView) screen.findViewById(R.id.lstZiarat)).getAdapter().getCount());
        assertEquals("متن عربی نمونه، زیارت دوم", arabic(screen, 0));
    }
}
