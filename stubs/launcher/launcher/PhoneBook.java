// Stand-in for the phone's contacts provider (authority com.android.contacts), which Robolectric
// does not have: it holds the contacts put in through insert (the launcher's "contact" action, or a
// test) and answers queries with each one's display name and number.
package launcher;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class PhoneBook extends ContentProvider {

    private final List<String[]> contacts = new ArrayList<>();

    /** Makes an empty phone book the device's contacts provider. */
    public static void install() {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Every contact, with the columns asked for (Phone.DISPLAY_NAME and Phone.NUMBER are known). */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Selection, args and order are ignored, so every contact comes back in insertion order;
        // the real contacts provider filters and sorts by them.
        String[] columns = projection != null ? projection : new String[] {Phone.DISPLAY_NAME, Phone.NUMBER};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (String[] contact : contacts) {
            Object[] row = new Object[columns.length];
            for (int k = 0; k < columns.length; k++) {
                row[k] = Phone.DISPLAY_NAME.equals(columns[k]) ? contact[0]
                        : Phone.NUMBER.equals(columns[k]) ? contact[1] : null;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** Adds a contact from Phone.DISPLAY_NAME and Phone.NUMBER. */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        contacts.add(new String[] {values.getAsString(Phone.DISPLAY_NAME), values.getAsString(Phone.NUMBER)});
        return ContentUris.withAppendedId(uri, contacts.size());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
