/*
 * Returns the car colour tapped in OCarColorActivity's list to the screen that opened the picker,
 * then closes the picker through the activity stack.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.activitys.InitCarActivity;

import java.io.Serializable;

final class CarColorItemClickListener implements AdapterView.OnItemClickListener {
    final OCarColorActivity activity;
    CarColorItemClickListener(OCarColorActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, InitCarActivity.class);
        // The item at the tapped position in colorList.items is cast to Serializable so it can
        // travel as the "carColorModel" extra.
        intent.putExtra("carColorModel", (Serializable) this.activity.colorList.items.get(position));
        // Result code 1 and this intent go back to whichever activity started the picker for a
        // result.
        this.activity.setResult(1, intent);
        ActivityStack.getInstance().finishCurrent();
    }
}
