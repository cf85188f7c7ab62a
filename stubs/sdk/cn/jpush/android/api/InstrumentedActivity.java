// Stand-in for the JPush SDK's InstrumentedActivity, written for this project: a plain Activity with no
// behaviour of its own (every screen of the app extends it through BaseActivity).
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
