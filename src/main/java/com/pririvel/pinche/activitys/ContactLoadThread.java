/*
 * Runs on its own thread so the phone-book query stays off the main thread. Each phone row becomes
 * an InstallInfo added to the activity's ContactIndex, keyed by the pinyin of its name. At the
 * same time the loop builds a comma-joined string of normalised numbers. An empty search with the
 * activity's handler then shows the list before the server match is requested.
 */
package com.pririvel.pinche.activitys;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.pririvel.pinche.api.ApiCalls;
import com.pririvel.pinche.entity.InstallInfo;
import com.pririvel.pinche.model.ContactIndex;
import com.pririvel.pinche.utils.AppConfig;

/**
 * Reads the phone book into the activity's ContactIndex, shows the whole list, then asks the
 * server which numbers use the app; ContactsMatchCallback shows the server's notice.
 */
final class ContactLoadThread extends Thread {
    final InviteContactsActivity activity;

    ContactLoadThread(InviteContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ContactIndex index = activity.contactIndex;
        StringBuilder mobiles = new StringBuilder();
        // No selection or sort is given, so every phone row is read; a contact with two numbers
        // yields two entries.
        Cursor cursor = activity.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // A null cursor adds nothing, and an empty mobiles string is still sent to the server.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    InstallInfo info = new InstallInfo();
                    // getString can return null; substituting "" keeps toPinyin and normalizePhone
                    // working on non-null text.
                    info.name = cursor.getString(0) == null ? "" : cursor.getString(0);
                    info.mobile = cursor.getString(1) == null ? "" : cursor.getString(1);
                    // Searches match the pinyin of the name: its start, or anywhere in it.
                    info.namePinyin = ContactIndex.toPinyin(info.name);
                    info.sortKey = info.namePinyin;
                    index.contacts.add(info);
                    // The comma goes only between numbers, for example "13800000000,13900000000",
                    // with none leading or trailing.
                    if (mobiles.length() > 0) {
                        mobiles.append(',');
                    }
                    mobiles.append(ApiCalls.normalizePhone(info.mobile));
                }
            } finally {
                // In finally so the cursor closes even if reading a row throws.
                cursor.close();
            }
        }
        // The empty query lists everything the index now holds.
        index.search(activity.handler, "");
        // ContactsMatchCallback is handed this thread, and through it the activity.
        ApiCalls.matchContacts(AppConfig.userId, mobiles.toString(), index, new ContactsMatchCallback(this));
    }
}
