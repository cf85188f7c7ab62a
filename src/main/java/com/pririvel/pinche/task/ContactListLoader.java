package com.pririvel.pinche.task;

import com.pririvel.pinche.api.ApiCalls;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the current user's whole contact list (the users followed, ApiCalls.fetchUserPage) page by
 * page; the callback gets the last code and every contact (entity.UserInfo) loaded.
 */
public final class ContactListLoader {

    /**
     * A page shorter than this ends the loading, so it must match the server's page size.
     */
    private static final int PAGE_ROWS = 10;

    private ContactListLoader() {
    }

    public static void execute(PairResultCallback<Integer, List> back) {
        loadFrom(new ArrayList(), back);
    }

    private static void loadFrom(final List loaded, final PairResultCallback<Integer, List> back) {
        // loaded.size() is the offset, e.g. 20 after two full pages.
        ApiCalls.fetchUserPage(AppConfig.userId, loaded.size(), (code, page) -> {
            List users = (List) page;
            loaded.addAll(users);
            // A failed page stops the loop, and the contacts already loaded are still returned
            // with that code.
            if (1 == (Integer) code && users.size() == PAGE_ROWS) {
                loadFrom(loaded, back);
            } else {
                back.onResult((Integer) code, loaded);
            }
        });
    }
}
