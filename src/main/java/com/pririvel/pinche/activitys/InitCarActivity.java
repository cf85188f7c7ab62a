/*
 * Form where a car owner enters or edits their car. Brand and model come from OCarSettingActivity
 * (request 100), colour from OCarColorActivity (request 200), and plate and mileage are typed in.
 * carInfo collects these choices across the result callbacks until submitCarInfo checks them and
 * sends them with UserApi.updateCar. The "isInit" extra sets initMode, which picks the button text
 * and decides whether the existing car is loaded from the server first. A back press can instead
 * switch the user's role to passenger when "backToPassenger" is set.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.owner.OCarColorActivity;
import com.pririvel.pinche.activitys.owner.OCarSettingActivity;
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.entity.IdNameItem;
import com.pririvel.pinche.entity.LogoItem;
import com.pririvel.pinche.entity.SortableItem;
import com.pririvel.pinche.model.CarInfo;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.utils.style.ButtonType;

public class InitCarActivity extends BaseActivity {
    private RelativeLayout headerLayout;
    private RelativeLayout modelLayout;
    private Button nextButton;
    private ImageView brandLogo;
    ImageView colorLogo;
    EditText plateEdit, mileageEdit;
    TextView brandText, colorText;
    /**
     * Images are cached on disk only. The user's avatar and thumbnail entries are removed in
     * submitCarInfo and onActivityResult, so the next display downloads them again.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).build();
    /**
     * brandId and modelId are set by result 100, colorId by result 200, and mileage and
     * plateNumber in submitCarInfo.
     */
    CarInfo carInfo = new CarInfo(); // 缓存用户车辆注册信息
    boolean initMode; //是否是注册流程
    Intent pendingIntent; // 跳转用的 Intent

    void openCarSetting() {
        startActivityForResult(new Intent(this, OCarSettingActivity.class), 100);
    }

    void openCarColor() {
        // modelId 0 means no model has been chosen. The colour list is requested for a model and
        // receives it as the "modelID" extra.
        if (carInfo.modelId == 0) {
            ToastUtils.show(this, "请先设置车辆品牌");
        } else {
            pendingIntent = new Intent(this, OCarColorActivity.class);
            pendingIntent.putExtra("modelID", carInfo.modelId);
            startActivityForResult(pendingIntent, 200);
        }
    }

    void submitCarInfo() {
        DialogUtil.imageLoader.getDiskCache().remove(ApiRequests.avatarUrl(AppConfig.userId));
        DialogUtil.imageLoader.getDiskCache().remove(ApiRequests.thumbnailUrl(AppConfig.userId));
        String mileageText = mileageEdit.getText().toString();
        // An empty field becomes 0, which then fails the mileage check below. Text that is not an
        // integer makes Integer.valueOf throw NumberFormatException.
        carInfo.mileage = Integer.valueOf("".equals(mileageText) ? "0" : mileageText);
        carInfo.plateNumber = plateEdit.getText().toString();
        // Checks run in the order model, colour, plate, mileage. The first that fails shows its
        // toast and stops. For example, modelId 12 with colorId 0 gives the colour toast. The
        // colour test amounts to colorId > 0.
        if (carInfo.modelId <= 0) {
            ToastUtils.show(this, "请选择汽车品牌");
        } else if (carInfo.colorId >= 0 && carInfo.colorId != 0) {
            if (carInfo.plateNumber != null && !"".equals(carInfo.plateNumber)) {
                if (carInfo.mileage <= 0) {
                    ToastUtils.show(this, "请输入公里数");
                } else {
                    // Reached only when all four checks pass.
                    UserApi.updateCar(AppConfig.userId, carInfo, new InitCarSubmitCallback(this));
                }
            } else {
                ToastUtils.show(this, "请填写车牌号");
            }
        } else {
            ToastUtils.show(this, "车牌颜色一定要有哦,亲");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView comes before super.onCreate. The lines after it read initMode and the
        // view fields, which only initView assigns.
        setContentView(R.layout.car_init_layout);
        super.onCreate(savedInstanceState);

        // Outside registration, the saved car is loaded and a loading indicator is shown while the
        // request runs.
        if (!initMode) {
            showDefaultLoading(); //请求车信息并设置
            UserApi.getCarInfo(AppConfig.userId, new InitCarDetailCallback(this));
        }

        brandText.setOnClickListener(new InitCarBrandClickListener(this));
        colorText.setOnClickListener(new InitCarColorClickListener(this));
        nextButton.setOnClickListener(new InitCarSubmitClickListener(this));
        plateEdit.addTextChangedListener(new PlateNumberTextWatcher(this, plateEdit));

        // The brand and colour slots start with the user's avatar and thumbnail images, taken from
        // the URLs built for AppConfig.userId.
        DialogUtil.imageLoader.displayImage(ApiRequests.avatarUrl(AppConfig.userId), brandLogo, imageOptions);
        DialogUtil.imageLoader.displayImage(ApiRequests.thumbnailUrl(AppConfig.userId), colorLogo, imageOptions);
    }

    @Override
    protected void initView() {
        headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
        titleText = (TextView) findViewById(R.id.headerTitleText);
        titleText.setText(R.string.carpool_regist_car_info_title);
        modelLayout = (RelativeLayout) findViewById(R.id.bodyLayout_layout);
        brandText = (TextView) findViewById(R.id.brandText);
        colorText = (TextView) findViewById(R.id.colorText);
        plateEdit = (EditText) findViewById(R.id.plateNumberEdit);
        colorLogo = (ImageView) findViewById(R.id.colorLogo);
        brandLogo = (ImageView) findViewById(R.id.brandLogo);
        nextButton = (Button) findViewById(R.id.nextButton);
        mileageEdit = (EditText) findViewById(R.id.mileage);

        // initMode stays false when there is no intent or no "isInit" extra. In that case the
        // button text is also left as in the layout.
        Intent intent = getIntent();
        if (intent != null) {
            initMode = intent.getBooleanExtra("isInit", false);
            if (initMode) {
                nextButton.setText("下一步");
            } else {
                nextButton.setText("确定");
            }
        }

        ThemeManager.getStrategy().styleButton(nextButton, ButtonType.Custom);
        // The main colour resource is used here as a background resource.
        headerLayout.setBackgroundResource(ThemeManager.getStrategy().getMainColor());
        modelLayout.setBackgroundResource(ThemeManager.getStrategy().getMainColor());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // Both pickers report success with result code 1 and send their choice as a
            // Serializable extra. Any other code, or missing data, leaves carInfo unchanged.
            if (resultCode == 1 && data != null) {
                SortableItem brandModel = (SortableItem) data.getSerializableExtra("carBrandModel");
                IdNameItem model = (IdNameItem) data.getSerializableExtra("carModelsModel");
                // Brand and model names are joined with no separator.
                brandText.setText(brandModel.name + model.name);
                DialogUtil.imageLoader.displayImage(brandModel.logo, brandLogo, imageOptions);
                carInfo.brandId = brandModel.id;
                carInfo.modelId = model.id;
                // Model details are requested with a callback built on this activity.
                ApiRequests.requestModelDetail(carInfo.modelId, new InitCarColorCallback(this));
            }

        } else if (requestCode == 200) {
            if (resultCode == 1 && data != null) {
                LogoItem colorLogoItem = (LogoItem) data.getSerializableExtra("carColorModel");
                colorText.setText(colorLogoItem.name);
                DialogUtil.imageLoader.displayImage(colorLogoItem.logo, colorLogo, imageOptions);
                carInfo.colorId = colorLogoItem.id;
            }
        }
        //刷新图片缓存
        DialogUtil.imageLoader.getDiskCache().remove(ApiRequests.avatarUrl(AppConfig.userId));
        DialogUtil.imageLoader.getDiskCache().remove(ApiRequests.thumbnailUrl(AppConfig.userId));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard is hidden only when the touch lands outside both fields. The event is still
        // passed on to super, so it is not consumed.
        if (isTouchOutsideEditText(plateEdit, ev) && isTouchOutsideEditText(mileageEdit, ev)) {
            hideKeyboard(plateEdit.getWindowToken());
            hideKeyboard(mileageEdit.getWindowToken());
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        boolean backToPassenger = getIntent().getBooleanExtra("backToPassenger", false);
        if (backToPassenger) {
            // Passes UserRole.Passenger - 1 as the role value, with null as the second argument.
            // The callback is built on this activity, and the normal back navigation is not run on
            // this path.
            UserApi.setRole(AppConfig.userId, null, UserRole.Passenger - 1, new InitCarPassengerCallback(this));
        } else {
            super.onBackPressed();
        }
    }
}
