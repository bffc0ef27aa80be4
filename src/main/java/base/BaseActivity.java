package base;

import android.app.Activity;

/**
 * Base of the game screen.
 */
public class BaseActivity extends Activity {
}
