/*
 * Tests the car form in both of its modes. With isInit true it registers a new car and moves on to
 * the driving-licence screen. With isInit false it loads the saved car and saves edits. owner()
 * logs a phone in as an owner. picker() starts the screen the form asked for and keeps its Intent,
 * so the test can pass that screen's result back with receiveResult. The last test walks the
 * form's checks in order; each refusal shows a toast, and no car is saved.
 */
package com.pririvel.pinche.activitys;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import backend.Car;
import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.pinche.ServerCase;
import com.pririvel.pinche.activitys.owner.OCarColorActivity;
import com.pririvel.pinche.activitys.owner.OCarSettingActivity;
import com.pririvel.pinche.entity.IdNameItem;
import com.pririvel.pinche.entity.SortableItem;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.UserRole;

import org.json.JsonValue;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B4 register a car, B8 edit it from Me, and the car form's checks. */
public class CarTest extends ServerCase {

    /** Logs an owner in on this phone; returns the server's user. */
    static User owner(String mobile) throws Exception {
        // Sets the owner role both on the server's user and in this phone's AppConfig, so the two
        // agree.
        loginOnPhone(mobile);
        User u = BackendServer.store().user(AppConfig.userId);
        u.role = 1;
        AppConfig.role = UserRole.Owner;
        return u;
    }

    /** Starts the screen the caller asked for with startActivityForResult. */
    static <T extends Activity> T picker(Activity caller, Class<T> cls, List<Intent> asked) {
        // Checks which screen was asked for and keeps its Intent in order: index 0 is the brand
        // picker, index 1 the colour picker.
        ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(cls.getName(), next.intent.getComponent().getClassName());
        asked.add(next.intent);
        return Robolectric.buildActivity(cls, next.intent).setup().get();
    }

