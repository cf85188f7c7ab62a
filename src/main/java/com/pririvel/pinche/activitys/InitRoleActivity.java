/*
 * Lets a new user enter a nickname and pick passenger or owner. Either button stores the choice in
 * AppConfig.role, then sends the nickname and a role code to the server, whose reply goes to
 * RoleSelectCallback.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.UserRole;

public class InitRoleActivity extends BaseActivity {

    private EditText nicknameEdit;

    private Button passengerButton;
    private Button ownerButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_role);
        // Called here directly, after the layout is set, because the buttons are used on the next
        // lines.
        initView();
        //设置点击监听
        passengerButton.setOnClickListener(new RolePassengerClickListener(InitRoleActivity.this));
        ownerButton.setOnClickListener(new RoleOwnerClickListener(InitRoleActivity.this));

    }

    Intent intent;


    static void selectPassenger(InitRoleActivity activity) {
        // The role is set locally before the request is sent, whatever its outcome.
        AppConfig.role = UserRole.Passenger;
        // The code sent to the server is one less than the UserRole constant.
        activity.submitRole(UserRole.Passenger - 1);
    }

    static void selectOwner(InitRoleActivity activity) {
        AppConfig.role = UserRole.Owner;
        activity.submitRole(UserRole.Owner - 1);
    }

    @Override
    protected final void initView() {
        nicknameEdit = (EditText) findViewById(R.id.init_role_edit_nickname);
        passengerButton = (Button) findViewById(R.id.init_role_button_passenger);
        ownerButton = (Button) findViewById(R.id.init_role_button_owner);
    }




    /*
     * 将昵称和身份提交给服务器
     */
    private void submitRole(final int submitRole) {
        // The nickname is sent exactly as typed with no check, so an empty field sends an empty
        // string.
        final String nickname = nicknameEdit.getText().toString();
        showDefaultLoading();
        UserApi.setRole(AppConfig.userId , nickname , submitRole , new RoleSelectCallback(this, submitRole));
    }

    /**
     * 初始化数据
     */
    @Override
    protected final void initData() {
    }


}
