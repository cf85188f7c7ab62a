/*
 * Sets up a searchable list for inviting contacts. onCreate builds a ContactIndex and an adapter
 * over its recent list, then wires a click listener on the search area and a text watcher on the
 * search field. Last, it starts ContactLoadThread on a new thread, with a handler that both the
 * adapter and the activity hold.
 */
package com.pririvel.pinche.activitys;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.model.ContactIndex;
import com.pririvel.pinche.utils.ThemeManager;

/**
 * 通信录
 */
public class InviteContactsActivity extends BaseActivity {

     private ListView contactList;
     private LinearLayout searchLayout;
     EditText searchEdit;
     TextView noticeText;
     ContactIndex contactIndex;
     InviteContactsAdapter contactAdapter;


    @Override
    protected final void initView() {
        contactList = (ListView) findViewById(R.id.invite_contact_dynamic_list_view);
        searchLayout = (LinearLayout) findViewById(R.id.invite_contact_layout_search);
        searchEdit = (EditText) findViewById(R.id.invite_contact_edit_search);
        noticeText = (TextView) findViewById(R.id.invite_contact_text_invite_count);
    }

    @Override
    protected final void initData() {
        // The background comes from the current theme strategy.
        findViewById(R.id.root_layout).setBackgroundResource(ThemeManager.getStrategy().getBackgroundRes());
        ((TextView) findViewById(R.id.action_name)).setText(getString(R.string.invite_contact_title));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_contacts);
        ((TextView) findViewById(R.id.action_name)).setText(getString(R.string.invite_contact_title));
        // The handler is created before the adapter because the adapter receives it.
        handler = new InviteContactsHandler(this);
        // contactIndex must exist before the adapter, which takes its recent list.
        contactIndex = new ContactIndex();
        // The adapter is bound to contactIndex.recent, so it shows whatever that list holds.
        contactAdapter = new InviteContactsAdapter(InviteContactsActivity.this, contactIndex.recent, handler);
        /*
         *   设置adapter
         */
        contactList.setAdapter(contactAdapter);
        searchLayout.setOnClickListener(new InviteContactsClickListener(this));
        // Typing in the search field is handled by InviteContactsTextWatcher, while the search
        // layout has its own click listener.
        searchEdit.addTextChangedListener(new InviteContactsTextWatcher(this));
        // Contact loading starts last, on its own thread, after the list already has its adapter.
        new ContactLoadThread(InviteContactsActivity.this).start();
    }
}