    /** Taps the row of the list whose item's text (name) is given. */
    static void tapRow(AdapterView<?> list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            // Brand rows are SortableItem and model rows are IdNameItem. The first row whose name
            // matches is clicked; if no row matches, the test fails.
            if (name.equals(item instanceof SortableItem ? ((SortableItem) item).name : ((IdNameItem) item).name)) {
                // Clicks with no view, using the position as the row id.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void ownerRegistersCarThenGoesToLicence() throws Exception {
        User u = owner("13800000011");
        Intent intent = new Intent().putExtra("isInit", true);
        InitCarActivity car = start(InitCarActivity.class, intent);
        List<Intent> asked = new ArrayList<>();

        car.findViewById(R.id.brandText).performClick();
        OCarSettingActivity brands = picker(car, OCarSettingActivity.class, asked);
        AdapterView<?> brandList = brands.findViewById(R.id.car_brand_list);
        idleUntil(() -> brandList.getCount() > 0);
        // Grouped by the pinyin initial: 奥迪 first, 传祺 under C, Jeep under J, letters in order.
        String letters = "";
        // Joins one sort letter per row in list order. The expected string has 15 letters, one per
        // brand, grouped by initial.
        for (int i = 0; i < brandList.getCount(); i++) {
            SortableItem b = (SortableItem) brandList.getItemAtPosition(i);
            letters += b.sortLetters;
            if (b.name.equals("传祺") || b.name.equals("Jeep")) {
                assertEquals(b.name, b.name.equals("传祺") ? "C" : "J", b.sortLetters);
            }
        }
        assertEquals("奥迪", ((SortableItem) brandList.getItemAtPosition(0)).name);
        assertEquals("ABBBBBCDFFJJMRX", letters);
        tapRow(brandList, "宝马");
        AdapterView<?> modelList = brands.findViewById(R.id.car_series_list);
        idleUntil(() -> modelList.getCount() > 0);
        tapRow(modelList, "X3");
        // Hands the brand picker's result back under the brand request's Intent. The form then
        // loads that model's colours and fills in the first one.
        shadowOf(car).receiveResult(asked.get(0), shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        TextView colorText = car.findViewById(R.id.colorText);
        idleUntil(() -> colorText.getText().length() > 0);
        assertEquals("宝马X3", ((TextView) car.findViewById(R.id.brandText)).getText().toString());
        assertEquals("白色", colorText.getText().toString());

        colorText.performClick();
        OCarColorActivity colors = picker(car, OCarColorActivity.class, asked);
        AdapterView<?> grid = colors.findViewById(R.id.color_grid);
        idleUntil(() -> grid.getCount() > 0);
        // Row 3 of the grid is "棕色", which is saved as colour id 7.
        grid.performItemClick(null, 3, 3);
        shadowOf(car).receiveResult(asked.get(1), shadowOf(colors).getResultCode(), shadowOf(colors).getResultIntent());
        assertEquals("棕色", colorText.getText().toString());

        ((EditText) car.findViewById(R.id.plateNumberEdit)).setText("京A12345");
        ((EditText) car.findViewById(R.id.mileage)).setText("23000");
        car.findViewById(R.id.nextButton).performClick();
        // Waits until the server holds the car, then idles so that the start of the next screen is
        // recorded.
        idleUntil(() -> u.car != null);
        idle();
        // The server stores the ids of the chosen model and colour, not their names.
        assertEquals(502, u.car.modelId);
        assertEquals(7, u.car.colorId);
        assertEquals("京A12345", u.car.plate);
        assertEquals(23000, u.car.mileage);
        // Registering also sets the user's isCared flag.
        assertTrue(u.isCared);
        assertEquals(InitDrivingActivity.class.getName(), nextStarted(car).getComponent().getClassName());
    }

    @Test
    public void carOpenedFromMeLoadsAndSavesChanges() throws Exception {
        User u = owner("13800000012");
        JsonValue p = new JsonValue();
        p.putLong("userID", u.id);
        JsonValue c = p.getOrCreate("car");
        c.putInt("brandID", 9);
        c.putInt("modelID", 902);
        c.putInt("colorID", 4);
        c.putInt("mileage", 5000);
        c.putString("LPN", "浙B88888");
        c.putString("VIN", "");
        // Saves a car straight to the server through U.0.5; a code of 1 means it was stored.
        assertEquals(1, call("U.0.5", p).getOrCreate("code").asInt());

        // With isInit false the form loads the saved car, and the filled-in mileage shows that the
        // load is done.
        InitCarActivity car = start(InitCarActivity.class, new Intent().putExtra("isInit", false));
        EditText mileage = car.findViewById(R.id.mileage);
        idleUntil(() -> mileage.getText().length() > 0);
        // The form shows names looked up from the saved ids 902 and 4.
        assertEquals("吉利博越", ((TextView) car.findViewById(R.id.brandText)).getText().toString());
        assertEquals("灰色", ((TextView) car.findViewById(R.id.colorText)).getText().toString());
        assertEquals("浙B88888", ((EditText) car.findViewById(R.id.plateNumberEdit)).getText().toString());
        assertEquals("5000", mileage.getText().toString());
        // In edit mode the button reads "确定" instead of leading on to another screen.
        assertEquals("确定", ((TextView) car.findViewById(R.id.nextButton)).getText().toString());

        mileage.setText("6200");
        car.findViewById(R.id.nextButton).performClick();
        // Saving finishes the screen. Only the mileage changes; the model id stays 902.
        idleUntil(car::isFinishing);
        assertEquals(6200, u.car.mileage);
        assertEquals(902, u.car.modelId);
        assertTrue(car.isFinishing());
    }

    @Test
    public void carFormChecksModelColourPlateThenMileage() throws Exception {
        User u = owner("13800000013");
        InitCarActivity car = start(InitCarActivity.class, new Intent().putExtra("isInit", true));
        // With an empty form the brand is checked first.
        car.findViewById(R.id.nextButton).performClick();
        assertEquals("请选择汽车品牌", ShadowToast.getTextOfLatestToast());

        // A model that lists no colour: the colour reads "无可选色" and the form is refused.
        pick(car, 15, "Jeep", 1502, "牧马人");
        TextView colorText = car.findViewById(R.id.colorText);
        idleUntil(() -> colorText.getText().length() > 0);
        assertEquals("无可选色", colorText.getText().toString());
        car.findViewById(R.id.nextButton).performClick();
        assertEquals("车牌颜色一定要有哦,亲", ShadowToast.getTextOfLatestToast());

        // Changing the model reloads the colours, and the first one, "白色", is filled in.
        pick(car, 15, "Jeep", 1501, "自由光");
        idleUntil(() -> colorText.getText().toString().equals("白色"));
        car.findViewById(R.id.nextButton).performClick();
        assertEquals("请填写车牌号", ShadowToast.getTextOfLatestToast());

        ((EditText) car.findViewById(R.id.plateNumberEdit)).setText("沪C54321");
        car.findViewById(R.id.nextButton).performClick();
        assertEquals("请输入公里数", ShadowToast.getTextOfLatestToast());
        // Idles first so that any request already sent would have reached the server before the
        // check that no car was saved.
        idle();
        assertNull(u.car);
    }

    /** What the brand picker hands back for a model (OCarSettingModelClickListener). */
    private static void pick(InitCarActivity car, int brandId, String brand, int modelId, String model) {
        // Builds the result the brand picker would return for one model: request code 100, result
        // code 1, with the brand and model extras.
        SortableItem b = new SortableItem();
        b.id = brandId;
        b.name = brand;
        IdNameItem m = new IdNameItem();
        m.id = modelId;
        m.name = model;
        car.onActivityResult(100, 1, new Intent().putExtra("carBrandModel", b).putExtra("carModelsModel", m));
    }
}
