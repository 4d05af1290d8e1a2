// Stand-in for the doodle library's DoodleView: a plain empty View (the app only creates it and sets id/visibility).
package ysn.com.view.doodle;

import android.content.Context;
import android.view.View;

public class DoodleView extends View {
    public DoodleView(Context context) {
        super(context);
    }
}
